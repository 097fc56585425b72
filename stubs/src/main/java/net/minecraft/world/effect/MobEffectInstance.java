// Stand-in for the host's type: only what this mod calls.
package net.minecraft.world.effect;

public class MobEffectInstance {
	/**
	 * Minecraft keeps these fields private and counts duration down; here they are public and
	 * fixed.
	 */
	public final MobEffect effect;
	public final int duration;
	public final int amplifier;
	public final boolean ambient;
	public final boolean visible;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	@Override
	public String toString() {
		return effect + " " + duration + " ticks amplifier " + amplifier + (visible ? " particles shown" : " particles hidden");
	}
}
