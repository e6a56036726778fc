// Stand-in for FML's EventPriority (the Minecraft 1.7.10 Forge host, not served): listeners run from HIGHEST to LOWEST.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
