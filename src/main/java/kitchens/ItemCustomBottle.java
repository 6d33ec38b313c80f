/*
 * Gives every damage value one client-side icon, looked up by the unlocalized name in
 * registerIcons; getIconFromDamage returns null until that registration has run.
 */
package kitchens;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.Icon;
import unnamed.IconRegister;
import unnamed.yc;

public class ItemCustomBottle extends yc
{
    @SideOnly(Side.CLIENT)
    protected Icon icon;

    public ItemCustomBottle(int itemID)
    {
        super(itemID);
    }

    @SideOnly(Side.CLIENT)
    public Icon getIconFromDamage(int damage)
    {
        return this.icon;
    }

    @SideOnly(Side.CLIENT)
    public void registerIcons(IconRegister iconRegister)
    {
        String name = this.getUnlocalizedName();
        if(name.startsWith("item."))
        {
            // Drops the five-character "item." prefix, so "item.bottle" registers as "bottle".
            name = name.substring(5);
        }
        this.icon = iconRegister.registerIcon(name);
    }
}
