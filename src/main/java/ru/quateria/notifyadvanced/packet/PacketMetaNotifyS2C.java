/*
 * Carries a notification from server to client and rebuilds it there. The nine constructor values
 * sit in final fields. On arrival, onReceive passes them to AdvancedNotify, sets the appearance
 * and disappearance animations with their times, then queues the result for display.
 */
package ru.quateria.notifyadvanced.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.quateria.notifyadvanced.notify.AdvancedNotify;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;

/**
 * ElegantPacket marks the class for the networking library, and Lombok's Data adds getters,
 * equals, hashCode and toString over the final fields.
 */
@ElegantPacket
@Data
public final class PacketMetaNotifyS2C implements ServerToClientPacket {

    private final String title;
    private final List<String> description;

    private final boolean drawRays;
    private final boolean canHide;
    private final int lifeTime;

    private final TypeNotifyAnimation typeManifestation;
    private final int timeManifestation;

    private final TypeNotifyAnimation typeDisappearance;
    private final int timeDisappearance;

    public PacketMetaNotifyS2C(String title, List<String> description, boolean drawRays, boolean canHide, int lifeTime, TypeNotifyAnimation typeManifestation, int timeManifestation, TypeNotifyAnimation typeDisappearance, int timeDisappearance) {
        this.title = title;
        this.description = description;
        this.drawRays = drawRays;
        this.canHide = canHide;
        this.lifeTime = lifeTime;
        this.typeManifestation = typeManifestation;
        this.timeManifestation = timeManifestation;
        this.typeDisappearance = typeDisappearance;
        this.timeDisappearance = timeDisappearance;
    }

    @Override
    public void onReceive(Minecraft mc) {
        // Runs on the client side with the Minecraft instance; addToQueue is called last, so the
        // notification is queued only after both animations and their times are set.
        AdvancedNotify.of(title, description, lifeTime, canHide, drawRays)
                .setTypeManifestation(typeManifestation, timeManifestation)
                .setTypeDisappearance(typeDisappearance, timeDisappearance)
                .addToQueue();
    }

}
