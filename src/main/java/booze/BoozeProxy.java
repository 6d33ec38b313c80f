/*
 * Side setup hooks: render registration is empty, and tick registration adds a ServerTickHandler
 * on the server side.
 */
package booze;

import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

public class BoozeProxy
{

	public BoozeProxy()
	{
	}

	public void registerRenderInformation()
	{
	}

	public void registerServerTickHandler() 
	{ 
		TickRegistry.registerTickHandler(new ServerTickHandler(), Side.SERVER);
	}
}
