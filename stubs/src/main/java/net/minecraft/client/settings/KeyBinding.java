// Stand-in for Minecraft's KeyBinding (the Minecraft 1.7.10 host, not served): a key code, pressed while Keyboard holds it.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
    private final int keyCode;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean func_151470_d() {
        return Keyboard.isKeyDown(keyCode);
    }
}
