/*
 * Notification icon built from a texture location and a number. The of overloads lead to the
 * four-argument ResourceLocation factory, converting strings to ResourceLocation and filling in a
 * default amount of 0, a null rarity or a null name. drawInto draws the texture as a square
 * centred on x and, when the amount exceeds 1, prints it at the lower-right corner in the same
 * layout as the item-stack icon. Defaults and drawing values come from a static table filled when
 * the class initialises.
 */
package ru.quateria.notifyadvanced.notify.icons;

import net.minecraft.util.ResourceLocation;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.notifyadvanced.notify.RewardRarity;

public class AdvancedNotifyIconTexture implements IAdvancedNotifyIcon {

    private final AdvancedPair<String, String> name;
    private final RewardRarity rarity;

    /**
     * Index 0 is the default amount and 1 the threshold for showing the amount. Index 2 is passed
     * to getStringHeight, and 3 and 4 are the two values passed to drawShadowText after the text
     * size.
     */
    private static int[] drawConstants;

    public static AdvancedNotifyIconTexture of(String location, int amount, AdvancedPair<String, String> name) {

        return of(new ResourceLocation(location), amount, name);

    }

    public static AdvancedNotifyIconTexture of(ResourceLocation location, AdvancedPair<String, String> name) {

        // The default amount 0 is not above the threshold 1, so icons made without an amount never
        // show a number.
        return of(location, drawConstants[0], name);

    }

    @Override
    public AdvancedPair<String, String> getName() {

        return name;
    }

    static {

        // Runs at class initialisation, before any static factory can read drawConstants for a
        // default amount.
        initConstants();

    }

    public static AdvancedNotifyIconTexture of(ResourceLocation location, RewardRarity rarity, AdvancedPair<String, String> name) {

        return of(location, drawConstants[0], rarity, name);

    }

    private static void initConstants() {

        drawConstants = new int[5];

        drawConstants[0] = 0;

        drawConstants[1] = 1;

        drawConstants[2] = -1;

        drawConstants[3] = 0xFFFFFF;

        drawConstants[4] = 0x3F3F3F;

    }

    public static AdvancedNotifyIconTexture of(ResourceLocation location, int amount, RewardRarity rarity, AdvancedPair<String, String> name) {

        return new AdvancedNotifyIconTexture(location, amount, rarity, name);
    }

    public static AdvancedNotifyIconTexture of(ResourceLocation location) {

        // Passes null as the name, so getName returns null for icons built this way, and the
        // amount defaults to 0.
        return of(location, (AdvancedPair<String, String>) null);

    }

    @Override
    public void drawInto(float x, float y) {

        Invoke.client(() -> {

            float size = ScaleGui.get(200F * 0.75F);

            // Same geometry as the item icon: a square of side ScaleGui.get(150) whose top-left
            // corner is at x - size/2, y.
            RenderUtils.drawRect(x - size / 2F, y, size, size, location);

            // An amount of 1 or less, including the default 0, leaves only the texture drawn.
            if (isGreater(amount, drawConstants[1])) {

                float textSize = ScaleGui.get(40F);

                // Text height is measured with the same font and size, so the number's bottom
                // lands textSize/8 above the icon's bottom edge, starting at its right edge.
                CustomFontRenderer.drawShadowText(FontTypes.minecraftRus, String.valueOf(amount), x + size / 2F, y + size - CustomFontRenderer.getStringHeight(FontTypes.minecraftRus, String.valueOf(amount), drawConstants[2], textSize) - textSize / 8F, textSize, drawConstants[3], drawConstants[4], ScaleGui.get(3F), ScaleGui.get(3F), PlaceType.LEFT);

            }
        });

    }

    public static AdvancedNotifyIconTexture of(String location) {

        return of(new ResourceLocation(location));

    }

    private final ResourceLocation location;
    private final int amount;

    public static AdvancedNotifyIconTexture of(String location, int amount, RewardRarity rarity, AdvancedPair<String, String> name) {

        return of(new ResourceLocation(location), amount, rarity, name);
    }

    @Override
    public RewardRarity getRarity() {

        return rarity;
    }

    public static AdvancedNotifyIconTexture of(String location, AdvancedPair<String, String> name) {

        return of(new ResourceLocation(location), name);

    }

    private static boolean isGreater(int a, int b) {

        return a > b;

    }

    public static AdvancedNotifyIconTexture of(ResourceLocation location, int amount, AdvancedPair<String, String> name) {

        // Rarity defaults to null here, so getRarity returns null for this path.
        return of(location, amount, null, name);

    }

    public static AdvancedNotifyIconTexture of(String location, RewardRarity rarity, AdvancedPair<String, String> name) {

        return of(new ResourceLocation(location), rarity, name);

    }

    public AdvancedNotifyIconTexture(ResourceLocation location, int amount, RewardRarity rarity, AdvancedPair<String, String> name) {

        this.location = location;
        this.amount = amount;
        this.rarity = rarity;
        this.name = name;

    }


}
