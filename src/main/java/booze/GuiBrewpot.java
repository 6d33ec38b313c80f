/*
 * Draws the brew pot's screen on the client from the furnace texture: a heater light while the pot
 * burns, a progress arrow, and a coloured label naming its contents. The constructor wraps the
 * tile entity in a ContainerBrewpot, and the background pass casts it back each frame to read the
 * burn, progress and contents values. initGui adds the single button with id 0. Clicking it makes
 * actionPerformed send the dimension, the idle brew pot block ID and the coordinates to the server
 * as a 16-byte "Booze" payload.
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
 * Brew Pot GUI
 *
 */
public class GuiBrewpot extends GuiContainer
{

        /**
         * Has no "booze:" domain prefix, so it resolves to the furnace container image; the heater
         * and arrow strips at column 176 are also read from it.
         */
        private final ResourceLocation brewpotGUITexture = new ResourceLocation("textures/gui/container/furnace.png");
		
        public GuiBrewpot(InventoryPlayer inventoryPlayer, TileEntityBrewpot tileEntityBrewpot)
        {
                // Held as inventorySlots, so later casts to ContainerBrewpot reach the brew pot
                // passed in here.
                super(new ContainerBrewpot(inventoryPlayer, tileEntityBrewpot));
        }
        
        //initiate gui buttons
        @Override
        public void initGui()
        {
            super.initGui();
            // Sets the player's open container to this screen's container, so both refer to the
            // same object.
            mc.thePlayer.openContainer = this.inventorySlots;
            
            // Worked out after super.initGui because the button below is positioned from these two
            // values.
            guiLeft = (this.width - this.xSize) / 2;
    		guiTop = (this.height - this.ySize) / 2;
            // Id 0 ties the button to the only case in actionPerformed; it is 60 wide and 20 high,
            // placed at (109, 60) inside the panel.
            this.buttonList.add(new GuiButton(0, guiLeft + 109, guiTop + 60, 60, 20, StatCollector.translateToLocal("booze.transfer")));
        }
        
        @Override
        protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
        {
                // The title sits at x 40, measured from the panel's corner like every foreground
                // string.
                this.fontRenderer.drawString(StatCollector.translateToLocal("booze.brewpot"), 40, 6, 4210752);
                // ySize - 96 + 2 fixes the inventory caption relative to the panel's bottom edge;
                // with ySize 166 it lands on row 72.
                this.fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, this.ySize - 96 + 2, 4210752);
        }

        @Override
        protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
        {
        		//draw GUI background panel
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // Must be bound before any of the textured draws below.
                this.mc.getTextureManager().bindTexture(this.brewpotGUITexture);
                int left = (this.width - this.xSize) / 2;
                int top = (this.height - this.ySize) / 2;
                // Draws the full panel from texture origin (0, 0).
                this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
                
                //text colours
                int[] colorsHex = {0XFF, 0X5F2907, 0X6A5ACD, 0};
                
                //draw heater light
                if (((ContainerBrewpot)this.inventorySlots).brewpot.isBurning())
                {
                        // Requested on a scale of 12 to match the rows the light can grow. It is
                        // read only while isBurning() is true, so no light is drawn otherwise.
                        int burn = ((ContainerBrewpot)this.inventorySlots).brewpot.getBurnTimeRemainingScaled(12);
                        // Draws the light from the bottom up. At burn = 12 it starts at row 36
                        // with texture v 0 and height 14. At burn = 0 it starts at row 48 with v
                        // 12 and height 2.
                        this.drawTexturedModalRect(left + 56, top + 36 + 12 - burn, 176, 12 - burn, 14, burn + 2);
                }
                
                //progress arrow
                int progress = ((ContainerBrewpot)this.inventorySlots).brewpot.getCookProgressScaled(24);
                // The width is progress + 1, so zero progress still shows one pixel column.
                this.drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
                
                // Set in every branch, including the final else.
                String contents;
                // Selects from colorsHex: 0 for Water, 1 for the beer, wort and wash labels, 2 for
                // the wines, and 3 for Empty.
                int colorIndex;
                
                // Read from the brew pot on every frame.
                int content = ((ContainerBrewpot)this.inventorySlots).brewpot.contents;
                
                // This chain names fewer codes than the barrel's: 240, 244, 234, 241, 235, 243 and
                // 242 are absent, so they show as Empty here.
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
                	contents = "   Dark Wort";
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
                else if (content == 205)
                {
                	contents = "     Water";
                	colorIndex = 0;
                }
                else
                {
                	// Fallback for every code not matched above.
                	contents = "     Empty";
                	colorIndex = 3;
                }
                // Drawn at screen coordinates in the background pass, so guiLeft and guiTop are
                // added; the leading spaces shift short labels to the right.
                this.fontRenderer.drawString(contents, guiLeft + 90, guiTop + 6, colorsHex[colorIndex]);
        }
        
        // the transfer liquid button sends the brew pot's position to the server
        @Override
        public void actionPerformed(GuiButton button)
        {
        	// Only id 0 is handled, and any other id goes to default.
        	switch (button.id)
    		{
    			case 0:
    				// Supplies the dimension and coordinates written below.
    				TileEntityBrewpot te = ((ContainerBrewpot)this.inventorySlots).brewpot;
                    
    				// 16 is the exact size written: two single bytes, one short and three ints.
    				ByteArrayOutputStream data = new ByteArrayOutputStream(16);
    		        DataOutputStream outputStream = new DataOutputStream(data);
    		        
    				try
    				{
    					outputStream.writeByte(1);
    		            // writeByte truncates the dimension ID to its low 8 bits; for example, -1
    		            // goes out as 0xFF.
    		            outputStream.writeByte(te.worldObj.provider.dimensionId);
    		            // The block field carries brewPotIdle's ID as a 16-bit short.
    		            outputStream.writeShort(mod_Booze.brewPotIdle.blockID);
    		            // x, y and z each go out as a 32-bit int, in that order.
    		            outputStream.writeInt(te.xCoord);
    		            outputStream.writeInt(te.yCoord);
    		            outputStream.writeInt(te.zCoord);
    				} 
    				catch (Exception ex)
    				{
    		            // Execution carries on after the trace, and the packet below is sent with
    		            // the bytes written so far.
    		            ex.printStackTrace();
    		        }
    		        
    				// The payload is the snapshot of the stream's bytes, sent on the "Booze"
    				// channel.
    				PacketDispatcher.sendPacketToServer(new Packet250CustomPayload("Booze", data.toByteArray()));
    			default:
    				break;
    		}
        }
}
