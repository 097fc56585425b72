/*
 * Runs the mod's join-time procedures through StandInServer and checks, over many random rolls,
 * what each kind of entity ends up with. Each test builds COUNT fresh entities per kind with
 * join(), which posts each one's join to a level answering a fixed difficulty. The test then reads
 * the stub entities' public equipment, hands, effects and player inventory. Only HARD is expected
 * to change anything, and only for the three listed MobType constants, creepers and players. Every
 * test shares the one server built in load().
 */
package net.talrator.mobtweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.StandInServer;
import net.talrator.mobtweaks.procedures.ArmoredZombiesProcedure;
import net.talrator.mobtweaks.procedures.NiceCreepersProcedure;
import net.talrator.mobtweaks.procedures.SkeletonProcedure;
import net.talrator.mobtweaks.procedures.UndeadMobsWithEffectsProcedure;

// The procedures roll Math.random(): with this many entities, each "some" below fails with negligible odds
class MobtweaksTest {
	/**
	 * Each join() call builds and posts this many entities, so onlyHardChangesAnything alone runs
	 * 3 difficulties × 5 kinds × 500 = 7500 joins.
	 */
	private static final int COUNT = 500;
	private static StandInServer server;

	@BeforeAll
	static void load() throws Exception {
		// Construction reads META-INF/mods.toml from the classpath and walks the class files
		// beside it, so if the resource is absent every test fails here.
		server = new StandInServer();
	}

	/**
	 * Entities are created and posted one at a time, in order, and returned in that order; each
	 * gets a new level lambda whose only answer is the difficulty.
	 */
	private static <T extends LivingEntity> List<T> join(Difficulty difficulty, Supplier<T> make) throws Exception {
		List<T> entities = new ArrayList<>();
		for (int i = 0; i < COUNT; i++) {
			T entity = make.get();
			server.join(() -> difficulty, entity);
			entities.add(entity);
		}
		return entities;
	}

	/**
	 * Non-players pass the player clause through the failed instanceof; a player must also have a
	 * change count of zero and all four armour slots null.
	 */
	private static boolean unchanged(LivingEntity entity) {
		return entity.equipment.isEmpty() && entity.hands.isEmpty() && entity.effects.isEmpty()
				&& (!(entity instanceof Player player) || player.m_150109_().changes == 0 && player.m_150109_().f_35975_.stream().allMatch(stack -> stack == null));
	}

	@Test
	void armour() throws Exception {
		for (MobType type : List.of(MobType.f_21641_, MobType.f_21643_)) {
			List<LivingEntity> mobs = join(Difficulty.HARD, () -> new LivingEntity(type));
			// At least one mob of the type must get exactly one piece, while the next line rejects
			// any mob with two or more.
			assertTrue(mobs.stream().anyMatch(mob -> mob.equipment.size() == 1));
			assertTrue(mobs.stream().allMatch(mob -> mob.equipment.size() <= 1));
		}
	}

	@Test
	void mainHandItem() throws Exception {
		for (MobType type : List.of(MobType.f_21641_, MobType.f_21642_)) {
			List<LivingEntity> mobs = join(Difficulty.HARD, () -> new LivingEntity(type));
			assertTrue(mobs.stream().anyMatch(mob -> mob.hands.containsKey(InteractionHand.MAIN_HAND)));
			// ItemStack starts at count 1, so this fails only if a procedure set another count on
			// a main-hand stack.
			assertTrue(mobs.stream().allMatch(mob -> mob.hands.values().stream().allMatch(stack -> stack.count == 1)));
		}
	}

	@Test
	void undeadEffects() throws Exception {
		for (MobType type : List.of(MobType.f_21641_, MobType.f_21642_, MobType.f_21643_)) {
			List<LivingEntity> mobs = join(Difficulty.HARD, () -> new LivingEntity(type));
			assertTrue(mobs.stream().anyMatch(mob -> mob.effects.size() == 1));
			assertTrue(mobs.stream().allMatch(mob -> mob.effects.size() <= 1));
			for (LivingEntity mob : mobs) {
				for (MobEffectInstance effect : mob.effects)
					assertTrue(effect.duration == 999999 && effect.amplifier >= 0 && effect.amplifier <= 2);
			}
		}
	}

	@Test
	void creeperEffects() throws Exception {
		List<Creeper> creepers = join(Difficulty.HARD, Creeper::new);
		assertTrue(creepers.stream().anyMatch(creeper -> creeper.effects.size() == 1));
		assertTrue(creepers.stream().allMatch(creeper -> creeper.effects.size() <= 1));
		for (Creeper creeper : creepers) {
			for (MobEffectInstance effect : creeper.effects)
				assertEquals(effect.effect != MobEffects.f_19609_, effect.visible);
		}
	}

	@Test
	void onlyHardChangesAnything() throws Exception {
		List<Supplier<LivingEntity>> kinds = List.of(() -> new LivingEntity(MobType.f_21641_), () -> new LivingEntity(MobType.f_21642_),
				() -> new LivingEntity(MobType.f_21643_), () -> new Player(MobType.f_21641_), Creeper::new);
		for (Difficulty difficulty : List.of(Difficulty.PEACEFUL, Difficulty.EASY, Difficulty.NORMAL)) {
			for (Supplier<LivingEntity> kind : kinds)
				assertTrue(join(difficulty, kind).stream().allMatch(MobtweaksTest::unchanged), difficulty.toString());
		}
	}

	@Test
	void otherEntitiesGetNothing() throws Exception {
		// A new MobType() is equal by identity to none of the constants, so even on HARD such a
		// mob must stay unchanged.
		assertTrue(join(Difficulty.HARD, () -> new LivingEntity(new MobType())).stream().allMatch(MobtweaksTest::unchanged));
		LevelAccessor hard = () -> Difficulty.HARD;
		// Each procedure is called with a null entity, and the test passes only if none of them
		// throws.
		ArmoredZombiesProcedure.execute(hard, null);
		SkeletonProcedure.execute(hard, null);
		UndeadMobsWithEffectsProcedure.execute(hard, null);
		NiceCreepersProcedure.execute(hard, null);
	}

	@Test
	void playerArmourLandsAtItsSlotsIndex() throws Exception {
		Map<Item, EquipmentSlot> slots = new HashMap<>();
		// Items are keyed by identity, because Item does not override equals, and a later mob's
		// slot overwrites an earlier one for the same item.
		for (LivingEntity mob : join(Difficulty.HARD, () -> new LivingEntity(MobType.f_21641_)))
			mob.equipment.forEach((slot, stack) -> slots.put(stack.item, slot));
		// List order matches the inventory's armour indexes, 0 feet to 3 head, so indexOf gives
		// the expected index; a CHEST item must sit at index 2.
		List<EquipmentSlot> indexes = List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD);
		boolean anyArmour = false;
		for (Player player : join(Difficulty.HARD, () -> new Player(MobType.f_21641_))) {
			List<ItemStack> armour = player.m_150109_().f_35975_;
			int pieces = 0;
			for (int i = 0; i < armour.size(); i++) {
				if (armour.get(i) != null) {
					pieces++;
					EquipmentSlot slot = slots.get(armour.get(i).item);
					// An item never seen on any of the 500 mobs has no known slot, so it passes
					// unchecked.
					assertTrue(slot == null || indexes.indexOf(slot) == i, armour.get(i).toString());
				}
			}
			// This flag keeps the test from passing when no player got any armour at all.
			anyArmour |= pieces > 0;
			// The main-hand item marks the inventory changed too
			assertEquals(pieces + player.hands.size(), player.m_150109_().changes);
		}
		assertTrue(anyArmour);
	}
}
