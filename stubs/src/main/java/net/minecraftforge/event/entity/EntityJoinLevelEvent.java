// Stand-in for Forge's type: posted when an entity is added to a level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinLevelEvent extends Event {
	private final Entity entity;
	private final LevelAccessor level;
	private final boolean loadedFromDisk;

	public EntityJoinLevelEvent(Entity entity, LevelAccessor level, boolean loadedFromDisk) {
		this.entity = entity;
		this.level = level;
		this.loadedFromDisk = loadedFromDisk;
	}

	public Entity getEntity() {
		return entity;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	// True when a saved entity joins again as its chunk loads
	public boolean loadedFromDisk() {
		return loadedFromDisk;
	}
}
