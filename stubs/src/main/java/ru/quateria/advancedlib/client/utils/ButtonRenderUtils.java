// Stand-in for the maker's ButtonRenderUtils (ru.quateria.advancedlib, not served): draws a button and answers whether the mouse is on it.
package ru.quateria.advancedlib.client.utils;

import java.awt.Color;

import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;

public class ButtonRenderUtils {
    public static boolean drawButton(GuiScreenAdvanced gui, float x, float y, float width, float height, int radius, Color color) {
        RenderUtils.drawRectangleNoEdges(x, y, width, height, radius, color, 1.0f, true);
        return gui.isHover(x, y, width, height, 0);
    }
}
