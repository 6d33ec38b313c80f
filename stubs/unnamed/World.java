// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.registry.EntityRegistry;

/**
 * A world that stores block ids, metadata and tile entities by position and calls the blocks'
 * hooks where the game does. A server world mirrors the changes it is asked to send (flag 2) into
 * its client twin. Every member stands under both names.
 */
public class World implements acf {
	public final boolean I;
	public final boolean isRemote;
	public final Random s = new Random();
	public final Random rand = s;
	public final WorldProvider t;
	public final WorldProvider provider;
	public BiomeGenBase biome = BiomeGenBase.plains;
	public boolean raining;
	public long worldTime;
	/** The client world of the same dimension, for a server world in one JVM with its client. */
	public World mirror;

	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	public final List<Entity> loadedEntityList = new ArrayList<Entity>();
	/** What the renderer and sound system were asked to show or play, newest last. */
	public final List<String> effects = new ArrayList<String>();

	public World(int dimension, boolean remote) {
		I = isRemote = remote;
		t = provider = new WorldProvider(dimension);
	}

	private static long key(int x, int y, int z) {
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	// reading

	public int getBlockId(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[0];
	}

	public int getBlockMetadata(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[1];
	}

	public TileEntity getBlockTileEntity(int x, int y, int z) {
		return tileEntities.get(key(x, y, z));
	}

	public boolean c(int x, int y, int z) { return isAirBlock(x, y, z); }
	public boolean isAirBlock(int x, int y, int z) { return getBlockId(x, y, z) == 0; }
	/**
	 * Only the height is checked in this stub, unlike the game, which also needs the chunk at that
	 * place to be loaded.
	 */
	public boolean blockExists(int x, int y, int z) { return y >= 0 && y < 256; }

	public boolean isBlockNormalCube(int x, int y, int z) {
		aqz block = aqz.s[getBlockId(x, y, z)];
		return block != null && block.blockMaterial.isSolid() && block.renderAsNormalBlock();
	}

	public boolean isBlockSolid(int x, int y, int z) { return isBlockNormalCube(x, y, z); }

	public boolean canBlockSeeTheSky(int x, int y, int z) {
		for (int above = y + 1; above < 256; above++) {
			if (getBlockId(x, above, z) != 0) {
				return false;
			}
		}
		return true;
	}

	/** Daylight where no opaque block stands between the place and the sky (vines and plants let it through). */
	public int getBlockLightValue(int x, int y, int z) {
		// The light here is only 7 under any opaque block or 15 otherwise; the game tracks real
		// sky and block light.
		for (int above = y; above < 256; above++) {
			if (aqz.t[getBlockId(x, above, z)]) {
				return 7;
			}
		}
		return 15;
	}
	public BiomeGenBase getBiomeGenForCoords(int x, int z) { return biome; }

	// writing

	public boolean c(int x, int y, int z, int id) { return setBlock(x, y, z, id); }
	public boolean setBlock(int x, int y, int z, int id) { return setBlock(x, y, z, id, 0, 3); }
	public boolean f(int x, int y, int z, int id, int meta, int flags) { return setBlock(x, y, z, id, meta, flags); }
	public boolean setBlockToAir(int x, int y, int z) { return setBlock(x, y, z, 0, 0, 3); }

	public boolean setBlock(int x, int y, int z, int id, int meta, int flags) {
		int oldId = getBlockId(x, y, z);
		int oldMeta = getBlockMetadata(x, y, z);
		if (oldId == id && oldMeta == meta) {
			return false;
		}
		store(x, y, z, id, meta);
		if (oldId != 0 && !isRemote) {
			aqz.s[oldId].a((abw) this, x, y, z, oldId, oldMeta);
		}
		if (oldId != id && aqz.s[oldId] instanceof amw) {
			removeBlockTileEntity(x, y, z);
		}
		ensureTileEntity(x, y, z);
		if (id != 0 && !isRemote) {
			aqz.s[id].a((abw) this, x, y, z);
		}
		changed(x, y, z, id, flags);
		return true;
	}

	private void store(int x, int y, int z, int id, int meta) {
		if (id == 0) {
			blocks.remove(key(x, y, z));
		} else {
			blocks.put(key(x, y, z), new int[]{id, meta & 15});
		}
	}

	private void ensureTileEntity(int x, int y, int z) {
		aqz block = aqz.s[getBlockId(x, y, z)];
		if (block instanceof amw && getBlockTileEntity(x, y, z) == null) {
			asp te = ((amw) block).b((abw) this);
			if (te != null) {
				setBlockTileEntity(x, y, z, te);
			}
		}
	}

	private void changed(int x, int y, int z, int id, int flags) {
		if ((flags & 2) != 0 && mirror != null) {
			mirror.store(x, y, z, getBlockId(x, y, z), getBlockMetadata(x, y, z));
			if (!(aqz.s[mirror.getBlockId(x, y, z)] instanceof amw)) {
				mirror.removeBlockTileEntity(x, y, z);
			}
			mirror.ensureTileEntity(x, y, z);
		}
		if ((flags & 1) != 0) {
			notifyBlocksOfNeighborChange(x, y, z, id);
		}
	}

	public boolean b(int x, int y, int z, int meta, int flags) { return setBlockMetadataWithNotify(x, y, z, meta, flags); }
	/**
	 * This stub returns true and notifies even when the metadata is unchanged, unlike the game,
	 * which returns false then.
	 */
	public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta, int flags) {
		int id = getBlockId(x, y, z);
		if (id == 0) {
			return false;
		}
		store(x, y, z, id, meta);
		changed(x, y, z, id, flags);
		return true;
	}

	public void notifyBlocksOfNeighborChange(int x, int y, int z, int id) {
		int[][] around = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
		for (int[] d : around) {
			aqz neighbour = aqz.s[getBlockId(x + d[0], y + d[1], z + d[2])];
			if (neighbour != null && !isRemote) {
				neighbour.a((abw) this, x + d[0], y + d[1], z + d[2], id);
			}
		}
	}

	public void a(int x, int y, int z, asp te) { setBlockTileEntity(x, y, z, te); }
	public void setBlockTileEntity(int x, int y, int z, TileEntity te) {
		te.k = te.worldObj = (abw) this;
		te.l = te.xCoord = x;
		te.m = te.yCoord = y;
		te.n = te.zCoord = z;
		te.s();
		tileEntities.put(key(x, y, z), te);
	}

	public void removeBlockTileEntity(int x, int y, int z) {
		TileEntity te = tileEntities.remove(key(x, y, z));
		if (te != null) {
			te.invalidate();
		}
	}

	// entities, sound and particles

	public boolean d(nn entity) { return spawnEntityInWorld(entity); }
	public boolean spawnEntityInWorld(Entity entity) {
		loadedEntityList.add(entity);
		if (mirror != null) {
			EntityRegistry.trackEntity(entity, mirror);
		}
		return true;
	}

	public List a(Class type, asx box) { return getEntitiesWithinAABB(type, box); }
	public List getEntitiesWithinAABB(Class type, AxisAlignedBB box) {
		List found = new ArrayList();
		for (Entity entity : loadedEntityList) {
			if (type.isInstance(entity) && !entity.isDead && entity.boundingBox.intersectsWith(box)) {
				found.add(entity);
			}
		}
		return found;
	}

	public void a(String particle, double x, double y, double z, double vx, double vy, double vz) { spawnParticle(particle, x, y, z, vx, vy, vz); }
	public void spawnParticle(String particle, double x, double y, double z, double vx, double vy, double vz) {
		effects.add("particle " + particle);
	}

	public void a(nn entity, String sound, float volume, float pitch) { playSoundAtEntity(entity, sound, volume, pitch); }
	public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
		effects.add("sound " + sound);
	}

	public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch) {
		effects.add("sound " + sound);
	}

	public void e(int sfx, int x, int y, int z, int data) { playAuxSFX(sfx, x, y, z, data); }
	public void playAuxSFX(int sfx, int x, int y, int z, int data) {
		effects.add("sfx " + sfx + " " + data);
	}

	// time

	/** One game tick: tile entities, entities, random block ticks and rain (display ticks on a client). */
	public void tick() {
		worldTime++;
		for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values())) {
			if (!te.isInvalid()) {
				((asp) te).h();
			}
		}
		for (Entity entity : new ArrayList<Entity>(loadedEntityList)) {
			if (entity.isDead) {
				loadedEntityList.remove(entity);
			} else {
				entity.l_();
			}
		}
		if (mirror != null) {
			EntityRegistry.updateTrackedEntities(this);
		}
		for (Map.Entry<Long, int[]> entry : new ArrayList<Map.Entry<Long, int[]>>(blocks.entrySet())) {
			long k = entry.getKey();
			int x = (int) (k >> 38), z = (int) ((k >> 12) & 0x3FFFFFF), y = (int) (k & 0xFFF);
			x = x << 6 >> 6;
			z = z << 6 >> 6;
			aqz block = aqz.s[entry.getValue()[0]];
			if (isRemote) {
				// The client shows each block's display effects now and then.
				if (block != null && s.nextInt(32) == 0) {
					block.b((abw) this, x, y, z, s);
				}
				continue;
			}
			// Every stored block gets this 3-in-4096 random tick, like the game's three picks per
			// 16x16x16 section, but the game ticks only blocks that ask for random ticks.
			if (block != null && s.nextInt(4096) < 3) {
				block.a((abw) this, x, y, z, s);
			}
			if (block != null && raining && canBlockSeeTheSky(x, y, z) && s.nextInt(16) == 0) {
				block.g((abw) this, x, y, z);
			}
		}
	}
}
