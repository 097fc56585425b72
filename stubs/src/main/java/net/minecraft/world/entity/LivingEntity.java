// Stand-in for the host's type: only what this mod calls, keeping what it is given.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
	private final MobType type;
	public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	/**
	 * Every added effect is appended, so repeats pile up; Minecraft's LivingEntity keys its active
	 * effects by effect.
	 */
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public LivingEntity(MobType type) {
		this.type = type;
	}

	public MobType m_6336_() {
		return type;
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public void m_7292_(MobEffectInstance effect) {
		effects.add(effect);
	}

	@Override
	public String toString() {
		return "equipment=" + equipment + " hands=" + hands + " effects=" + effects;
	}
}
