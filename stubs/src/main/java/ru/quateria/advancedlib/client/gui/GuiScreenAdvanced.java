// Stand-in for the maker's GuiScreenAdvanced (ru.quateria.advancedlib, not served): a screen that keeps the
// mouse position and its last left click; drawing it updates ScaleGui.
package ru.quateria.advancedlib.client.gui;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiScreenAdvanced extends GuiScreen {
    protected int mouseX;
    protected int mouseY;
    private boolean clicked;

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        ScaleGui.update(ScaleGui.FULL_HD);
    }

    /** A mouse click: a left click is answered once by isClicked. */
    public void handleClick(int mouseX, int mouseY, int mouseButton) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.clicked = mouseButton == 0;
    }

    /** Whether the mouse is on the rectangle, grown by indent on each side. */
    public boolean isHover(float x, float y, float width, float height, int indent) {
        return mouseX >= x - indent && mouseX <= x + width + indent && mouseY >= y - indent && mouseY <= y + height + indent;
    }

    public boolean isClicked() {
        boolean wasClicked = clicked;
        clicked = false;
        return wasClicked;
    }
}
