// Stand-in for Minecraft's GuiScreen (the Minecraft 1.7.10 host, not served): a screen's size, drawing and typed keys.
package net.minecraft.client.gui;

public class GuiScreen {
    public int field_146294_l;
    public int field_146295_m;

    /** Draws the screen. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** A key typed while the screen is open. */
    protected void func_73869_a(char typedChar, int keyCode) {
    }
}
