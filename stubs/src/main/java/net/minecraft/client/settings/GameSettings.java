// Stand-in for Minecraft's GameSettings (the Minecraft 1.7.10 host, not served).
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    /** F3 debug screen shown. */
    public boolean field_74330_P;
    /** The player-list key, Tab. */
    public final KeyBinding field_74321_H = new KeyBinding(Keyboard.KEY_TAB);
}
