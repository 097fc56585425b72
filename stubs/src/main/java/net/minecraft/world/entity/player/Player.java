// Stand-in for the host's type: only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();

	public Player(MobType type) {
		super(type);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public String toString() {
		return super.toString() + " armour=" + inventory.f_35975_ + " changes=" + inventory.changes;
	}
}
