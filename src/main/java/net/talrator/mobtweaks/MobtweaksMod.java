package net.talrator.mobtweaks;

import net.minecraftforge.fml.common.Mod;

// The procedures register themselves with @Mod.EventBusSubscriber
@Mod("mobtweaks")
public class MobtweaksMod {
}
