// Stand-in for LWJGL's Keyboard (a device, not rebuilt): a key is down while the launcher's input holds it.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_R = 19;
    public static final int KEY_RETURN = 28;
    public static final int KEY_F3 = 61;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_DELETE = 211;

    private static final Set<Integer> held = new HashSet<>();

    public static boolean isKeyDown(int key) {
        return held.contains(key);
    }

    /** Holds or releases a key (the launcher's "hold N" and "release N"). */
    public static void setKeyDown(int key, boolean down) {
        if (down) {
            held.add(key);
        } else {
            held.remove(key);
        }
    }
}
