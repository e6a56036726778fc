/*
 * Slides a notification on or off screen by applying one GL translation per frame, sized from the
 * screen centre and the notification's place and size. rebuild stamps the start time. Each later
 * updateManifestation or updateDisappearance call then works out the elapsed share of the given
 * time and reports whether the slide is done. PASS, and a time of zero or less, move nothing and
 * finish at once.
 */
package ru.quateria.notifyadvanced.notify;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.utils.AdvancedScaledSize;

public enum TypeNotifyAnimation {
    BOTTOM, TOP, LEFT, RIGHT, PASS;

    /**
     * This is held on the enum constant itself, so every notification using the same constant
     * shares one start time. rebuild must run before the updates of a new slide.
     */
    private long startMillis;

    // Maps TypeNotifyAnimation constants to switch case labels.
    private static final int[] SWITCH_MAP;
    private static int[] intTable;

    private static void initIntTable() {
        intTable = new int[4];
        intTable[0] = 1;
        intTable[1] = 2;
        intTable[2] = 3;
        intTable[3] = 59 ^ 63;
    }

    static {
        initIntTable();
        SWITCH_MAP = new int[TypeNotifyAnimation.values().length];
        try {
            SWITCH_MAP[TypeNotifyAnimation.BOTTOM.ordinal()] = intTable[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            SWITCH_MAP[TypeNotifyAnimation.TOP.ordinal()] = intTable[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            SWITCH_MAP[TypeNotifyAnimation.LEFT.ordinal()] = intTable[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            SWITCH_MAP[TypeNotifyAnimation.RIGHT.ordinal()] = intTable[3];
        } catch (NoSuchFieldError ignored) {
        }
    }

    /**
     * Matches only the exact, case-sensitive constant name and gives null for anything else, where
     * valueOf would throw.
     */
    public static TypeNotifyAnimation find(final String name) {
        for (final TypeNotifyAnimation type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public void rebuild(final long currentMillis) {
        this.startMillis = currentMillis;
    }

    public boolean updateManifestation(final AdvancedScaledSize notifySize, final float notifyPosY, final long currentMillis, final int time) {
        return this.update(notifySize, notifyPosY, currentMillis, time, false);
    }

    public boolean updateDisappearance(final AdvancedScaledSize notifySize, final float notifyPosY, final long currentMillis, final int time) {
        return this.update(notifySize, notifyPosY, currentMillis, time, true);
    }

    /* moves the notification from its place towards its side, fully off screen at share 1 */
    private boolean update(final AdvancedScaledSize notifySize, final float notifyPosY, final long currentMillis, final int time, final boolean leaving) {
        if (this == PASS || time <= 0) {
            return true;
        }
        // Elapsed share of the time, capped at 1. Arriving, the offset shrinks from full to none;
        // leaving, it grows from none to full.
        final float progress = Math.min(1.0f, (currentMillis - this.startMillis) / (float)time);
        final float share = leaving ? progress : 1.0f - progress;
        switch (SWITCH_MAP[this.ordinal()]) {
            case 1: {
                // Take a screen centre of 960,540 and a 400x300 notification at y 120. A full
                // share moves it down 1080 - 120 = 960 here and up 120 + 300 = 420 in the next
                // case. In the last two cases it moves 960 + 200 = 1160 sideways.
                GL11.glTranslatef(0.0f, share * (ScaleGui.screenCenterY * 2.0f - notifyPosY), 0.0f);
                break;
            }
            case 2: {
                GL11.glTranslatef(0.0f, -share * (notifyPosY + notifySize.height), 0.0f);
                break;
            }
            case 3: {
                GL11.glTranslatef(-share * (ScaleGui.screenCenterX + notifySize.width / 2.0f), 0.0f, 0.0f);
                break;
            }
            case 4: {
                GL11.glTranslatef(share * (ScaleGui.screenCenterX + notifySize.width / 2.0f), 0.0f, 0.0f);
                break;
            }
        }
        return progress >= 1.0f;
    }
}
