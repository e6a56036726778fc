// Stand-in for the maker's ScaleGui (ru.quateria.Utils, not served): scales 1920x1080 design values to the display.
package ru.quateria.Utils.gui.drawmodule;

import net.minecraft.client.Minecraft;

import ru.quateria.advancedlib.client.utils.AdvancedScaledSize;

public class ScaleGui {
    public static final AdvancedScaledSize FULL_HD = new AdvancedScaledSize(1920, 1080);
    public static float screenCenterX;
    public static float screenCenterY;
    private static float factor;

    static {
        update(FULL_HD);
    }

    /** Recomputes the scale and the screen's centre from the display size, for the given design size. */
    public static void update(AdvancedScaledSize design) {
        Minecraft mc = Minecraft.func_71410_x();
        factor = Math.min(mc.field_71443_c / design.width, mc.field_71440_d / design.height);
        screenCenterX = mc.field_71443_c / 2.0f;
        screenCenterY = mc.field_71440_d / 2.0f;
    }

    public static float get(float value) {
        return value * factor;
    }
}
