// Stand-in for the maker's CustomFontRenderer (ru.quateria.advancedlib, not served), the renderer: a character
// is half the size wide, a line is the size high; drawn text is printed through RenderUtils.print. Null text
// measures 0 and draws nothing.
package ru.quateria.advancedlib.client.fonts;

import java.util.Locale;

import ru.quateria.advancedlib.client.utils.RenderUtils;

/**
 * Every draw overload passes to draw, which ignores the font and the shadow and alpha arguments,
 * and prints the text with its left edge, size and colour.
 */
public class CustomFontRenderer {

    public static float getStringWidth(FontTypes font, String text, float size) {
        return text == null ? 0.0f : text.length() * size / 2.0f;
    }

    public static float getStringWidthNoColor(FontTypes font, String text, float size) {
        return getStringWidth(font, text, size);
    }

    public static float getStringHeight(FontTypes font, String text, int wrapWidth, float size) {
        return text == null ? 0.0f : size;
    }

    public static void drawShadowText(FontTypes font, String text, float x, float y, float size, int color, float shadowX, float shadowY, PlaceType place, float alpha, float shadowAlpha) {
        draw(font, text, x, y, size, color, place);
    }

    public static void drawShadowText(FontTypes font, String text, float x, float y, float size, int color, int shadowColor, float shadowX, float shadowY, PlaceType place) {
        draw(font, text, x, y, size, color, place);
    }

    public static void drawStringNoColor(FontTypes font, String text, float x, float y, float size) {
        draw(font, text, x, y, size, 0xFFFFFF, PlaceType.DEFAULT);
    }

    private static void draw(FontTypes font, String text, float x, float y, float size, int color, PlaceType place) {
        if (text == null) {
            return;
        }
        float width = getStringWidth(font, text, size);
        float left = place == PlaceType.CENTERED ? x - width / 2.0f : place == PlaceType.LEFT ? x - width : x;
        RenderUtils.print("text", left, y, String.format(Locale.ROOT, "\"%s\" %.1f #%06x", text, size, color & 0xFFFFFF));
    }
}
