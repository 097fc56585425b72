// Stand-in for the host's type: only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	// Armour stacks: 0 feet, 1 legs, 2 chest, 3 head; null is an empty slot
	public final List<ItemStack> f_35975_ = Arrays.asList(new ItemStack[4]);
	public int changes;

	public void m_6596_() {
		changes++;
	}
}
