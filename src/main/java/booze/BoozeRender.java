package booze;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import unnamed.Block;
import unnamed.IBlockAccess;
import unnamed.RenderBlocks;

public class BoozeRender implements ISimpleBlockRenderingHandler {
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) { }
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) { return renderer.renderStandardBlock(block, x, y, z); }
	public boolean shouldRender3DInInventory() { return true; }
	public int getRenderId() { return 0; }
}
