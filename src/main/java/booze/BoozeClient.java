/*
 * Runs on the client to reserve one render ID for each of eight block model types and store it in
 * a static mod_Booze field, which blocks such as BlockLattice return from getRenderType. All eight
 * IDs are then mapped to one shared BoozeRender handler. It also registers the EntityBooze
 * renderer and, only when drunk effects are enabled, the overlay event handler.
 */
package booze;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.MinecraftForge;

public class BoozeClient extends BoozeProxy
{
	@Override
	@SideOnly(Side.CLIENT)
	public void registerRenderInformation() {
		// Each call hands out a new ID. Each ID must be stored before the matching
		// registerBlockHandler call below, because that call reads the field.
		mod_Booze.barrelModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.carboyModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.grapevineModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.brewpotModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.hopvineModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.distiltopModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.flowerpotModelID = RenderingRegistry.getNextAvailableRenderId();
		mod_Booze.latticeModelID = RenderingRegistry.getNextAvailableRenderId();

		// A single renderer instance is registered under every model ID below, so any change to
		// how one model draws happens inside BoozeRender.
		BoozeRender render = new BoozeRender();
		RenderingRegistry.registerBlockHandler(mod_Booze.barrelModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.carboyModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.grapevineModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.brewpotModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.hopvineModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.distiltopModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.flowerpotModelID, render);
		RenderingRegistry.registerBlockHandler(mod_Booze.latticeModelID, render);
		RenderingRegistry.registerEntityRenderingHandler(EntityBooze.class, new RenderEntityBooze());

		// When drunk effects are off, the overlay is never registered, and
		// BloodAlcohol.addBloodAlcohol returns without adding anything.
		if (mod_Booze.enableDrunkEffects)
		{
			MinecraftForge.EVENT_BUS.register(new OverlayEventHandler(FMLClientHandler.instance().getClient()));
		}
	}
}
