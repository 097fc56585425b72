/*
 * Gives some newly spawned living entities, on a difficulty other than PEACEFUL, EASY or NORMAL,
 * one randomly chosen long-lasting mob effect. Forge calls onEntitySpawned for each entity joining
 * a level, and it hands the entity to execute. A public two-argument execute lets other code run
 * the same roll directly, with no event. The roll is a chain of independent 25% draws, so earlier
 * options are much likelier than later ones and some entities get nothing.
 */
package net.talrator.mobtweaks.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadMobsWithEffectsProcedure {
	/**
	 * This event fires again when a saved entity is loaded; such an entity keeps its effects and
	 * does not roll again.
	 */
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		if (!event.loadedFromDisk())
			execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Callers without an event enter here; this path skips the loaded-from-disk check, so each
	 * call rolls again on the same entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any difficulty or type check runs.
		if (entity == null)
			return;
		// Only applies on hard difficulty
		if (!(world.m_46791_() == Difficulty.PEACEFUL) && !(world.m_46791_() == Difficulty.EASY)
				&& !(world.m_46791_() == Difficulty.NORMAL)) {
			// Only living entities whose m_6336_ equals one of three MobType constants qualify;
			// non-living entities fail all three tests.
			if ((entity instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21641_)
					|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.m_6336_() == MobType.f_21642_)
					|| (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_6336_() == MobType.f_21643_)) {
				// Each branch calls Math.random afresh, so branch n fires with chance 0.25 ×
				// 0.75^(n−1): 25%, then 18.75%, then about 14.1%, falling to about 1.1% for the
				// twelfth.
				if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						// Arguments are effect, duration 999999 ticks, amplifier 0 (level I), not
						// ambient, and visible; later branches reuse the same four effects at
						// amplifiers 1 and 2.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 0, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 999999, 0, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 999999, 0, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 999999, 0, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 1, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 999999, 1, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 999999, 1, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 999999, 1, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 2, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 999999, 2, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 999999, 2, false, true));
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity _entity) {
						// If this last draw also fails, no effect is added, which happens with
						// chance 0.75^12, about 3.2%.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 999999, 2, false, true));
					}
				}
			}
		}
	}
}
