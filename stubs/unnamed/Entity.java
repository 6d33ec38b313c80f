// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Entity base. Fields stand under both names and the game sets both; motion written under either
 * name is taken up at the next update. Entities hash by their entity id, as the game does.
 */
public class Entity {
	private static int nextEntityId;

	public int entityId;
	public abw q;
	public abw worldObj;
	public double u, v, w;
	public double posX, posY, posZ;
	public double prevPosX, prevPosY, prevPosZ;
	public double x, y, z;
	public double motionX, motionY, motionZ;
	private double syncedX, syncedY, syncedZ;
	public float A, B;
	public float rotationYaw, rotationPitch;
	public final asx E = new asx(0, 0, 0, 0, 0, 0);
	public final AxisAlignedBB boundingBox = E;
	public float width = 0.6F, height = 1.8F;
	public boolean isDead;
	public int fire;
	public boolean isImmuneToFire;
	public int ticksExisted;
	protected Random rand = new Random();
	private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

	public Entity(World world) {
		this(world, newEntityId());
	}

	protected static int newEntityId() {
		return nextEntityId++;
	}

	/** An entity with the given id: the client's copy of a server entity keeps the server's id. */
	public Entity(World world, int entityId) {
		this.entityId = entityId;
		nextEntityId = Math.max(nextEntityId, entityId + 1);
		q = worldObj = (abw) world;
		setPosition(0, 0, 0);
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
		for (IExtendedEntityProperties property : extendedProperties.values()) {
			property.init(this, world);
		}
	}

	@Override
	public int hashCode() { return entityId; }

	@Override
	public boolean equals(Object other) { return other instanceof Entity && ((Entity) other).entityId == entityId; }

	public void b(double x, double y, double z) { setPosition(x, y, z); }
	public void setPosition(double x, double y, double z) {
		u = posX = x;
		v = posY = y;
		w = posZ = z;
		float half = width / 2.0F;
		E.setBounds(x - half, y, z - half, x + half, y + height, z + half);
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
		setPosition(posX, posY, posZ);
	}

	/** Takes up motion written under either name since the last update. */
	protected void syncMotion() {
		if (x != syncedX) motionX = x; else x = motionX;
		if (y != syncedY) motionY = y; else y = motionY;
		if (z != syncedZ) motionZ = z; else z = motionZ;
		syncedX = x;
		syncedY = y;
		syncedZ = z;
	}

	public void setMotion(double mx, double my, double mz) {
		x = motionX = syncedX = mx;
		y = motionY = syncedY = my;
		z = motionZ = syncedZ = mz;
	}

	public void l_() { onUpdate(); }
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		ticksExisted++;
		if (fire > 0) {
			fire--;
		}
		doBlockCollisions();
	}

	/** Calls the collision hook of each block the entity's box stands in, as its move does. */
	protected void doBlockCollisions() {
		for (int bx = (int) Math.floor(E.minX); bx <= (int) Math.floor(E.maxX - 0.001); bx++) {
			for (int by = (int) Math.floor(E.minY); by <= (int) Math.floor(E.maxY - 0.001); by++) {
				for (int bz = (int) Math.floor(E.minZ); bz <= (int) Math.floor(E.maxZ - 0.001); bz++) {
					aqz block = aqz.s[worldObj.getBlockId(bx, by, bz)];
					if (block != null) {
						block.a(worldObj, bx, by, bz, (nn) this);
					}
				}
			}
		}
	}

	public void x() { setDead(); }
	public void setDead() { isDead = true; }

	public double e(Entity other) { return getDistanceSqToEntity(other); }
	public double getDistanceSqToEntity(Entity other) { return getDistanceSq(other.posX, other.posY, other.posZ); }
	public double e(double x, double y, double z) { return getDistanceSq(x, y, z); }
	public double getDistanceSq(double x, double y, double z) {
		double dx = posX - x, dy = posY - y, dz = posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean F() { return isImmuneToFire(); }
	public boolean isImmuneToFire() { return isImmuneToFire; }
	public void d(int seconds) { setFire(seconds); }
	public void setFire(int seconds) { fire = Math.max(fire, seconds * 20); }
	public boolean isBurning() { return fire > 0; }

	public boolean a(Material material) { return isInsideOfMaterial(material); }
	public boolean isInsideOfMaterial(Material material) {
		aqz block = aqz.s[worldObj.getBlockId((int) Math.floor(posX), (int) Math.floor(posY + height * 0.85), (int) Math.floor(posZ))];
		return block != null && block.blockMaterial == material;
	}

	public String getEntityName() { return getClass().getSimpleName(); }

	// extended properties and saving

	public String registerExtendedProperties(String name, IExtendedEntityProperties properties) {
		extendedProperties.put(name, properties);
		return name;
	}

	public IExtendedEntityProperties getExtendedProperties(String name) {
		return extendedProperties.get(name);
	}

	/** Saves the entity with its extended properties. */
	public void writeToNBT(NBTTagCompound tag) {
		tag.setCompoundTag("Pos", posTag());
		b(tag);
		for (Map.Entry<String, IExtendedEntityProperties> entry : extendedProperties.entrySet()) {
			NBTTagCompound own = new NBTTagCompound();
			entry.getValue().saveNBTData(own);
			tag.setCompoundTag(entry.getKey(), own);
		}
	}

	private NBTTagCompound posTag() {
		NBTTagCompound pos = new NBTTagCompound();
		pos.setInteger("x", (int) Math.round(posX * 1000));
		pos.setInteger("y", (int) Math.round(posY * 1000));
		pos.setInteger("z", (int) Math.round(posZ * 1000));
		return pos;
	}

	/** Saves the entity with the name its kind is registered under, as the world saves it; false (nothing written) for a dead or unregistered one. */
	public boolean addEntityID(NBTTagCompound tag) {
		String name = EntityRegistry.getName(getClass());
		if (isDead || name == null) {
			return false;
		}
		tag.setString("id", name);
		writeToNBT(tag);
		return true;
	}

	/** Loads what writeToNBT saved. */
	public void readFromNBT(NBTTagCompound tag) {
		NBTTagCompound pos = tag.getCompoundTag("Pos");
		setPosition(pos.getInteger("x") / 1000.0, pos.getInteger("y") / 1000.0, pos.getInteger("z") / 1000.0);
		a(tag);
		for (Map.Entry<String, IExtendedEntityProperties> entry : extendedProperties.entrySet()) {
			if (tag.hasKey(entry.getKey())) {
				entry.getValue().loadNBTData(tag.getCompoundTag(entry.getKey()));
			}
		}
	}

	public void a(by tag) { readEntityFromNBT(tag instanceof NBTTagCompound ? (NBTTagCompound) tag : tag.copy()); }
	public void readEntityFromNBT(NBTTagCompound tag) { }
	public void b(by tag) { writeEntityToNBT(tag instanceof NBTTagCompound ? (NBTTagCompound) tag : tag.copy()); }
	public void writeEntityToNBT(NBTTagCompound tag) { }
}
