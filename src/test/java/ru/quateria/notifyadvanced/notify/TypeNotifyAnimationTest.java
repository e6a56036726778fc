/*
 * Calls the animation steps directly and reads back the GL translation each one applied. It checks
 * exact name lookup, the cases that finish at once, and the four slides at their start, middle and
 * end.
 */
package ru.quateria.notifyadvanced.notify;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.client.utils.AdvancedScaledSize;

class TypeNotifyAnimationTest {
    private static final AdvancedScaledSize SIZE = new AdvancedScaledSize(400, 300);
    private static final float POS_Y = 120;

    /**
     * Returns the x and y of the current translation and then resets it, so each check sees only
     * the last update's move.
     */
    private static float[] moved() {
        float[] translation = GL11.translation();
        GL11.glLoadIdentity();
        return new float[]{translation[0], translation[1]};
    }

    @Test
    void findTakesExactNamesOnly() {
        assertSame(TypeNotifyAnimation.LEFT, TypeNotifyAnimation.find("LEFT"));
        assertNull(TypeNotifyAnimation.find("left"));
        assertNull(TypeNotifyAnimation.find("UP"));
    }

    @Test
    void passAndATimeOfZeroFinishAtOnceWithoutMoving() {
        GL11.glLoadIdentity();
        TypeNotifyAnimation.PASS.rebuild(1000);
        // PASS finishes at once both ways, and so does TOP with a time of 0, without translating.
        assertTrue(TypeNotifyAnimation.PASS.updateManifestation(SIZE, POS_Y, 1000, 500));
        assertTrue(TypeNotifyAnimation.PASS.updateDisappearance(SIZE, POS_Y, 1000, 500));
        TypeNotifyAnimation.TOP.rebuild(1000);
        assertTrue(TypeNotifyAnimation.TOP.updateManifestation(SIZE, POS_Y, 1000, 0));
        assertArrayEquals(new float[2], moved());
    }

    @Test
    void aSlideStartsOffScreenOnItsSideAndIsDoneOnlyAfterItsTime() {
        // 1920x1080: a 400x300 notification at y 120 spans x 760 to 1160 and y 120 to 420
        float[][] offScreen = {{0, 960}, {0, -420}, {-1160, 0}, {1160, 0}};
        TypeNotifyAnimation[] sides = {TypeNotifyAnimation.BOTTOM, TypeNotifyAnimation.TOP, TypeNotifyAnimation.LEFT, TypeNotifyAnimation.RIGHT};
        for (int i = 0; i < sides.length; i++) {
            TypeNotifyAnimation side = sides[i];
            // Halfway through the 200 ms the share is 0.5, so the offset is half the full one, for
            // example 480 for BOTTOM.
            float[] half = {offScreen[i][0] / 2, offScreen[i][1] / 2};
            // Each slide restarts at 1000 because the start time lives on the constant, and the
            // previous run left it set.
            side.rebuild(1000);
            assertFalse(side.updateManifestation(SIZE, POS_Y, 1000, 200), side + " in");
            assertArrayEquals(offScreen[i], moved(), side + " in");
            assertFalse(side.updateManifestation(SIZE, POS_Y, 1100, 200), side + " in");
            assertArrayEquals(half, moved(), side + " in");
            // At 1200 the progress reaches 1, so it reports done and no offset remains.
            assertTrue(side.updateManifestation(SIZE, POS_Y, 1200, 200), side + " in");
            assertArrayEquals(new float[2], moved(), side + " in");

            side.rebuild(1000);
            assertFalse(side.updateDisappearance(SIZE, POS_Y, 1000, 200), side + " out");
            assertArrayEquals(new float[2], moved(), side + " out");
            // Leaving, the offset starts at none and ends at the full off-screen one.
            assertTrue(side.updateDisappearance(SIZE, POS_Y, 1200, 200), side + " out");
            assertArrayEquals(offScreen[i], moved(), side + " out");
        }
    }
}
