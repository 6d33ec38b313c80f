/*
 * Maps a GUI id and block position to the object shown for it: the server side builds the matching
 * Container and the client side builds the matching Gui screen, each wrapping the tile entity
 * found at x, y, z. Each id is paired with one tile entity class, and both sides use the same
 * pairing, so a GuiBarrel on the client sits alongside a ContainerBarrel on the server. When the
 * id is unknown or the block holds a different tile entity, both methods return null.
 */
package booze;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.EntityPlayer;
import unnamed.TileEntity;
import unnamed.World;

public class GuiHandlerBooze implements IGuiHandler
{
		public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
        {
                // Looked up once before the id checks; a null or mismatched result fails the
                // instanceof tests below.
                TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

                // The ids are tested in order with if/else, so if two mod_Booze ids were equal,
                // only the first matching branch would run.
                if (id == mod_Booze.barrelGUIid)
                // Barrel
                {
                	if (tileEntity instanceof TileEntityBarrel)
                	{
                		// Built from the same inventory and tile entity pair that GuiBarrel hands
                		// to its own container on the client.
                		return new ContainerBarrel(player.inventory, (TileEntityBarrel) tileEntity);
                	}
                }
    
                else if (id == mod_Booze.brewpotGUIid)
                // Brew Pot
                {
                	if (tileEntity instanceof TileEntityBrewpot)
                	{
                		return new ContainerBrewpot(player.inventory, (TileEntityBrewpot) tileEntity);
                	}
                }
                else if (id == mod_Booze.carboyGUIid)
                // Carboy
                {
                	if (tileEntity instanceof TileEntityCarboy)
                	{
                		return new ContainerCarboy(player.inventory, (TileEntityCarboy) tileEntity);
                	}
                }
                else if (id == mod_Booze.distilleryGUIid)
                // Distillery
                {
                	if (tileEntity instanceof TileEntityDistillery)
                	{
                		return new ContainerDistillery(player.inventory, (TileEntityDistillery) tileEntity);
                	}
                }

                // Reached when no id matches or the tile entity is of the wrong class.
                return null;
        }

        public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
        {
                // The same lookup as the server side, made against the client's world.
                TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

                if (id == mod_Booze.barrelGUIid)
                // Barrel
                {
                	if (tileEntity instanceof TileEntityBarrel)
                	{
                		// Each screen constructs its container internally, so only the screen is
                		// returned here.
                		return new GuiBarrel(player.inventory, (TileEntityBarrel) tileEntity);
                	}
                }
                else if (id == mod_Booze.brewpotGUIid)
                // Brew Pot
                {
                	if (tileEntity instanceof TileEntityBrewpot)
                	{
                		return new GuiBrewpot(player.inventory, (TileEntityBrewpot) tileEntity);
                	}
                }
                else if (id == mod_Booze.carboyGUIid)
                // Carboy
                {
                	if (tileEntity instanceof TileEntityCarboy)
                	{
                		return new GuiCarboy(player.inventory, (TileEntityCarboy) tileEntity);
                	}
                }
                else if (id == mod_Booze.distilleryGUIid)
                // Distillery
                {
                	if (tileEntity instanceof TileEntityDistillery)
                	{
                		return new GuiDistillery(player.inventory, (TileEntityDistillery) tileEntity);
                	}
                }
                
                // Null when nothing matched.
                return null;
        }
}
