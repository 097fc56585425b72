// Stand-in for the host's type: only what this mod calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND
}
