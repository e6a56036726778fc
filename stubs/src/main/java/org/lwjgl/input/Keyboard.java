// Stand-in for LWJGL's Keyboard (a device, not rebuilt): a key is down while the launcher's input holds it.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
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
