/*
 * On HARD difficulty, this may give a new main-hand item to an entity that newly joins a level and
 * whose m_6336_ is MobType.f_21641_ or MobType.f_21642_. onEntitySpawned skips entities loaded
 * from disk and forwards to the private execute, which the public overload also reaches with a
 * null event. A 0.5 gate comes first, then a chain of independent rolls in which the first success
 * picks the item. Entities matching MobType.f_21641_ also pass the mob-type check in
 * ArmoredZombiesProcedure, so on HARD one join can give them both armour and a held item.
 */
package net.talrator.mobtweaks.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Like the other procedures, this class is registered with Forge's event bus through the
 * annotation, so its static handler runs without manual registration.
 */
@Mod.EventBusSubscriber
public class SkeletonProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Runs for every entity added to a level except a saved one loaded again with its chunk,
		// which keeps the main-hand item it holds.
		if (!event.loadedFromDisk())
			execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole chain runs only if this extra Math.random() <= 0.5 passes, which halves every
		// item's chance. The first item lands on 0.5 × 0.4 = 0.2 of qualifying entities, and the
		// second on 0.5 × 0.6 × 0.4 = 0.12.
		if (world.m_46791_() == Difficulty.HARD && ((entity instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21641_)
				|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.m_6336_() == MobType.f_21642_)) && Math.random() <= 0.5) {
			// All twelve rolls miss with chance 0.6² × 0.7⁴ × 0.75² × 0.9² × 0.95² ≈ 0.036. So an
			// entity past the gate gets no item from this chain about 3.6% of the time, and
			// overall about 0.5 × 0.964 ≈ 0.48 of qualifying entities are handed one.
			if (Math.random() <= 0.4) {
				if (entity instanceof LivingEntity _pChar) {
					// Each branch builds a fresh stack and calls m_41764_ with 1 on it before
					// passing it to m_21008_ for InteractionHand.MAIN_HAND. No other hand or slot
					// is touched.
					ItemStack _setstack = new ItemStack(Items.f_42420_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					// Only a Player gets the follow-up m_6596_ call on its inventory; for other
					// living entities the branch ends after m_21008_.
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.4) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42423_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.3) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42425_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.3) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42428_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.3) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42430_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.3) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42433_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42383_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.25) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42386_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.1) {
				// The 0.1 items are reached only after the first eight rolls miss, about 0.36 ×
				// 0.24 × 0.56 ≈ 0.049. So this item lands on roughly 0.5% of entities past the
				// gate.
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42388_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.1) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42391_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.05) {
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42393_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if (Math.random() <= 0.05) {
				// This last roll is reached with chance about 0.037 after eleven misses and lands
				// on roughly 0.19% of entities past the gate. If it fails, nothing from this chain
				// goes into the entity's main hand.
				if (entity instanceof LivingEntity _pChar) {
					ItemStack _setstack = new ItemStack(Items.f_42396_);
					_setstack.m_41764_(1);
					_pChar.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_pChar instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		}
	}
}
