/*
 * Defines a block whose icon comes from Block.ci for metadata below 7 and is its own heather
 * texture for higher metadata; j and k both return the heather item id, and g_ accepts only tilled
 * field and grass.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.Block;
import unnamed.anr;
import unnamed.Icon;
import unnamed.IconRegister;
import unnamed.World;

public class BlockHeather extends anr
{

    public BlockHeather(int blockID) {
        super(blockID);
    }
    
    public Icon getIcon(int side, int metadata) {
        if(metadata<7) return Block.ci.getIcon(side, metadata);
        return blockIcon;
    }

    protected int j() {
        return mod_Booze.heather.itemID;
    }
    
    protected int k() {
        return mod_Booze.heather.itemID;
    }

    protected boolean g_(int blockId) {
        return blockId == Block.tilledField.blockID || blockId == Block.grass.blockID;
    }
    
    public void dropBlockAsItemWithChance(World world, int x, int y ,int z , int metadata, float chance, int fortune)
    {
    	// Passes fortune as 0, so no fortune level changes what drops.
    	super.dropBlockAsItemWithChance(world, x, y ,z, metadata, chance, 0);
    }
    
    @SideOnly(Side.CLIENT) 
    public void registerIcons(IconRegister iconRegister) {
       blockIcon = iconRegister.registerIcon("booze:heather");
    }

}
