/*
 * A preview notification that draws in place and is never queued: addToQueue returns the instance
 * and delete does nothing. simulateManifestation and simulateDisappearance rebuild their animation
 * from currentMillis and set state to 1 or 3. drawWait lays out a centred row of reward cards,
 * then the title, the description lines and an optional hide hint with a shrinking countdown bar,
 * placing each block below the last. When a lifetime other than -1 has run out while state is 2,
 * initMillis is reset, so the wait phase restarts instead of ending.
 */
package ru.quateria.notifyadvanced.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.AdvancedScaledSize;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.notifyadvanced.notify.AdvancedNotify;
import ru.quateria.notifyadvanced.notify.RewardRarity;
import ru.quateria.notifyadvanced.notify.icons.IAdvancedNotifyIcon;

public class AdvancedNotifyDemo extends AdvancedNotify {

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private static int compareFloat(float a, float b) {
        // Returns 1, 0 or -1; a NaN operand yields -1.
        return (a > b) ? " ".length() : ((a == b) ? 0 : -" ".length());
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    public void simulateDisappearance() {
        this.typeDisappearance.rebuild(this.currentMillis);
        this.state = (short)intConstants[1];
    }

    /**
     * The translation is undone by the pop, so callers' matrices are left unchanged.
     */
    public void render(float x, float y) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        this.render();
        GL11.glPopMatrix();
    }

    private static int compareLong(long a, long b) {
        return (a < b) ? -" ".length() : ((a == b) ? 0 : " ".length());
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    public void simulateManifestation() {
        this.typeManifestation.rebuild(this.currentMillis);
        this.state = (short)intConstants[0];
    }

    @Override
    protected void delete() {
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initIntConstants() {
        // Holds 1, 3, 0, -1 and 2: state values, index 0, and -1 marking an endless lifetime.
        intConstants = new int[5];
        intConstants[0] = " ".length();
        intConstants[1] = "   ".length();
        // 0x55 ^ 0x41 and 0x30 ^ 0x24 are both 0x14, so 0x14 & ~0x14 gives 0.
        intConstants[2] = (0x55 ^ 0x41) & ~(0x30 ^ 0x24);
        intConstants[3] = -" ".length();
        intConstants[4] = "  ".length();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Base64-decodes the input, then XORs each char with the key, cycling the key via j % key
     * length.
     */
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder r = new StringBuilder();
        char[] k = key.toCharArray();
        int j = intConstants[2];
        final char[] charArray;
        final int length = (charArray = s.toCharArray()).length;

        for (int i = intConstants[2]; isLessThan(i, length); ++i) {
            final char c = charArray[i];
            r.append((char)(c ^ k[j % k.length]));
            ++j;
        }

        return String.valueOf(r);
    }

    @Override
    protected void drawWait() {
        // startY grows past each drawn block, so later blocks stack under earlier ones.
        float startY = this.notifyPosY.get();

        if (isNonZero(this.drawRays ? 1 : 0)) {
            this.drawRays(1.0f);
            // Rotation advances 0.02 degrees per elapsed millisecond and wraps at 360; a 50 ms
            // frame turns the rays 1 degree.
            this.raysRotation = (this.raysRotation + (this.currentMillis - this.lastMillis) * 0.02f) % 360.0f;
        }

        final int size = this.getIcons().size();
        if (isPositive(size)) {
            final boolean hasAnyName = this.hasNamedIcons();

            final float cardWidth = this.cardWidth.get();
            // The extra height applies to every card if any icon has a name, so the cards in a row
            // keep one height.
            final float cardHeight = this.cardHeight.get() + (hasAnyName ? this.cardHeightAdd.get() : 0.0f);
            final float cardSpace = this.cardSpace.get();
            // Starts half the row's span left of centre; 3 cards 40 wide with 10 spacing start at
            // centre - 50, then step to centre and centre + 50.
            float currentX = ScaleGui.screenCenterX - (size - intConstants[0]) * (cardSpace + cardWidth) / 2.0f;

            for (int i = intConstants[2]; isLessThan(i, size); ++i) {
                final IAdvancedNotifyIcon icon = this.getIcons().get(i);
                final RewardRarity rarity = icon.getRarity();
                RenderUtils.drawRectangleNoEdges(currentX - cardWidth / 2.0f, startY, cardWidth, cardHeight, ScaleGui.get(10.0f), Color.BLACK, 0.6f, intConstants[0] != 0);
                icon.drawInto(currentX, startY + ScaleGui.get(25.0f));
                // Rarity is drawn unless it is null or its id equals stringConstants[0].
                if (isNotNull(rarity) && isZero(rarity.getId().equals(stringConstants[intConstants[2]]) ? 1 : 0)) {
                    this.drawRarity(rarity, currentX, startY);
                }

                final AdvancedPair<String, String> name = icon.getName();
                if (isNotNull(name)) {
                    this.drawName(name, currentX, startY);
                }
                currentX += cardWidth + cardSpace;
            }
            startY += cardHeight + this.interlineSpace.get();
        }
        if (isNotNull(this.title)) {
            startY += this.drawBoxTextCenter(startY, this.title, this.titleFontSize.get()).height + this.interlineSpace.get();
        }
        if (isNotNull(this.description)) {
            for (final String s : this.description) {
                startY += this.drawBoxTextCenter(startY, s, this.descriptionFontSize.get()).height + this.interlineSpace.get();
            }
        }
        if (isNonZero(this.canHide ? 1 : 0)) {
            final AdvancedScaledSize hideSize = this.drawBoxTextCenter(startY, this.hideText, this.hideTextFontSize.get());
            startY += hideSize.height;
            // A lifetime of -1 means no expiry, so the countdown bar is skipped.
            if (isNotEqual(this.getLifeTime(), intConstants[3])) {
                // The bar shrinks with elapsed time; with a lifetime of 1000 and 250 ms gone, it
                // spans 0.75 of the hint width.
                final float width = hideSize.width * (1.0f - (this.currentMillis - this.initMillis) / (float)this.getLifeTime());
                // Once the time has run out the width is zero or negative, and nothing is drawn.
                if (isPositive(compareFloat(width, 0.0f))) {
                    RenderUtils.drawColoredRectWidthHeight(ScaleGui.screenCenterX - hideSize.width / 2.0f, startY, width, ScaleGui.get(4.0f), Color.WHITE, 1.0f);
                }
            }
        }
        // The state must be 2 for the reset; in other states an expired lifetime leaves initMillis
        // as it is.
        if (isNotEqual(this.getLifeTime(), intConstants[3]) && isPositive(compareLong(this.currentMillis - this.initMillis, this.getLifeTime())) && isEqual(this.state, intConstants[4])) {
            this.initMillis = this.currentMillis;
        }
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    @Override
    public void render() {
        // drawContent runs inside its own matrix push and pop, so its GL transforms do not leak
        // out.
        GL11.glPushMatrix();
        this.drawContent();
        GL11.glPopMatrix();
    }

    @Override
    public AdvancedNotify addToQueue() {
        return this;
    }

    private static void initStringConstants() {
        // intConstants[0] is 1, so only slot 0 exists.
        stringConstants = new String[intConstants[0]];

        stringConstants[intConstants[2]] = decodeXor("", "");

    }
}
