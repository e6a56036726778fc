/*
 * Notification icon that shows an item stack. Static factories fill in a missing rarity with null,
 * and a missing name by splitting the stack's display string. drawInto renders the item as a
 * square centred on x and, for counts above one, prints the count at its lower-right corner.
 * Drawing values live in a static table filled once when the class initialises.
 */
package ru.quateria.notifyadvanced.notify.icons;

import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.NameUtils;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.notifyadvanced.notify.RewardRarity;

public class AdvancedNotifyIconStack implements IAdvancedNotifyIcon {

    private final RewardRarity rarity;

    /**
     * Filled by initConstants from the static block. Index 0 is the count threshold, 1 is passed
     * to getStringHeight, and 2 and 3 are the two values passed to drawShadowText after the text
     * size.
     */
    private static int[] drawConstants;

    public static AdvancedNotifyIconStack of(ItemStack stack, RewardRarity rarity) {

        // The name comes from NameUtils.splitItemName applied to stack.func_82833_r(), so a null
        // stack fails here before anything is constructed.
        return of(stack, rarity, NameUtils.splitItemName(stack.func_82833_r()));

    }

    static {

        initConstants();

    }

    private final ItemStack stack;

    private final AdvancedPair<String, String> name;

    public AdvancedNotifyIconStack(ItemStack stack, RewardRarity rarity, AdvancedPair<String, String> name) {

        this.stack = stack;
        this.rarity = rarity;
        this.name = name;
    }

    public static AdvancedNotifyIconStack of(ItemStack stack, RewardRarity rarity, AdvancedPair<String, String> name) {

        return new AdvancedNotifyIconStack(stack, rarity, name);
    }

    @Override
    public RewardRarity getRarity() {

        return rarity;
    }

    public static AdvancedNotifyIconStack of(ItemStack stack, AdvancedPair<String, String> name) {

        return of(stack, null, name);

    }

    @Override
    public void drawInto(float x, float y) {

        Invoke.client(() -> {

            // Icon side is ScaleGui.get(150); if the scale leaves values unchanged, the item spans
            // x-75 to x+75 horizontally and y to y+150 vertically.
            float size = ScaleGui.get(200F * 0.75F);

            RenderUtils.drawGuiItem(stack, x - size / 2F, y, size, size);

            // Count text appears only when field_77994_a is above 1, so a single item, or a zero
            // or negative count, draws the item alone.
            if (isGreater(stack.field_77994_a, drawConstants[0])) {

                float textSize = ScaleGui.get(40F);

                // The number starts at the icon's right edge with PlaceType.LEFT, and its bottom
                // sits textSize/8 above the icon's bottom edge; with textSize 40 that gap is 5.
                CustomFontRenderer.drawShadowText(FontTypes.minecraftRus, String.valueOf(stack.field_77994_a), x + size / 2F, y + size - CustomFontRenderer.getStringHeight(FontTypes.minecraftRus, String.valueOf(stack.field_77994_a), drawConstants[1], textSize) - textSize / 8F, textSize, drawConstants[2], drawConstants[3], ScaleGui.get(3F), ScaleGui.get(3F), PlaceType.LEFT);

            }

        });

    }

    @Override
    public AdvancedPair<String, String> getName() {

        return name;
    }

    private static boolean isGreater(int a, int b) {

        return a > b;

    }

    public static AdvancedNotifyIconStack of(ItemStack stack) {

        // The cast selects of(ItemStack, RewardRarity) over of(ItemStack, AdvancedPair), which
        // would be ambiguous for a bare null, so the name is still derived from the stack.
        return of(stack, (RewardRarity) null);

    }

    private static void initConstants() {

        drawConstants = new int[4];

        drawConstants[0] = 1;

        drawConstants[1] = -1;

        drawConstants[2] = 0xFFFFFF;

        drawConstants[3] = 0x3F3F3F;

    }


}
