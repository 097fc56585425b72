// Stand-in for the host's type: only what this mod calls; any other kind is a new MobType().
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21641_ = new MobType();
	public static final MobType f_21642_ = new MobType();
	public static final MobType f_21643_ = new MobType();
}
