/*
 * Defines a drink item whose damage value holds the drink type in its low 8 bits and a splash flag
 * in bit 16384. Most methods decode it through isSplash and the & 255 mask, and fall back to
 * EnumBooze.WATER for unknown types. a(ye, abw, uf) either throws an EntityBooze or passes the
 * stack to player.a. b(ye, abw, uf) applies the food values, adds blood alcohol through the
 * player's "mod_Booze" BloodAlcohol and hands back an empty yc.bv item. The client-side icon
 * methods read fields that only a(mt) fills in.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.abw;
import unnamed.bu;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.ww;
import unnamed.yc;
import unnamed.ye;
import unnamed.zj;

public class ItemBooze extends yc
{
	/**
	 * The plain bottle, splash bottle and liquid overlay icons are assigned only in a(mt), so they
	 * stay null until it runs.
	 */
	@SideOnly(Side.CLIENT)
    private ms drinkableIcon;
	@SideOnly(Side.CLIENT)
	private ms booze_splash;
	@SideOnly(Side.CLIENT)
	private ms booze_contents;
	/**
	 * Holds one bottle icon per drink type, indexed by damage & 255. The array is allocated only
	 * when mod_Booze.customTextures is set, and a null slot falls back to drinkableIcon or
	 * booze_contents.
	 */
	@SideOnly(Side.CLIENT)
	private ms[] bottleIcon;
	private final int healAmount;
	private final float saturationModifier;

	public ItemBooze(int itemID)
	{
		super(itemID);
		d(12);
		a(true);
		e(0);
		this.healAmount = 4;
		this.saturationModifier = 0.6F;
		
		a(ww.k);
	}

	//adds the blood alcohol of the drunk booze to the player
	public void addBloodAlcohol(ye itemstack, uf player)
	{
		// The value is kept in the player's extended properties under "mod_Booze". If it is
		// absent, a BloodAlcohol is created and registered here, so later calls and the overlay
		// find the same object.
		BloodAlcohol bac = (BloodAlcohol) player.getExtendedProperties("mod_Booze");
		if(bac == null)
		{
			System.out.println("ItemBooze.addBloodAlcohol: mod_Booze.BloodAlcohol not found, creating");
			bac = new BloodAlcohol(player);
			player.registerExtendedProperties("mod_Booze", bac);
		}
		EnumBooze customBooze = EnumBooze.values()[itemstack.k()];
		// Example: alcohol 13.5 gives 13.5 / 4.5 * 0.02 = 0.06, which becomes Math.round(6.0) = 6
		// below; alcohol 4.5 gives 2.
		float percentToAdd = ((customBooze.alcohol / 4.5F) * 0.02F); //scaled against a 4.5% drink
		System.out.println("ItemBooze.addBloodAlcohol: " + customBooze.name + " add " + percentToAdd + "%");
		bac.addBloodAlcohol((byte)Math.round(percentToAdd * 100F));
	}

	/**
	 * Unless player.bG.d is set, itemstack.b is decremented and an empty yc.bv item comes back.
	 * The food values always apply, but blood alcohol is added only when world.I is false.
	 */
	public ye b(ye itemstack, abw world, uf player)
	{
		if (!player.bG.d)
		{
			--itemstack.b;
		}

		player.bI().a(this.healAmount, this.saturationModifier);
		
		if(!world.I)
		{
			addBloodAlcohol(itemstack, player);
		}
    	
		if (!player.bG.d)
		{
			if (itemstack.b <= 0)
			{
				return new ye(yc.bv);
			}

			player.bn.a(new ye(yc.bv));
		}

		return itemstack;
	}

	public int d_(ye itemStack)
	{
		return 32;
	}

	public zj c_(ye itemStack)
	{
		return zj.c;
	}

	/**
	 * A splash stack (bit 16384) is thrown at once as an EntityBooze built from the stack. Any
	 * other stack goes to player.a together with the 32 that d_ returns.
	 */
	public ye a(ye itemStack, abw world,
			uf player) {
		if (isSplash(itemStack.k()))
		{
			if (!player.bG.d)
			{
				itemStack.b--;
			}

			// The pitch is 0.4 divided by a value in [0.8, 1.2), so it lies between about 0.33 and
			// 0.5.
			world.a(player, "random.bow", 0.5F, 0.4F / (f.nextFloat() * 0.4F + 0.8F));

			world.d(new EntityBooze(world, player, itemStack));
			return itemStack;
		}
		else
		{
			player.a(itemStack, this.d_(itemStack));
			return itemStack;
		}
	}

	public boolean a(ye itemStack, uf player, abw world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public ms b_(int damage) {
		if (isSplash(damage)) {
			return booze_splash;
		}
		else {
			// bottleIcon exists only when customTextures is on, so this check must come before any
			// index into it. Types beyond the array fall back to the plain drinkable bottle.
			if(mod_Booze.customTextures) {
				int drinkableType = damage & 255;
				if(drinkableType >= bottleIcon.length) {
					return drinkableIcon; //"potion_bottle_drinkable"
				}
				return bottleIcon[drinkableType] == null? drinkableIcon : bottleIcon[drinkableType];
			}
			return drinkableIcon;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ms a(int damage, int renderpass) {
		// Pass 0 returns the overlay that a(ye, int) tints. Only a drinkable type with its own
		// bottle icon defers to super.a here.
		if (renderpass != 0) {
			return super.a(damage, renderpass);
		}
		else if(mod_Booze.customTextures== false || isSplash(damage)) {
			return this.booze_contents;
		}

		int drinkableType = damage & 255;
		if(drinkableType >= bottleIcon.length) {
			return this.booze_contents;
		}
		return bottleIcon[drinkableType] == null? this.booze_contents : super.a(damage, renderpass);
	}

	//thrown
	public static boolean isSplash(int damage) {
		// Example: damage 16387 has the flag set and drink type 16387 & 255 = 3.
		return (damage & 16384) != 0;
	}

	@SideOnly(Side.CLIENT)
	public int getColorFromDamage(int damage)
	{
		if((damage & 255) < EnumBooze.values().length) {
			return EnumBooze.values()[damage & 255].color;
		}
		else {
			return EnumBooze.WATER.color;
		}
	}

	@SideOnly(Side.CLIENT)
	public int a(ye itemstack, int renderpass)
	{
		// 16777215 is 0xFFFFFF (white), so passes after 0 are drawn untinted.
		return renderpass > 0 ? 16777215 : this.getColorFromDamage(itemstack.k());
	}

	@SideOnly(Side.CLIENT)
	public boolean b()
	{
		return true;
	}

	public String l(ye itemstack)
	{
		int damage = itemstack.k();
		String prefix = "";

		if (isSplash(damage)) //prefix for splashable
		{
			prefix = bu.a("potion.prefix.grenade").trim() + " ";
		}

		return prefix + i(itemstack);
	}
	
	public String i(ye itemstack) {
        String translationKey = d(itemstack);
        return translationKey == null ? "" : bu.a(translationKey);
    }
	
	/**
	 * Builds "booze." plus the enum name, using WATER's name for unknown types, so the result is
	 * never null.
	 */
	public String d(ye itemstack) {
		int damage = itemstack.k();
		String name = "";
		if((damage & 255) < EnumBooze.values().length) {
			name = EnumBooze.values()[damage & 255].name;
		}
		else {
			name = EnumBooze.WATER.name;
		}
		return "booze." + name;
	}

	@SideOnly(Side.CLIENT)
	public boolean e(ye itemStack)
	{
		return false;
	}

	//creative tab items
	@SideOnly(Side.CLIENT)
	public void a(int itemID, ww alltab, List itemList)
	{
		// Values with subtype 0 are left off the list. Each listed stack has count 1 and the
		// subtype as its damage.
		for (EnumBooze enumboozetype : EnumBooze.values() ) {
    		if(enumboozetype.subtype != 0)
    		{
    			itemList.add(new ye(itemID, 1, enumboozetype.subtype));
    		}
    	}
	}
	
	@SideOnly(Side.CLIENT)
	public void a(mt iconRegister) {
		drinkableIcon = iconRegister.a("potion_bottle_drinkable");
		this.booze_splash = iconRegister.a("booze:throwablebottle");
		this.booze_contents = iconRegister.a("potion_overlay");
		//bottle textures done here, the colors replace the overlays
		if(mod_Booze.customTextures) {
			// Slots 1 to 12 and 14 get their own textures. Indices up to 16 are written, so this
			// relies on EnumBooze having at least 17 values.
			this.bottleIcon = new ms[EnumBooze.values().length];
			for(int i=1; i<=12; i++) {
				this.bottleIcon[i] = iconRegister.a("booze:bottle" + i);
			}
			this.bottleIcon[14] = iconRegister.a("booze:bottle14");
			//subtypes without their own bottle texture
			bottleIcon[0] = bottleIcon[13] = bottleIcon[15] = bottleIcon[16] = null;
		}
	}
	
    @SideOnly(Side.CLIENT)
    /**
     * Looks up one of the booze icons by name
     */
    public static ms getIconByName(String name)
    {
        // Reads the shared mod_Booze.booze instance. Unknown names return null.
        return name.equals("bottle_drinkable")? mod_Booze.booze.drinkableIcon : (name.equals("bottle_splash")? mod_Booze.booze.booze_splash : (name.equals("overlay")? mod_Booze.booze.booze_contents : null));
    }

   
}
