// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.common.registry;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.Mod;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Entity;
import unnamed.NBTTagCompound;
import unnamed.World;

/**
 * Mod entities by their saved name ("modid.name") and class, with how the server tracks them. A
 * registered entity spawned in a server world gets a copy in the client twin, made as the client
 * makes it (from the world alone, then given the server's id, place and motion, and the spawn data
 * of an IEntityAdditionalSpawnData); the server brings
 * the copy up to date every updateFrequency ticks and removes it when the entity dies.
 */
public class EntityRegistry {
	private static class EntityRegistration {
		final Class<? extends Entity> entityClass;
		final String name;
		final int updateFrequency;
		final boolean sendsVelocityUpdates;

		EntityRegistration(Class<? extends Entity> entityClass, String name, int updateFrequency, boolean sendsVelocityUpdates) {
			this.entityClass = entityClass;
			this.name = name;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}

	private static final Map<String, EntityRegistration> byName = new HashMap<String, EntityRegistration>();
	private static final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<Class<? extends Entity>, EntityRegistration>();
	/** By the mod's id and the id the mod gave it: one kind per id. */
	private static final Map<String, EntityRegistration> bySpawnId = new HashMap<String, EntityRegistration>();
	/** Each tracked server entity and its client copy. */
	private static final List<Entity[]> tracked = new ArrayList<Entity[]>();

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		String modId = mod.getClass().getAnnotation(Mod.class).modid();
		String name = modId + "." + entityName, spawnId = modId + ":" + id;
		if (byName.containsKey(name) || byClass.containsKey(entityClass) || bySpawnId.containsKey(spawnId)) {
			throw new IllegalArgumentException("Entity " + name + " (" + entityClass + ", id " + id + ") is already registered");
		}
		EntityRegistration registration = new EntityRegistration(entityClass, name, updateFrequency, sendsVelocityUpdates);
		byName.put(name, registration);
		byClass.put(entityClass, registration);
		bySpawnId.put(spawnId, registration);
	}

	/** The name a registered entity class is saved under, or null. */
	public static String getName(Class<? extends Entity> entityClass) {
		EntityRegistration registration = byClass.get(entityClass);
		return registration == null ? null : registration.name;
	}

	/** A new entity of the saved kind in the world, loaded from the tag; null for an unknown name. */
	public static Entity createAndLoad(NBTTagCompound tag, World world) {
		EntityRegistration registration = byName.get(tag.getString("id"));
		if (registration == null) {
			return null;
		}
		Entity entity = construct(registration.entityClass, world);
		entity.readFromNBT(tag);
		return entity;
	}

	/** Called by a server world for each entity it spawns: a registered one appears in the client world. */
	public static void trackEntity(Entity entity, World clientWorld) {
		EntityRegistration registration = byClass.get(entity.getClass());
		if (registration == null) {
			return;
		}
		Entity copy = construct(registration.entityClass, clientWorld);
		copy.entityId = entity.entityId;
		copy.A = copy.rotationYaw = entity.rotationYaw;
		copy.B = copy.rotationPitch = entity.rotationPitch;
		copy.setPosition(entity.posX, entity.posY, entity.posZ);
		copy.setMotion(entity.motionX, entity.motionY, entity.motionZ);
		if (entity instanceof IEntityAdditionalSpawnData) {
			ByteArrayDataOutput data = ByteStreams.newDataOutput();
			((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
			((IEntityAdditionalSpawnData) copy).readSpawnData(ByteStreams.newDataInput(data.toByteArray()));
		}
		clientWorld.spawnEntityInWorld(copy);
		tracked.add(new Entity[]{entity, copy});
	}

	/** Called by a server world after its entities moved: sends each tracked one's place, motion or death. */
	public static void updateTrackedEntities(World serverWorld) {
		for (Entity[] pair : new ArrayList<Entity[]>(tracked)) {
			Entity entity = pair[0], copy = pair[1];
			if (entity.worldObj != serverWorld) {
				continue;
			}
			if (entity.isDead) {
				copy.setDead();
				tracked.remove(pair);
				continue;
			}
			EntityRegistration registration = byClass.get(entity.getClass());
			if (entity.ticksExisted % registration.updateFrequency == 0) {
				copy.setPosition(entity.posX, entity.posY, entity.posZ);
				if (registration.sendsVelocityUpdates) {
					copy.setMotion(entity.motionX, entity.motionY, entity.motionZ);
				}
			}
		}
	}

	private static Entity construct(Class<? extends Entity> entityClass, World world) {
		try {
			for (Constructor<?> constructor : entityClass.getConstructors()) {
				if (constructor.getParameterTypes().length == 1 && constructor.getParameterTypes()[0].isInstance(world)) {
					return (Entity) constructor.newInstance(world);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		throw new IllegalStateException(entityClass + " has no constructor taking only a world");
	}
}
