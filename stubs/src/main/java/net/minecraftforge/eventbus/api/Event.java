// Stand-in for Forge's type: only what this mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
