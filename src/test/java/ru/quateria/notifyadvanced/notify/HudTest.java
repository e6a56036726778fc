/*
 * Drives the notification queue frame by frame through Game. It covers the full life of a queued
 * notification, and R hiding only notifications that may hide, and only while they wait. It also
 * covers the cases where nothing is drawn.
 */
package ru.quateria.notifyadvanced.notify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.notifyadvanced.Game;

class HudTest {

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void aQueuedNotificationSlidesInWaitsSlidesOutLeavesAndTheNextShows() {
        // This takes 150 ms each to slide in from the bottom, wait, and slide out to the top. Each
        // 200 ms sleep lands past one of these steps.
        AdvancedNotify.of("First", "one", 150, false).setTypeManifestation(TypeNotifyAnimation.BOTTOM, 150).setTypeDisappearance(TypeNotifyAnimation.TOP, 150).addToQueue();
        AdvancedNotify.of("Second", "two").addToQueue();

        assertTrue(Game.at(Game.frame(), "\"First\"")[1] >= 1080, "starts below the screen");
        Game.sleep(200);
        float place = Game.at(Game.frame(), "\"First\"")[1];
        assertTrue(place > 120 && place < 200, "slid in to its place");
        Game.sleep(200);
        assertEquals(place, Game.at(Game.frame(), "\"First\"")[1], "waits at its place for its life time");
        Game.sleep(200);
        assertTrue(Game.at(Game.frame(), "\"First\"")[1] + 64 <= 0, "slid out above the screen");
        // One more frame is needed for the finished notification to leave the queue.
        Game.frame();
        assertEquals(1, AdvancedNotify.NOTIFICATIONS.size());
        String next = Game.frame();
        assertTrue(next.contains("\"Second\"") && !next.contains("\"First\""));
    }

    @Test
    void rHidesOnlyANotificationThatCanHideWhileItWaits() {
        // A life of -1 keeps it waiting, and false means R cannot hide it, so it survives several
        // frames with R held.
        AdvancedNotify.of("Stays", "s", -1, false).addToQueue();
        Game.frame();
        Keyboard.setKeyDown(Keyboard.KEY_R, true);
        Game.frame();
        Game.frame();
        Keyboard.setKeyDown(Keyboard.KEY_R, false);
        Game.frame();
        assertEquals(1, AdvancedNotify.NOTIFICATIONS.size());

        AdvancedNotify.NOTIFICATIONS.clear();
        AdvancedNotify hides = AdvancedNotify.of("Hides", "h", -1, true).setTypeManifestation(TypeNotifyAnimation.LEFT).setTimeManifestation(10000);
        hides.addToQueue();
        Game.frame();
        Keyboard.setKeyDown(Keyboard.KEY_R, true);
        Game.frame();
        // State 1 is the slide-in, and R does nothing until the notification is waiting.
        assertEquals(1, hides.state, "still sliding in: not hidden");
        // With no slide-in time left, the next frames finish the slide-in, see R held and hide it;
        // three frames are enough.
        hides.setTimeManifestation(0);
        Game.frame();
        Game.frame();
        Game.frame();
        assertTrue(AdvancedNotify.NOTIFICATIONS.isEmpty(), "hidden once it waits");
    }

    @Test
    void nothingIsDrawnUnderAnAdvancedScreenF3TabOrForAnotherElementAndMinusOneNeverLeaves() {
        Minecraft mc = Minecraft.func_71410_x();
        AdvancedNotify.of("Hud", "x", -1).addToQueue();
        // Each condition below is set alone and undone before the next one, and under any of them
        // the frame prints nothing.
        mc.func_147108_a(new GuiScreenAdvanced());
        assertEquals("", Game.frame());
        mc.func_147108_a(null);
        mc.field_71474_y.field_74330_P = true;
        assertEquals("", Game.frame());
        mc.field_71474_y.field_74330_P = false;
        Keyboard.setKeyDown(Keyboard.KEY_TAB, true);
        assertEquals("", Game.frame());
        Keyboard.setKeyDown(Keyboard.KEY_TAB, false);
        // Only the ALL element type draws; the other overlay elements print nothing.
        assertEquals("", Game.frame(ElementType.HOTBAR));
        assertEquals("", Game.frame(ElementType.PLAYER_LIST));

        assertTrue(Game.frame().contains("\"Hud\""));
        Game.sleep(100);
        assertTrue(Game.frame().contains("\"Hud\""));
        // A life of -1 keeps it in state 2, waiting, even after 100 ms.
        assertEquals(2, ((AdvancedNotify) AdvancedNotify.NOTIFICATIONS.get(0)).state);
    }
}
