/*
 * Sends a full packet through sendToServer and checks the server side. An operator's packet comes
 * back as a queued notification with every field as sent, anyone else's queues nothing, and both
 * get a chat reply.
 */
package ru.quateria.notifyadvanced.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.notifyadvanced.Game;
import ru.quateria.notifyadvanced.notify.AdvancedNotify;
import ru.quateria.notifyadvanced.notify.IAdvancedNotify;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;

class PacketTest {

    @BeforeEach
    void reset() {
        Game.reset();
    }

    private static String send() {
        // Every field has its own value, so a field read into the wrong place or in the wrong
        // order would fail the checks.
        return Game.capture(() -> new PacketMetaNotifyC2S("Title", Arrays.asList("one", "two"), true, false, 1234, TypeNotifyAnimation.TOP, 11, TypeNotifyAnimation.RIGHT, 22).sendToServer());
    }

    @Test
    void anOperatorsPacketComesBackQueuedWithEveryFieldAsSentAndAReply() {
        // Adds "Player" to the operators so the send is accepted; reset empties the list again
        // before each test.
        MinecraftServer.func_71276_C().ops.add("Player");
        String printed = send();
        assertEquals(1, AdvancedNotify.NOTIFICATIONS.size());
        IAdvancedNotify notify = AdvancedNotify.NOTIFICATIONS.get(0);
        assertEquals("Title", notify.getTitle());
        assertEquals(Arrays.asList("one", "two"), notify.getDescription());
        assertTrue(notify.isDrawRays());
        assertFalse(notify.isCanHide());
        assertEquals(1234, notify.getLifeTime());
        assertSame(TypeNotifyAnimation.TOP, notify.getTypeManifestation());
        assertEquals(11, notify.getTimeManifestation());
        assertSame(TypeNotifyAnimation.RIGHT, notify.getTypeDisappearance());
        assertEquals(22, notify.getTimeDisappearance());
        assertTrue(printed.startsWith("[chat] "));
    }

    @Test
    void anyoneElseIsRefusedAndNothingIsQueued() {
        // The operator list is empty after reset, so this sender is refused.
        String printed = send();
        assertTrue(AdvancedNotify.NOTIFICATIONS.isEmpty());
        assertTrue(printed.startsWith("[chat] "));
    }
}
