/*
 * Renders the carboy's screen on the client. The constructor wraps the tile entity in a
 * ContainerCarboy, and the background pass reads that container's carboy each frame to size a
 * progress arrow and pick a coloured name for its contents. The foreground pass draws only the
 * title. initGui adds the one button, id 0, and actionPerformed answers it by sending the carboy's
 * dimension, block ID and coordinates to the server as a 16-byte payload on the "Booze" channel.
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
 * Carboy GUI
 *
 */
public class GuiCarboy extends GuiContainer
{

        /**
         * The "booze:" prefix selects the carboy's own image, which supplies the panel at (0, 0)
         * and the arrow strip at (176, 14).
         */
        private final ResourceLocation carboyGUITexture = new ResourceLocation("booze:carboyGUI.png");
		
        public GuiCarboy(InventoryPlayer inventoryPlayer, TileEntityCarboy tileEntityCarboy)
        {
                // Becomes inventorySlots; each later cast to ContainerCarboy reads the carboy
                // passed in here.
                super(new ContainerCarboy(inventoryPlayer, tileEntityCarboy));
        }
        
        //initiate gui buttons
        @Override
        public void initGui()
        {
            super.initGui();
            // The player's open container is set to this screen's container, the same object the
            // draw and click code use.
            mc.thePlayer.openContainer = this.inventorySlots;
            
            // Recomputed after super.initGui because the button below is placed from these values.
            guiLeft = (this.width - this.xSize) / 2;
    		guiTop = (this.height - this.ySize) / 2;
            // Id 0 matches the only case in actionPerformed; the 60-by-20 button sits at (109, 60)
            // inside the panel.
            this.buttonList.add(new GuiButton(0, guiLeft + 109, guiTop + 60, 60, 20, StatCollector.translateToLocal("booze.transfer")));
        }
        
        @Override
        protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
        {
                // Only the title is drawn, at x 48 from the panel's corner; unlike the barrel and
                // brew pot screens, there is no "container.inventory" caption.
                this.fontRenderer.drawString(StatCollector.translateToLocal("booze.carboy"), 48, 6, 4210752);
        }

        @Override
        protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
        {
        		//draw GUI background panel
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // Bound before both textured draws below, which sample it.
                this.mc.getTextureManager().bindTexture(this.carboyGUITexture);
                // Centres the panel again on every frame, matching the guiLeft and guiTop values
                // from initGui.
                int left = (this.width - this.xSize) / 2;
                int top = (this.height - this.ySize) / 2;
                // Copies the whole panel from the texture's origin.
                this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
                
                //text colours
                int[] colorsHex = {0X00FF, 0X5F2907, 0X6A5ACD, 0};
                
                //progress arrow
                int progress = ((ContainerCarboy)this.inventorySlots).carboy.getCookProgressScaled(24);
                
                // The width is progress + 1, so a zero value still draws one pixel column. Wider
                // values are drawn as they come, with no cap.
                this.drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
                
                // Given a value in every branch, including the final else.
                String contents;
                // Picks from colorsHex: 0 for Water, 1 for the beer, wort, wash, rum and vodka
                // labels, 2 for the wine, concentrate and cider labels, and 3 for Empty.
                int colorIndex;
                
                // Read from the carboy on every frame, so the label tracks its current code.
                int content = ((ContainerCarboy)this.inventorySlots).carboy.contents;
                
                // Matches the same codes as the barrel screen; for example, 244 reads "     Cider"
                // in colour index 2.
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
                	// Water uses colorsHex[0], written in this file as 0X00FF, which is the same
                	// value as 0XFF in the other screens.
                	contents = "     Water";
                	colorIndex = 0;
                }
                else
                {
                	// Every unmatched code, 0 included, shows as Empty with colour index 3.
                	contents = "     Empty";
                	colorIndex = 3;
                }
                // Uses screen coordinates, so guiLeft and guiTop are added; the leading spaces
                // push short names to the right of x = 90.
                this.fontRenderer.drawString(contents, guiLeft + 90, guiTop + 6, colorsHex[colorIndex]);
        }
        
        // the transfer button sends the carboy's position to the server
        @Override
        public void actionPerformed(GuiButton button)
        {
        	// Only id 0 does anything, and other ids fall to default.
        	switch (button.id)
    		{
    			case 0:
    				// Supplies the world dimension and the position written into the payload.
    				TileEntityCarboy te = ((ContainerCarboy)this.inventorySlots).carboy;
                    
    				// Sized to the exact payload: 1 + 1 + 2 + 4 + 4 + 4 = 16 bytes.
    				ByteArrayOutputStream data = new ByteArrayOutputStream(16);
    		        DataOutputStream outputStream = new DataOutputStream(data);
    		        
    				try
    				{
    					outputStream.writeByte(1);
    		            // Only the low 8 bits of the dimension ID survive writeByte; for example,
    		            // -1 becomes 0xFF.
    		            outputStream.writeByte(te.worldObj.provider.dimensionId);
    		            // The carboy's block ID is written as a 16-bit short.
    		            outputStream.writeShort(mod_Booze.carboy.blockID);
    		            // Each coordinate is a 32-bit int, in x, y, z order.
    		            outputStream.writeInt(te.xCoord);
    		            outputStream.writeInt(te.yCoord);
    		            outputStream.writeInt(te.zCoord);
    				} 
    				catch (Exception ex)
    				{
    		            // After the trace is printed, the packet is still sent with the bytes
    		            // written so far.
    		            ex.printStackTrace();
    		        }
    		        
    				// The byte snapshot is sent to the server on the "Booze" channel.
    				PacketDispatcher.sendPacketToServer(new Packet250CustomPayload("Booze", data.toByteArray()));
    			default:
    				break;
    		}
        }
}
