// Stand-in for FML's FMLInitializationEvent (the Minecraft 1.7.10 Forge host, not served): the loader passes it to the mod's @Mod.EventHandler.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
