/*
 * Shows the barrel's inventory screen on the client. The constructor wraps the tile entity in a
 * ContainerBarrel, and on each frame the background pass casts that container back to read the
 * barrel's cook progress and contents code. initGui adds the screen's single button, id 0, which
 * is the only id actionPerformed reacts to. Pressing it packs the barrel's dimension, block ID and
 * coordinates into a 16-byte payload and sends it to the server on the "Booze" channel, with no
 * change made on the client.
 */
package booze;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import unnamed.Packet250CustomPayload;
import unnamed.GuiButton;
import unnamed.GuiContainer;
import unnamed.InventoryPlayer;
import unnamed.ResourceLocation;
import unnamed.StatCollector;

/**
 * Barrel GUI
 *
 */
public class GuiBarrel extends GuiContainer
{

        /**
         * Bound before each textured draw; this one image supplies both the panel at (0, 0) and
         * the arrow strip at (176, 14).
         */
        private final ResourceLocation barrelGUITexture = new ResourceLocation("booze:barrelGUI.png");
		
        public GuiBarrel(InventoryPlayer inventoryPlayer, TileEntityBarrel tileEntityBarrel)
        {
                // This container becomes inventorySlots, and every later cast to ContainerBarrel
                // reads the barrel passed in here.
                super(new ContainerBarrel(inventoryPlayer, tileEntityBarrel));
        }
        
        //initiate gui buttons
        @Override
        public void initGui()
        {
            super.initGui();
            // Points the player's open container at this screen's container, which is the same
            // object the draw and click code read from.
            mc.thePlayer.openContainer = this.inventorySlots;
            
            // Recomputed after super.initGui because the button below is placed from these values;
            // for example, a 480-wide screen and a 176-wide panel give guiLeft 152 and a button at
            // x 261.
            guiLeft = (this.width - this.xSize) / 2;
    		guiTop = (this.height - this.ySize) / 2;
            // Id 0 links this 60-by-20 button to the only case in actionPerformed; its caption
            // comes from the "booze.transfer" translation key.
            this.buttonList.add(new GuiButton(0, guiLeft + 109, guiTop + 60, 60, 20, StatCollector.translateToLocal("booze.transfer")));
        }
        
        @Override
        protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
        {
                // Foreground strings take positions relative to the panel's corner, so no guiLeft
                // or guiTop offset is added here.
                this.fontRenderer.drawString(StatCollector.translateToLocal("booze.barrel"), 48, 6, 4210752);
                // Keeps the inventory caption 94 rows above the panel's bottom edge; with ySize
                // 166 it lands on row 72.
                this.fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, this.ySize - 96 + 2, 4210752);
        }

        @Override
        protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
        {
        		//draw GUI background panel
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // Must precede drawTexturedModalRect, which samples whatever texture is currently
                // bound.
                this.mc.getTextureManager().bindTexture(this.barrelGUITexture);
                // Same centring as in initGui, worked out again locally on every frame.
                int left = (this.width - this.xSize) / 2;
                int top = (this.height - this.ySize) / 2;
                // Copies the whole xSize-by-ySize panel from texture origin (0, 0) to the centred
                // corner.
                this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
                
                //text colours
                int[] colorsHex = {0XFF, 0X5F2907, 0X6A5ACD, 0};
                
                //progress arrow, capped at its full width
                int progress = ((ContainerBarrel)this.inventorySlots).barrel.getCookProgressScaled(24);
                
                // Keeps the arrow at most 25 pixels wide (progress + 1), even if the scaled progress
                // comes back larger than 24.
                if (progress > 24)
                {
                	progress = 24;
                }
                
                // The width is progress + 1, so one pixel column of the arrow shows even at zero
                // progress.
                this.drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
                
                // Assigned in every branch of the chain below, including the final else, so it is
                // always set before drawString.
                String contents;
                // Index into colorsHex: 0 for Water, 1 for the beer, wort, wash, rum and vodka
                // labels, 2 for the wine, concentrate and cider labels, and 3 for Empty.
                int colorIndex;
                
                // Read fresh each frame, so the label follows whatever code the barrel currently
                // holds on the client.
                int content = ((ContainerBarrel)this.inventorySlots).barrel.contents;
                
                // Each branch maps one code to a fixed label and colour; for example, 190 gives "
                // Beer" with index 1, and a code not listed, such as 231, falls through to Empty.
                if (content == 191) //wine
                {
                	contents = "     Wine";
                	colorIndex = 2;
                }
                else if (content == 238)
                {
                	contents = " Chardonnay";
                	colorIndex = 2;
                }
                else if (content == 239)
                {
                	contents = "    Merlot";
                	colorIndex = 2;
                }
                else if (content == 240)
                {
                	contents = " Concentrate";
                	colorIndex = 2;
                }
                else if (content == 244)
                {
                	contents = "     Cider";
                	colorIndex = 2;
                }
                else if (content == 190)
                {
                	contents = "     Beer";
                	colorIndex = 1;
                }
                else if (content == 228)
                {
                	contents = "     Stout";
                	colorIndex = 1;
                }
                else if (content == 229)
                {
                	contents = "     Ale";
                	colorIndex = 1;
                }
                else if (content == 230)
                {
                	contents = " Scotch Beer";
                	colorIndex = 1;
                }
                else if (content == 222)
                {
                	contents = "  Sweet Wort";
                	colorIndex = 1;
                }
                else if (content == 223)
                {
                	contents = "Sweet Dark Wort";
                	colorIndex = 1;
                }
                else if (content == 224)
                {
                	contents = "     Wort";
                	colorIndex = 1;
                }
                else if (content == 225)
                {
                	contents = "  Dark Wort";
                	colorIndex = 1;
                }
                else if (content == 226)
                {
                	contents = "   Ale Wort";
                	colorIndex = 1;
                }
                else if (content == 227)
                {
                	contents = "Heather Wort";
                	colorIndex = 1;
                }
                else if (content == 236)
                {
                	contents = "  Wash Wort";
                	colorIndex = 1;
                }
                else if (content == 237)
                {
                	contents = "     Wash";
                	colorIndex = 1;
                }
                else if (content == 234)
                {
                	contents = "      Rum";
                	colorIndex = 1;
                }
                else if (content == 241)
                {
                	contents = "   Rum Wash";
                	colorIndex = 1;
                }
                else if (content == 235)
                {
                	contents = "     Vodka";
                	colorIndex = 1;
                }
                else if (content == 243)
                {
                	contents = "  Vodka Mash";
                	colorIndex = 1;
                }
                else if (content == 242)
                {
                	contents = "  Vodka Wash";
                	colorIndex = 1;
                }
                else if (content == 205)
                {
                	contents = "     Water";
                	colorIndex = 0;
                }
                else
                {
                	// Reached by every unmatched code, including codes that the distillery screen
                	// names, such as 233.
                	contents = "     Empty";
                	colorIndex = 3;
                }
                // Unlike the foreground strings, this one is drawn at screen coordinates, so
                // guiLeft and guiTop are added; the leading spaces in each label push shorter
                // names to the right of x = 90.
                this.fontRenderer.drawString(contents, guiLeft + 90, guiTop + 6, colorsHex[colorIndex]);
        }
        
        // the transfer button sends the barrel's position to the server
        @Override
        public void actionPerformed(GuiButton button)
        {
        	// Only button id 0 exists, and any other id reaches default and does nothing.
        	switch (button.id)
    		{
    			case 0:
    				// Supplies the world and the coordinates that are written into the payload.
    				TileEntityBarrel te = ((ContainerBarrel)this.inventorySlots).barrel;
                    
    				// A capacity of 16 matches the bytes written exactly: 1 + 1 + 2 + 4 + 4 + 4.
    				ByteArrayOutputStream data = new ByteArrayOutputStream(16);
    		        DataOutputStream outputStream = new DataOutputStream(data);
    		        
    				try
    				{
    					// The leading byte 1 goes ahead of the position fields in the payload.
    					outputStream.writeByte(1);
    		            // writeByte keeps only the low 8 bits of the dimension ID, so, for
    		            // example, -1 is sent as the byte 0xFF.
    		            outputStream.writeByte(te.worldObj.provider.dimensionId);
    		            // The barrel's block ID is sent as a 16-bit short.
    		            outputStream.writeShort(mod_Booze.barrel.blockID);
    		            // Each coordinate is a 32-bit int, written in the order x, y, z.
    		            outputStream.writeInt(te.xCoord);
    		            outputStream.writeInt(te.yCoord);
    		            outputStream.writeInt(te.zCoord);
    				} 
    				catch (Exception ex)
    				{
    		            // Execution continues after the trace is printed, so the packet below is
    		            // still sent with whatever bytes were written.
    		            ex.printStackTrace();
    		        }
    		        
    				// toByteArray copies the written bytes into the payload for the "Booze"
    				// channel.
    				PacketDispatcher.sendPacketToServer(new Packet250CustomPayload("Booze", data.toByteArray()));
    			default:
    				break;
    		}
        }
}
