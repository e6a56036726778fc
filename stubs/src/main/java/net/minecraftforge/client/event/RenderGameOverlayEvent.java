// Stand-in for Forge's RenderGameOverlayEvent (the Minecraft 1.7.10 Forge host, not served): posted while the HUD is drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public enum ElementType {
        ALL, HOTBAR, PLAYER_LIST
    }

    /** Posted before an element of the HUD is drawn. */
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) {
            super(type);
        }
    }
}
