package ru.quateria.notifyadvanced.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.AdvancedScaledSize;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.notifyadvanced.notify.AdvancedNotify;
import ru.quateria.notifyadvanced.notify.RewardRarity;
import ru.quateria.notifyadvanced.notify.icons.IAdvancedNotifyIcon;

public class AdvancedNotifyDemo extends AdvancedNotify {

    private static int[] intConstants2;
    private static String[] stringConstants2;

    static {
        initIntConstants2();
        initStringConstants2();
    }

    private static int compareFloat(float a, float b) {
        return (a > b) ? " ".length() : ((a == b) ? 0 : -" ".length());
    }

    private static boolean isLessThan2(int a, int b) {
        return a < b;
    }

    public void simulateDisappearance() {
        this.typeDisappearance.rebuild(this.currentMillis);
        this.state = (short)intConstants2[1];
    }

    public void render(float x, float y) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        this.render();
        GL11.glPopMatrix();
    }

    private static int compareLong(long a, long b) {
        return (a < b) ? -" ".length() : ((a == b) ? 0 : " ".length());
    }

    private static boolean isEqual2(int a, int b) {
        return a == b;
    }

    public void simulateManifestation() {
        this.typeManifestation.rebuild(this.currentMillis);
        this.state = (short)intConstants2[0];
    }

    @Override
    protected void delete() {
    }

    private static boolean isZero2(int n) {
        return n == 0;
    }

    private static void initIntConstants2() {
        intConstants2 = new int[5];
        intConstants2[0] = " ".length();
        intConstants2[1] = "   ".length();
        intConstants2[2] = (0x55 ^ 0x41) & ~(0x30 ^ 0x24);
        intConstants2[3] = -" ".length();
        intConstants2[4] = "  ".length();
    }

    private static boolean isNotNull2(Object o) {
        return o != null;
    }

    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder r = new StringBuilder();
        char[] k = key.toCharArray();
        int j = intConstants2[2];
        final char[] charArray;
        final int length = (charArray = s.toCharArray()).length;

        for (int i = intConstants2[2]; isLessThan2(i, length); ++i) {
            final char c = charArray[i];
            r.append((char)(c ^ k[j % k.length]));
            ++j;
        }

        return String.valueOf(r);
    }

    @Override
    protected void drawWait() {
        float startY = this.notifyPosY.get();

        if (isNonZero2(this.drawRays ? 1 : 0)) {
            this.drawRays(1.0f);
            this.raysRotation = (this.raysRotation + (this.currentMillis - this.lastMillis) * 0.02f) % 360.0f;
        }

        final int size = this.getIcons().size();
        if (isPositive2(size)) {
            boolean hasAnyName = intConstants2[2] != 0;
            for (final Object thisObj : this.getIcons()) {
                final IAdvancedNotifyIcon icon = (IAdvancedNotifyIcon)thisObj;
                if (isNotNull2(icon.getName()) && (!isNull2(icon.getName().getFirst()) || isNotNull2(icon.getName().getSecond()))) {
                    hasAnyName = (intConstants2[0] != 0);
                    break;
                }
            }

            final float cardWidth = this.cardWidth.get();
            final float cardHeight = this.cardHeight.get() + (hasAnyName ? this.cardHeightAdd.get() : 0.0f);
            final float cardSpace = this.cardSpace.get();
            float currentX = ScaleGui.screenCenterX - (size - intConstants2[0]) * (cardSpace + cardWidth) / 2.0f;

            float posY = startY;
            for (int i = intConstants2[2]; isLessThan2(i, size); ++i) {
                final IAdvancedNotifyIcon icon = (IAdvancedNotifyIcon)this.getIcons().get(i);
                final RewardRarity rarity = icon.getRarity();
                RenderUtils.drawRectangleNoEdges(currentX - cardWidth / 2.0f, posY, cardWidth, cardHeight, ScaleGui.get(10.0f), Color.BLACK, 0.6f, (boolean)(intConstants2[0] != 0));
                icon.drawInto(currentX, posY + ScaleGui.get(25.0f));
                if (isNotNull2(rarity) && isZero2(rarity.getId().equals(stringConstants2[intConstants2[2]]) ? 1 : 0)) {
                    this.drawRarity(rarity, currentX, posY);
                }

                final AdvancedPair<String, String> name = icon.getName();
                if (isNotNull2(name)) {
                    this.drawName(name, currentX, posY);
                }
                currentX += cardWidth + cardSpace;
            }
            startY += cardHeight + this.interlineSpace.get();
        }
        if (isNotNull2(this.title)) {
            startY += this.drawBoxTextCenter(startY, this.title, this.titleFontSize.get()).height + this.interlineSpace.get();
        }
        if (isNotNull2(this.description)) {
            final List<String> desc = this.description;
          
            for (final String s : desc) {
                startY += this.drawBoxTextCenter(startY, s, this.descriptionFontSize.get()).height + this.interlineSpace.get();
            }
        }
        if (isNonZero2(this.canHide ? 1 : 0)) {
            final AdvancedScaledSize hideSize = this.drawBoxTextCenter(startY, this.hideText, this.hideTextFontSize.get());
            startY += hideSize.height;
            if (isNotEqual2(this.getLifeTime(), intConstants2[3])) {
                final float width = hideSize.width * (1.0f - (this.currentMillis - this.initMillis) / (float)this.getLifeTime());
                if (isPositive2(compareFloat(width, 0.0f))) {
                    RenderUtils.drawColoredRectWidthHeight(ScaleGui.screenCenterX - hideSize.width / 2.0f, startY, width, ScaleGui.get(4.0f), Color.WHITE, 1.0f);
                }
            }
        }
        if (isNotEqual2(this.getLifeTime(), intConstants2[3]) && isPositive2(compareLong(this.currentMillis - this.initMillis, this.getLifeTime())) && isEqual2(this.state, intConstants2[4])) {
            this.initMillis = this.currentMillis;
        }
    }

    private static boolean isNotEqual2(int a, int b) {
        return a != b;
    }

    private static boolean isNonZero2(int value) {
        return value != 0;
    }

    private static boolean isPositive2(int value) {
        return value > 0;
    }

    @Override
    public void render() {
        GL11.glPushMatrix();
        this.drawContent();
        GL11.glPopMatrix();
    }

    @Override
    public AdvancedNotify addToQueue() {
        return this;
    }

    private static void initStringConstants2() {
        stringConstants2 = new String[intConstants2[0]];

        stringConstants2[intConstants2[2]] = decodeXor("", "");

    }

    private static boolean isNull2(Object o) {
        return o == null;
    }
}
