// Stand-in for the host's type: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class Creeper extends LivingEntity {
	public Creeper() {
		super(new MobType());
	}
}
