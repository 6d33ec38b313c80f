/*
 * Draws the distillery's screen on the client from the furnace texture. The constructor wraps the
 * tile entity in a ContainerDistillery, and the background pass reads that container's distillery
 * each frame for the burn light, progress arrow and contents label. Unlike the barrel, brew pot
 * and carboy screens, initGui adds no button and the class has no click handling, so the screen
 * only displays state. Its contents chain also names codes the other screens leave as Empty, such
 * as 233, 231, 232 and 245.
 */
package booze;

import org.lwjgl.opengl.GL11;

import unnamed.GuiContainer;
import unnamed.InventoryPlayer;
import unnamed.ResourceLocation;
import unnamed.StatCollector;

/**
 * Distillery GUI
 *
 */
public class GuiDistillery extends GuiContainer
{

        /**
         * The furnace image has no "booze:" domain; the patches, heater light and arrow drawn
         * below all sample it.
         */
        private final ResourceLocation distilleryGUITexture = new ResourceLocation("textures/gui/container/furnace.png");
		
        public GuiDistillery(InventoryPlayer inventoryPlayer, TileEntityDistillery tileEntityDistillery)
        {
                // Held as inventorySlots; later casts to ContainerDistillery read the distillery
                // passed in here.
                super(new ContainerDistillery(inventoryPlayer, tileEntityDistillery));
        }
        
        @Override
        public void initGui()
        {
            super.initGui();
            // Points the player's open container at this screen's container, the object the draw
            // code reads.
            mc.thePlayer.openContainer = this.inventorySlots;
            
    		// No button is placed here; only the contents label in the background pass reads these
    		// two values.
    		guiLeft = (this.width - this.xSize) / 2;
    		guiTop = (this.height - this.ySize) / 2;
        }
        
        @Override
        protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
        {
                // The title is drawn at x 39, relative to the panel's corner.
                this.fontRenderer.drawString(StatCollector.translateToLocal("booze.distillery"), 39, 6, 4210752);
                // 94 rows above the panel's bottom; with ySize 166 that is row 72.
                this.fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, this.ySize - 96 + 2, 4210752);
        }

        @Override
        protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
        {
                // Resets the draw colour to opaque white so the texture appears untinted.
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // Must be bound before the textured draws that follow.
                this.mc.getTextureManager().bindTexture(this.distilleryGUITexture);
                // Centres the panel, as in initGui, on every frame.
                int left = (this.width - this.xSize) / 2;
                int top = (this.height - this.ySize) / 2;
                // Draws the full panel from texture origin (0, 0).
                this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
                
                // Index 0 for Water; 1 for the beer, wort, wash, whiskey, scotch, rum, vodka and
                // applejack labels; 2 for the wine, concentrate, cider and brandy labels; 3 for
                // Empty.
                int[] colorsHex = {0XFF, 0X5F2907, 0X6A5ACD, 0};
                
                // Copies an 18-by-18 patch from texture position (4, 4) onto the panel at (55,
                // 16).
                this.drawTexturedModalRect(left + 55, top + 16, 4, 4, 18, 18);
                // Draws a larger 26-by-26 patch from the same texture position (4, 4) at (111,
                // 30).
                this.drawTexturedModalRect(left + 111, top + 30, 4, 4, 26, 26);
                
                //draw heater light
                if (((ContainerDistillery)this.inventorySlots).distillery.isBurning())
                {
                        // Requested on a scale of 12, and read only while isBurning() is true, so
                        // no light is drawn when it is not burning.
                        int burn = ((ContainerDistillery)this.inventorySlots).distillery.getBurnTimeRemainingScaled(12);
                        // Fills from the bottom up. For burn = 12 the light starts at row 36 with
                        // height 14. For burn = 0 it starts at row 48 with height 2.
                        this.drawTexturedModalRect(left + 56, top + 36 + 12 - burn, 176, 12 - burn, 14, burn + 2);
                }
                
                // Requested on a 24-wide scale; no cap is applied, unlike the barrel screen.
                int progress = ((ContainerDistillery)this.inventorySlots).distillery.getCookProgressScaled(24);
                // The arrow is progress + 1 wide, so zero progress still shows one column.
                this.drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
                
                // Set in every branch, including the final else.
                String contents;
                // Index into colorsHex chosen alongside each label.
                int colorIndex;
                
                // Read fresh from the distillery on every frame.
                int content = ((ContainerDistillery)this.inventorySlots).distillery.contents;
                
                // Each branch maps one code to a label and colour; for example, 190 gives "
                // Beer" with index 1, and a code not listed falls through to Empty.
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
                else if (content == 233)
                {
                	// 233 is named only in this screen's chain, where it reads Brandy in colour
                	// index 2.
                	contents = "    Brandy";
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
                else if (content == 231)
                {
                	// 231 and 232 are matched only here; the barrel, brew pot and carboy screens
                	// show them as Empty.
                	contents = "    Whiskey";
                	colorIndex = 1;
                }
                else if (content == 232)
                {
                	contents = "    Scotch";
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
                else if (content == 245)
                {
                	// 245 is also unique to this screen.
                	contents = "   Applejack";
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
                // Drawn at screen coordinates, so guiLeft and guiTop are added; the leading spaces
                // push short labels to the right.
                this.fontRenderer.drawString(contents, guiLeft + 90, guiTop + 6, colorsHex[colorIndex]);
        }
}
