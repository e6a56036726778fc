// Stand-in for the maker's RenderUtils (ru.quateria.advancedlib, not served), the renderer: each draw call
// prints one line with its kind, its position after the GL11 translation, and its size, colour or resource.
package ru.quateria.advancedlib.client.utils;

import java.awt.Color;
import java.util.Locale;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderUtils {

    /** Prints one drawn thing at x, y moved by the current translation. */
    public static void print(String kind, float x, float y, String what) {
        float[] translation = GL11.translation();
        System.out.println(String.format(Locale.ROOT, "%s %.1f,%.1f %s", kind, x + translation[0], y + translation[1], what));
    }

    private static String size(float width, float height) {
        return String.format(Locale.ROOT, "%.1fx%.1f", width, height);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float alpha) {
        print("rect", x, y, size(width, height) + String.format(Locale.ROOT, " #%06x %.1f", color.getRGB() & 0xFFFFFF, alpha));
    }

    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color, float alpha) {
        drawColoredRectWidthHeight(x1, y1, x2 - x1, y2 - y1, color, alpha);
    }

    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color) {
        drawColoredRect(x1, y1, x2, y2, color, 1.0f);
    }

    /** A rectangle with rounded corners. */
    public static void drawRectangleNoEdges(float x, float y, float width, float height, float radius, Color color, float alpha, boolean filled) {
        drawColoredRectWidthHeight(x, y, width, height, color, alpha);
    }

    public static void drawRect(float x, float y, float width, float height, ResourceLocation texture) {
        print("texture", x, y, size(width, height) + " " + texture);
    }

    /** Draws the part u, v, uWidth, vHeight of a texture of textureWidth x textureHeight. */
    public static void drawSelectedRect(float x, float y, float width, float height, float u, float v, float uWidth, float vHeight, float textureWidth, float textureHeight, ResourceLocation texture) {
        drawRect(x, y, width, height, texture);
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float width, float height) {
        print("item", x, y, size(width, height) + " " + stack.func_82833_r());
    }
}
