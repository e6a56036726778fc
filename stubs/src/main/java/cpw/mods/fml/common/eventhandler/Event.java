// Stand-in for FML's Event (the Minecraft 1.7.10 Forge host, not served): what an EventBus posts.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
