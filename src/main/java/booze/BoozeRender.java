package booze;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.Block;
import unnamed.IBlockAccess;
import unnamed.Icon;
import unnamed.RenderBlocks;
import unnamed.TileEntity;
import unnamed.acf;
import unnamed.ye;

/**
 * Draws every model of the mod; BoozeClient registers this one handler for all eight model ids, so
 * each call is told apart by its modelId. Each model is built from the boxes its block's collision
 * code names.
 */
public class BoozeRender implements ISimpleBlockRenderingHandler
{
	private static final double PX = 0.0625D;

	/** Still water's block id in the game, for water contents; the barrel names no water icon. */
	private static final int WATER_ID = 9;

	/** Vine side order -X, +X, -Z, +Z: neighbour offsets and the lattice bit facing back. */
	private static final int[] DX = { -1, 1, 0, 0 };
	private static final int[] DZ = { 0, 0, -1, 1 };
	private static final int[] LATTICE_FACING = { 2, 1, 8, 4 };

	/** Barrels and carboys already asked about, by position, with the metadata they had then. */
	private final Map<Long, Integer> asked = new HashMap<Long, Integer>();

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
	{
		// Only the models with an item; the lattice item shows a single panel.
		if (modelID == mod_Booze.latticeModelID)
		{
			metadata = 4;
		}
		else if (modelID != mod_Booze.barrelModelID && modelID != mod_Booze.carboyModelID
				&& modelID != mod_Booze.brewpotModelID && modelID != mod_Booze.distiltopModelID)
		{
			return;
		}
		draw(null, 0, 0, 0, block, metadata, modelID, renderer);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		return draw(world, x, y, z, block, world.getBlockMetadata(x, y, z), modelId, renderer);
	}

	@Override
	public boolean shouldRender3DInInventory()
	{
		return true;
	}

	@Override
	public int getRenderId()
	{
		return mod_Booze.barrelModelID;
	}

	/**
	 * Draws one model. A null world means the item form at 0,0,0: textures then come from the
	 * metadata, and nothing is read from tile entities or neighbours.
	 */
	private boolean draw(IBlockAccess world, int x, int y, int z, Block block, int meta, int modelId, RenderBlocks r)
	{
		if (modelId == mod_Booze.barrelModelID)
		{
			// Floor 1/16 high and walls 1/8 thick, as in BlockBarrel's collision boxes.
			BlockBarrel barrel = (BlockBarrel)block;
			box(r, world, block, x, y, z, meta, barrel.barrelBottom, null, 0, 0, 0, 1, PX, 1);
			walls(r, world, block, x, y, z, meta, 2 * PX);
			int level = Math.min(meta & 7, 5);
			if (world != null && level > 0)
			{
				// Five steps fill the barrel from its floor to 1/16 below the rim.
				Icon icon = contentsIcon(contents(world, x, y, z, meta));
				if (icon != null)
				{
					r.setRenderBounds(2 * PX, PX, 2 * PX, 1 - 2 * PX, PX + 14 * PX * level / 5, 1 - 2 * PX);
					r.renderFaceYPos(block, x, y, z, icon);
				}
			}
			return true;
		}
		else if (modelId == mod_Booze.carboyModelID)
		{
			// Body and neck as in BlockCarboy; the glass shows its contents, level in the low bits.
			BlockCarboy carboy = (BlockCarboy)block;
			box(r, world, block, x, y, z, meta, carboy.carboyTop, null, PX, 0, PX, 1 - PX, 12 * PX, 1 - PX);
			box(r, world, block, x, y, z, meta, carboy.carboyTop, null, 6 * PX, 12 * PX, 6 * PX, 10 * PX, 1, 10 * PX);
			int level = Math.min(meta & 7, 5);
			if (world != null && level > 0)
			{
				Icon icon = contentsIcon(contents(world, x, y, z, meta));
				if (icon != null)
				{
					box(r, world, block, x, y, z, meta, icon, icon, 2 * PX, PX, 2 * PX, 1 - 2 * PX, PX + 10 * PX * level / 5, 1 - 2 * PX);
				}
			}
			return true;
		}
		else if (modelId == mod_Booze.brewpotModelID)
		{
			// Floor 7/16 high and walls 1/8 thick; the liquid stands where the bubbles start.
			box(r, world, block, x, y, z, meta, null, null, 0, 0, 0, 1, 7 * PX, 1);
			walls(r, world, block, x, y, z, meta, 2 * PX);
			TileEntity te = world == null ? null : world.getBlockTileEntity(x, y, z);
			if (te instanceof TileEntityBrewpot && ((TileEntityBrewpot)te).level > 0)
			{
				TileEntityBrewpot brewpot = (TileEntityBrewpot)te;
				Icon icon = contentsIcon(brewpot.contents);
				if (icon != null)
				{
					r.setRenderBounds(2 * PX, 7 * PX, 2 * PX, 1 - 2 * PX, (brewpot.level + 8) * PX, 1 - 2 * PX);
					r.renderFaceYPos(block, x, y, z, icon);
				}
			}
			return true;
		}
		else if (modelId == mod_Booze.distiltopModelID)
		{
			// BlockDistilTop's seven stacked boxes, from the base up.
			double[][] parts = {
				{ 1, 0, 15, 4 }, { 2, 4, 14, 5 }, { 3, 5, 13, 6 }, { 4, 6, 12, 8 },
				{ 5, 8, 11, 11 }, { 6, 11, 10, 13 }, { 4, 13, 12, 16 } };
			for (double[] part : parts)
			{
				box(r, world, block, x, y, z, meta, null, null, part[0] * PX, part[1] * PX, part[0] * PX, part[2] * PX, part[3] * PX, part[2] * PX);
			}
			return true;
		}
		else if (modelId == mod_Booze.latticeModelID)
		{
			// A 1/16 panel per metadata bit: 1 at x=0, 2 at x=1, 4 at z=0, 8 at z=1.
			for (int side = 0; side < 4; side++)
			{
				if ((meta & (1 << side)) != 0)
				{
					panel(r, world, block, x, y, z, meta, null, side, 0, PX);
				}
			}
			return (meta & 15) != 0;
		}
		else if (modelId == mod_Booze.grapevineModelID || modelId == mod_Booze.hopvineModelID)
		{
			return vine(r, world, block, x, y, z, meta, modelId == mod_Booze.grapevineModelID);
		}
		else if (modelId == mod_Booze.flowerpotModelID)
		{
			// The pot from the block's bounds, and the plant its metadata holds, standing in the soil.
			box(r, world, block, x, y, z, meta, null, null, block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ);
			ye plant = BoozeFlowerPot.getPlantStack(meta);
			if (plant != null)
			{
				boolean heather = plant.d == mod_Booze.heather.cv;
				int id = heather ? mod_Booze.blockHeather.blockID : plant.d;
				Block plantBlock = id < Block.blocksList.length ? Block.blocksList[id] : null;
				if (plantBlock != null)
				{
					// Heather metadata 7 is the grown plant with its own icon.
					r.drawCrossedSquares(plantBlock, heather ? 7 : plant.k(), x, y + 4 * PX, z, 0.75F);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Vines draw a leaf panel on each side they cling to, worked out as in their
	 * setBlockBoundsBasedOnState, and the ripe fruit just in front of it (ripeness 3, bits 2-3).
	 */
	private boolean vine(RenderBlocks r, IBlockAccess world, Block block, int x, int y, int z, int meta, boolean grape)
	{
		if (world == null)
		{
			return false;
		}
		int sides = 0;
		for (int side = 0; side < 4; side++)
		{
			int id = world.getBlockId(x + DX[side], y, z + DZ[side]);
			if (isSolid(id) || (id == mod_Booze.blockLattice.blockID && (world.getBlockMetadata(x + DX[side], y, z + DZ[side]) & LATTICE_FACING[side]) != 0))
			{
				sides |= 1 << side;
			}
		}
		boolean connected = sides != 0;
		if (!connected && grape)
		{
			// The grape vine takes the sides of the vines above it, or all four.
			for (int above = y + 1; world.getBlockId(x, above, z) == block.blockID; above++)
			{
				for (int side = 0; side < 4; side++)
				{
					if (world.u(x + DX[side], above, z + DZ[side]))
					{
						sides |= 1 << side;
					}
				}
			}
			if (sides == 0)
			{
				sides = 15;
			}
		}
		if (!connected && isSolid(world.getBlockId(x, y + 1, z)))
		{
			// Hanging under a ceiling; side 4 is the top.
			sides |= 16;
		}
		Icon fruit = (meta >> 2) == 3 ? (grape ? ((BlockGrapeVine)block).grape : ((BlockHopVine)block).hop) : null;
		for (int side = 0; side < 5; side++)
		{
			if ((sides & (1 << side)) != 0)
			{
				panel(r, world, block, x, y, z, meta, null, side, 0, PX);
				if (fruit != null)
				{
					panel(r, world, block, x, y, z, meta, fruit, side, PX, 2 * PX);
				}
			}
		}
		return sides != 0;
	}

	/** Solid as the vines mean it: drawn as a full cube and blocking movement. */
	private static boolean isSolid(int id)
	{
		Block block = id > 0 && id < Block.blocksList.length ? Block.blocksList[id] : null;
		return block != null && block.renderAsNormalBlock() && block.blockMaterial.blocksMovement();
	}

	/**
	 * The contents of a barrel or carboy. A client tile entity that holds none yet for a filled
	 * block asks the server (packet 3, answered with packet 2) once for each metadata it is seen with.
	 */
	private int contents(IBlockAccess world, int x, int y, int z, int meta)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		if (!(te instanceof TileEntityBarrel) && !(te instanceof TileEntityCarboy))
		{
			return 0;
		}
		int contents = te instanceof TileEntityBarrel ? ((TileEntityBarrel)te).contents : ((TileEntityCarboy)te).contents;
		if (contents == 0)
		{
			long key = ((long)(x & 0x3FFFFFF) << 38) | ((long)(z & 0x3FFFFFF) << 12) | (y & 0xFFF);
			Integer before = asked.put(key, meta);
			if (before == null || before != meta)
			{
				PacketHandler.requestUpdate(FMLClientHandler.instance().getClient().f, world.getBlockId(x, y, z), x, y, z);
				// The answer may already be in (one JVM); otherwise a later frame shows it.
				te = world.getBlockTileEntity(x, y, z);
				if (te instanceof TileEntityBarrel)
				{
					contents = ((TileEntityBarrel)te).contents;
				}
				else if (te instanceof TileEntityCarboy)
				{
					contents = ((TileEntityCarboy)te).contents;
				}
			}
		}
		return contents;
	}

	/**
	 * The barrel's icon for a contents code: wine for the red wines and their concentrate,
	 * chardonnay for the golden drinks, beer for the brews, worts and washes; water (205, or 0
	 * before the server has told) takes the game's still water, or null when there is none.
	 */
	static Icon contentsIcon(int contents)
	{
		BlockBarrel barrel = mod_Booze.barrel;
		switch (contents)
		{
			case mod_Booze.blockWine: case mod_Booze.blockMerlot: case mod_Booze.blockConcentrate:
				return barrel.wine;
			case mod_Booze.blockChardonnay: case mod_Booze.blockCider:
				return barrel.chardonnay;
			case 0: case mod_Booze.waterTexture:
				Block water = Block.blocksList[WATER_ID];
				return water == null ? null : water.getIcon(1, 0);
			default:
				return barrel.beer;
		}
	}

	/** Four walls of the given thickness around the whole block. */
	private void walls(RenderBlocks r, IBlockAccess world, Block block, int x, int y, int z, int meta, double thick)
	{
		for (int side = 0; side < 4; side++)
		{
			panel(r, world, block, x, y, z, meta, null, side, 0, thick);
		}
	}

	/**
	 * A full-size slab lying from depth "from" to "to" inside side 0 (-X), 1 (+X), 2 (-Z), 3 (+Z)
	 * or 4 (top).
	 */
	private void panel(RenderBlocks r, IBlockAccess world, Block block, int x, int y, int z, int meta, Icon icon, int side, double from, double to)
	{
		switch (side)
		{
			case 0: box(r, world, block, x, y, z, meta, icon, icon, from, 0, 0, to, 1, 1); break;
			case 1: box(r, world, block, x, y, z, meta, icon, icon, 1 - to, 0, 0, 1 - from, 1, 1); break;
			case 2: box(r, world, block, x, y, z, meta, icon, icon, 0, 0, from, 1, 1, to); break;
			case 3: box(r, world, block, x, y, z, meta, icon, icon, 0, 0, 1 - to, 1, 1, 1 - from); break;
			default: box(r, world, block, x, y, z, meta, icon, icon, 0, 1 - to, 0, 1, 1 - from, 1);
		}
	}

	/**
	 * Sets the bounds and draws their six faces: top and bottom with "ends", the other four with
	 * "sides"; a null icon takes the block's own texture for that face, from the world or, for the
	 * item form, from the metadata.
	 */
	private void box(RenderBlocks r, IBlockAccess world, Block block, int x, int y, int z, int meta, Icon ends, Icon sides, double... bounds)
	{
		r.setRenderBounds(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
		if (world != null && ends == null && sides == null)
		{
			r.renderStandardBlock(block, x, y, z);
			return;
		}
		for (int side = 0; side < 6; side++)
		{
			Icon icon = side < 2 ? ends : sides;
			if (icon == null)
			{
				icon = world != null ? block.b_((acf)world, x, y, z, side) : block.a(side, meta);
			}
			switch (side)
			{
				case 0: r.renderFaceYNeg(block, x, y, z, icon); break;
				case 1: r.renderFaceYPos(block, x, y, z, icon); break;
				case 2: r.renderFaceZNeg(block, x, y, z, icon); break;
				case 3: r.renderFaceZPos(block, x, y, z, icon); break;
				case 4: r.renderFaceXNeg(block, x, y, z, icon); break;
				default: r.renderFaceXPos(block, x, y, z, icon);
			}
		}
	}
}
