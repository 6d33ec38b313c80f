package booze;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.IExtendedEntityProperties;

import unnamed.World;
import unnamed.Minecraft;
import unnamed.EntityPlayer;
import unnamed.I18n;
import unnamed.NBTTagCompound;
import unnamed.ChatMessageComponent;
import unnamed.EntityPlayerMP;
import unnamed.Packet250CustomPayload;
import unnamed.Potion;
import unnamed.PotionEffect;
import unnamed.Entity;

/**
 * Per-player extended properties that track blood alcohol and hangover levels,
 * save them to the player's NBT data and send updates to the client.
 */

public class BloodAlcohol implements IExtendedEntityProperties 
{
	/** Level of alcohol in the player's system. */
	private byte bloodAlcohol = 0;
	/** Current level of intensity of hangover. */
	private byte hangover = 0;
	/** Used to indicate that the player has just finished a hangover. */
	private boolean hoReset = false;
	/** Time until update. */
	private short ticks = 0;
	/** Base update time in ticks. */
	private final short ticksPerUpdate = 667;
	/** Time until effect. */
	private short effectTicks = 0;
	/** Base effect update time in ticks. */
	private final short ticksPerEffect = 200;
	/** Time until hangover effect. */
	private short hangoverTicks = 0;
	/** Base update hangover time in ticks. */
	private final short ticksPerHangover = 20;
	private EntityPlayer thePlayer;
	private float saveGamma;
	private float saveVolume;
	private int saveRenderDistance;
	private boolean saveViewBobbing;
	private boolean forceGameSettings = false;
	private Random rand = new Random();
		
	/**
	 * Creates a new blood alcohol instance.
	 */
	public BloodAlcohol(EntityPlayer player) 
	{
		thePlayer = player;
    }
    
	/**
	 * Saves the BloodAlcohol and Hangover of the player to the NBTTag.
	 * @param compound the NBTTag containing the saved properties.
	 */
	@Override
	public void saveNBTData(NBTTagCompound compound) 
	{
		compound.setByte("BloodAlcohol", bloodAlcohol);
		compound.setByte("Hangover", hangover);
    }
    
	/**
	 * Loads the BloodAlcohol and Hangover of the player from the NBTTag and sends the
	 * data to the player.
	 */
	@Override
	public void loadNBTData(NBTTagCompound compound) 
	{
    	hangover = compound.getByte("Hangover");
		bloodAlcohol = compound.getByte("BloodAlcohol");
		sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
    }
    
    @Override
    public void init(Entity entity, World world) {}
    
    /**
     * Updates the Alcohol Levels and the status of the entity.
     */
	public void update(EntityPlayer player) 
	{
		// Every 667 ticks, blood alcohol and hangover each fall by one. At 20 ticks a second that
		// is about 33 s per point, so level 40 takes about 22 minutes to clear.
		if (ticks > 0) {
			ticks--;
		}
		if (ticks <= 0) 
		{
			decrementBloodAlcohol();
			ticks = ticksPerUpdate;
		
			// Notes when the hangover has just worn off.
			byte prevHO = hangover;
			decrementHangover();
		
			// hoReset is set only on the step where the hangover reaches 0 (or by setHangover),
			// so the flag 4 update is sent once.
			if (prevHO != 0 && hangover == 0) 
			{
				hoReset = true;
			}
		}

		if (effectTicks > 0) {
			effectTicks--;
		}
        // Effects are rolled every 200 ticks while blood alcohol is positive. Each roll fires with
        // probability bloodAlcohol / drunkEffectChance: level 15 against 100 gives 15%, and a
        // level at or above drunkEffectChance always fires. drunkEffectChance must be positive.
        if (effectTicks <= 0 && this.bloodAlcohol > 0) 
        {
			// The fake buff messages appear only at levels 7 through 15.
			if (bloodAlcohol >= 7 && bloodAlcohol < 16 && rand.nextInt(mod_Booze.drunkEffectChance) < bloodAlcohol) {
				drunkMessage(player);
			}
			if (bloodAlcohol >= 13 && rand.nextInt(mod_Booze.drunkEffectChance) < bloodAlcohol) {
				// Flags sent by this class are 0 with level changes, 1 from this roll, 2 and 3
				// during a hangover, and 4 once when it ends.
				sendPlayerUpdate(thePlayer, 1, bloodAlcohol, hangover);
			}
			if (bloodAlcohol >= 20 && rand.nextInt(mod_Booze.drunkEffectChance) < bloodAlcohol) {
				confusion(player);
			}
			if (bloodAlcohol >= 20 && rand.nextInt(mod_Booze.drunkEffectChance) < bloodAlcohol) {
				vomit(player);
			}
			if (bloodAlcohol >= 30 && rand.nextInt(mod_Booze.drunkEffectChance) < bloodAlcohol) {
				passout(player);
			}
            effectTicks = ticksPerEffect;
        }
        if (hangoverTicks > 0) {
            hangoverTicks--;
        }
        // While the hangover is positive it is rolled every 20 ticks. Flag 3 has probability
        // hangover / drunkEffectChance, otherwise flag 2 is sent.
        if (hangoverTicks <= 0) {
            if (hangover > 0) {
                if (rand.nextInt(mod_Booze.drunkEffectChance) < hangover) {
                    sendPlayerUpdate(thePlayer, 3, bloodAlcohol, hangover);
                } else {
                    sendPlayerUpdate(thePlayer, 2, bloodAlcohol, hangover);
                }
                hangoverTicks = ticksPerHangover;
            } else if (hoReset) {
                hoReset = false;
                sendPlayerUpdate(thePlayer, 4, bloodAlcohol, hangover);
            }
        }
    }
    
	/**
	 * Resets all blood alcohol and sets hangover accordingly on wake.
	 */
    public void sleep()
    {
        byte prevBloodAlcohol = bloodAlcohol;
        setBloodAlcohol((byte)0);

        // Only a level above 13 leaves a hangover, equal to that level. For example, 20 gives
        // hangover 20, lasting 20 update periods.
        if (prevBloodAlcohol > 13)
        {
            setHangover(prevBloodAlcohol);
        }
        else
        {
            setHangover((byte)0);
        }
        
        sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
    }
    
    /**
     * Returns the current onscreen blood alcohol in the player.
     */
	public byte getBloodAlcohol() {
		return bloodAlcohol;
	}
   
	/**
	 * Forces the player Entity's blood alcohol to the value signified by newBloodAlcohol.
	 * 
	 * @param newBloodAlcohol The new blood alcohol value.
	 */
	public void setBloodAlcohol(byte newBloodAlcohol) 
	{
		bloodAlcohol = newBloodAlcohol;

		// Any positive value restarts the decay countdown, so the next decrement comes a full 667
		// ticks later.
		if (bloodAlcohol > 0) {
			ticks = ticksPerUpdate;
		}
		sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
	}
    
    /**
     * Adds to the blood alcohol amount. 
     * 
     *  @param amount The blood alcohol value to be added.
     */
	public void addBloodAlcohol(byte amount) 
	{
		// With drunk effects disabled, drinking adds nothing.
		if(!mod_Booze.enableDrunkEffects) { 
			return;
		}
		// Summing in int avoids byte overflow, and the result is capped at 127. A negative total
		// is stored as is, and decrementBloodAlcohol later clamps it to 0.
		int total = bloodAlcohol + amount;
		bloodAlcohol = total > 127 ? 127 : (byte) total;

		if (bloodAlcohol > 0) {
			ticks = ticksPerUpdate;
		}
		sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
	}
	
	/**
    * Decrements the current blood alcohol of the player.
    */
	public void decrementBloodAlcohol() 
	{
		// An update is sent only when the value changed, so nothing is sent each period once the
		// level sits at 0.
		byte prevBA = bloodAlcohol;
		if (bloodAlcohol > 0) {
			bloodAlcohol--;
		} else if (bloodAlcohol < 0) {
			bloodAlcohol = 0;
		}
		if (bloodAlcohol != prevBA) {
			sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
		}
	}
	
    /**
     * Returns the current hangover of the player.
     */
    public byte getHangover()
    {
        return hangover;
    }
    
    /**
     * Sets the current hangover.
     * 
     * @param newHangover The new hangover value.
     */
    public void setHangover(byte newHangover)
    {
        // A hangover ended here (waking, the command) restores the settings as wearing off does.
        if (hangover > 0 && newHangover == 0) {
            hoReset = true;
        }
        hangover = newHangover;
        sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
    }
    
    /**
    * Decrements the player Entity's hangover by 1.
    */
    public void decrementHangover()
    {
        byte prevHO = hangover;

        if (hangover > 0)
        {
            this.hangover--;
        }
        else if (hangover < 0)
        {
            hangover = 0;
        }

        if (hangover != prevHO)
        {
            sendPlayerUpdate(thePlayer, 0, bloodAlcohol, hangover);
        }
    }
    
    /**
     * Shows the player a fake buff message, or plays the level up sound
     * scaled by their experience level.
     */
    public void drunkMessage(EntityPlayer player) {
        String[] messages = new String[] {"potion.damageBoost", "potion.moveSpeed", "booze.dexterity"};
        // nextInt(4) picks one of three messages or the level-up sound, each with chance 1/4.
        int index = rand.nextInt(messages.length + 1);

        if (index < messages.length) {
            ChatMessageComponent chatMessage = new ChatMessageComponent();
            chatMessage.setText(I18n.getString(messages[index]).trim() + " +1");
            player.addChatMessage(chatMessage);
        } else {
            // Volume scales with experience up to level 30. Level 15 gives 0.5, which becomes
            // 0.375 after the 0.75 factor.
            float volume = player.experienceLevel > 30 ? 1.0F : (float) player.experienceLevel / 30.0F;
            player.worldObj.playSoundAtEntity(player, "random.levelup", volume * 0.75F, 1.0F);
        }
    }

    /**
     * Staggers the player Entity in a random direction.
     */
    public void stagger(EntityPlayer player) {
        switch (rand.nextInt(4)) {
        case 0:
        	player.applyKnockback(-1.0F, 0.0F);
            break;

        case 1:
        	player.applyKnockback(1.0F, 0.0F);
            break;

        case 2:
        	player.applyKnockback(0.0F, -1.0F);
            break;

        default:
        	player.applyKnockback(0.0F, 1.0F);
            break;
        }
    }

    /**
     * Gives the player nausea for 2 to 19 seconds.
     */
    public void confusion(EntityPlayer player) {
        // (2 + 0..17) * 20 gives 40 to 380 ticks.
        player.addPotionEffect(new PotionEffect(Potion.confusion.id, (2 + rand.nextInt(18)) * 20));
    }

    /**
     * Cause the player to vomit?
     */
    public void vomit(EntityPlayer player) {
        // Dummy Method.
    }

    /**
     * Cause the player to pass out?
     */
    public void passout(EntityPlayer player) {
        // Dummy Method.
    }

    /**
     * Sets any settings that need to be applied while the player
     * experiences a hangover.
     */
    @SideOnly(Side.CLIENT)
    public void hangoverSettings() {
        Minecraft mc = FMLClientHandler.instance().getClient();
        
        // The originals are captured only once. The flag stops later calls from saving hangover
        // values over them until hangoverReset restores them and clears the flag.
        if (!forceGameSettings) {
            saveVolume = mc.gameSettings.volume;
            saveGamma = mc.gameSettings.gamma;
            saveViewBobbing = mc.gameSettings.viewBobbing;
            saveRenderDistance = mc.gameSettings.renderDistance;
            forceGameSettings = true;
        }
        
        mc.gameSettings.volume = 0.9F;
        mc.gameSettings.gamma = 0.9F;
        mc.gameSettings.viewBobbing = true;
        mc.gameSettings.renderDistance = 3;
    }

    /**
     * Sets any special visual effects for the player's hangover.
     */
    @SideOnly(Side.CLIENT)
    public void hangoverEffect() {
        Minecraft mc = FMLClientHandler.instance().getClient();
        
        if (!forceGameSettings) {
            saveVolume = mc.gameSettings.volume;
            saveGamma = mc.gameSettings.gamma;
            saveViewBobbing = mc.gameSettings.viewBobbing;
            saveRenderDistance = mc.gameSettings.renderDistance;
            forceGameSettings = true;
        }
        
        mc.gameSettings.volume = 1.0F;
        mc.gameSettings.gamma = 1.0F;
    }

    /**
     * Restores the settings saved before the hangover changed them.
     */
    @SideOnly(Side.CLIENT)
    public void hangoverReset() {
    	if (forceGameSettings)
        {
            Minecraft mc = FMLClientHandler.instance().getClient();
            mc.gameSettings.volume = saveVolume;
            mc.gameSettings.gamma = saveGamma;
            mc.gameSettings.viewBobbing = saveViewBobbing;
            mc.gameSettings.renderDistance = saveRenderDistance;
            forceGameSettings = false;
        }
    }
    
    /**
     * Sends the player Entity a packet request. This is handled in mod_Booze.
     */
    public static void sendPlayerUpdate(EntityPlayer player, int staggerFlag, byte bloodAlcohol, byte hangover) {
        // Make sure server only!
        if (player.worldObj.isRemote) {
           return;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(18);
        DataOutputStream outputStream = new DataOutputStream(bytes);
        EntityPlayerMP playerMP;
        if (player instanceof EntityPlayerMP) {
        	playerMP = (EntityPlayerMP)player;
        } else {
        	// When the entity is not an EntityPlayerMP, the server player is looked up by name. If
        	// none is found or it has no connection, nothing is sent.
        	playerMP = MinecraftServer.getServer().getConfigurationManager().getPlayerForUsername(player.getEntityName());
        }
        if (playerMP == null) {
            return;
        }
        if (playerMP.playerNetServerHandler == null) {
            return; // Fail gracefully.
        }
        if (playerMP.playerNetServerHandler.networkManager == null) {
            return;
        }
        try {
           // Layout, 16 bytes: byte 5, byte dimension, short of the hash code (low 16 bits only),
           // then int blood alcohol, int flag and int hangover. The reader must use the same
           // order.
           outputStream.writeByte(5);
           outputStream.writeByte(player.worldObj.provider.dimensionId);
           outputStream.writeShort(player.hashCode());
           outputStream.writeInt(bloodAlcohol);
           outputStream.writeInt(staggerFlag);
           outputStream.writeInt(hangover);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet = new Packet250CustomPayload("Booze", bytes.toByteArray());
        try {
           PacketDispatcher.sendPacketToPlayer(packet, playerMP);
        } catch (NullPointerException npe) {
           System.err.println("mod_Booze.sendPlayerUpdate: NullPointerException in sendPacketToPlayer");
        }
     }
}
