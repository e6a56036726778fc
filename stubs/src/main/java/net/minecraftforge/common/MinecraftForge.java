// Stand-in for Forge's MinecraftForge (the Minecraft 1.7.10 Forge host, not served): the game's event bus.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
