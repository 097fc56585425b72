/*
 * On HARD difficulty, gives each Creeper that newly joins a level a chance at one long-lasting mob
 * effect. onEntitySpawned skips entities loaded from disk and forwards to the private execute,
 * which the public overload also reaches with a null event. Seven independent 0.25 rolls are tried
 * in order, and the first success picks the effect and its amplifier.
 */
package net.talrator.mobtweaks.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NiceCreepersProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// A saved creeper loaded again with its chunk keeps its effect
		if (!event.loadedFromDisk())
			execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_46791_() == Difficulty.HARD && entity instanceof Creeper) {
			// The odds compound down the chain: 0.25, then 0.75 × 0.25 ≈ 0.19, then about 0.14,
			// and all seven miss with 0.75⁷ ≈ 0.13. Each effect lasts 999999 ticks, about 13.9
			// hours at 20 ticks a second.
			if (Math.random() <= 0.25) {
				// The last two MobEffectInstance arguments are ambient and visible. Only this
				// first branch passes false for visible, so its effect shows no particles.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 999999, 0, false, false));
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 0, false, true));
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 999999, 0, false, true));
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 1, false, true));
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 999999, 1, false, true));
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 2, false, true));
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 999999, 2, false, true));
			}
		}
	}
}
