/*
 * Draws a full-screen notification made of a centered row of reward cards, a title, description
 * lines and an optional hide prompt, stacked downward from notifyPosY, and drives it through a
 * small state machine. Each render call sets up a pixel-space orthographic projection and hands
 * off to drawContent, which reads the clock, advances the state and draws through drawWait. The
 * opening and closing animations are delegated to TypeNotifyAnimation objects, which receive the
 * size from getNotifyWidthHeight and report when they finish. Instances are configured through
 * chained setters or the of factories and appended to the static NOTIFICATIONS list; delete
 * removes index 0 of that list once the closing animation ends. A few display strings are produced
 * at class load by two decoding helpers.
 */
package ru.quateria.notifyadvanced.notify;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.AdvancedScaleValue;
import ru.quateria.advancedlib.client.utils.AdvancedScaledSize;
import ru.quateria.advancedlib.client.utils.Asset;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.notifyadvanced.notify.icons.IAdvancedNotifyIcon;

public class AdvancedNotify implements IAdvancedNotify {
    /* 0 - hide text, 1 - rarity id without label, 2 and 3 - rays asset, 4 - default hide text */
    private static String[] strings;

    static {
        // Must run before any constructor, since both constructors read hideText from this array.
        initStrings();
        NOTIFICATIONS = new ArrayList<IAdvancedNotify>();
        mc = Minecraft.func_71410_x();
    }

    /*Переносы строк*/
    public List<String> description;
    public String title;
    /**
     * List order is the left-to-right card order; an empty list draws no cards and adds no height.
     */
    public List<IAdvancedNotifyIcon> icons;

    public boolean canHide;
    /**
     * Drawn and measured only when canHide is true.
     */
    public String hideText;

    public AdvancedScaleValue cardWidth;
    public AdvancedScaleValue cardHeight;
    /**
     * Added to every card when hasNamedIcons finds any named card, so all cards in a row keep one
     * height.
     */
    public AdvancedScaleValue cardHeightAdd;
    public AdvancedScaleValue cardSpace;

    public AdvancedScaleValue interlineSpace;

    /**
     * Top edge of the whole stack; also passed to the animation types and combined with the stack
     * height to center the rays.
     */
    public AdvancedScaleValue notifyPosY;

    public AdvancedScaleValue titleFontSize;
    public AdvancedScaleValue descriptionFontSize;
    public AdvancedScaleValue hideTextFontSize;

    public boolean drawRays;
    public AdvancedScaleValue raysSize;
    /**
     * Angle in degrees, kept in [0, 360) by drawWait.
     */
    protected float raysRotation;

    /*Исчезает ли ?*/
    public int lifeTime;
    /**
     * currentMillis and lastMillis hold this frame's and the previous frame's clock, shifted at
     * the start of drawContent; their difference drives the rays rotation.
     */
    protected long currentMillis;
    protected long lastMillis;

    /*0 - start, 1 - manifestation, 2 - wait, 3 - disappearance, 4 - delete*/
    protected short state;

    /**
     * Reset to currentMillis on every opening-animation frame, so once that animation ends it
     * holds the time of its last frame and lifeTime counts from there.
     */
    protected long initMillis;

    /*animations*/
    public TypeNotifyAnimation typeManifestation = TypeNotifyAnimation.PASS;
    /**
     * Passed with currentMillis to the animation's update call for that phase.
     */
    public int timeManifestation;
    public TypeNotifyAnimation typeDisappearance;
    public int timeDisappearance;
    /*animations*/
    public static final List<IAdvancedNotify> NOTIFICATIONS;
    protected static final Minecraft mc;

    /**
     * Builds an empty notification with no title, description or icons, canHide false, lifeTime 0
     * and the hide text from strings[4].
     */
    public AdvancedNotify() {
        this.typeDisappearance = TypeNotifyAnimation.PASS;
        this.icons = new ArrayList<IAdvancedNotifyIcon>();
        this.hideText = strings[4];
        this.cardWidth = new AdvancedScaleValue(220);
        this.cardHeight = new AdvancedScaleValue(205);
        this.cardHeightAdd = new AdvancedScaleValue(30);
        this.cardSpace = new AdvancedScaleValue(7);
        this.interlineSpace = new AdvancedScaleValue(5);
        this.notifyPosY = new AdvancedScaleValue(120);
        this.titleFontSize = new AdvancedScaleValue(64);
        this.descriptionFontSize = new AdvancedScaleValue(32);
        this.hideTextFontSize = new AdvancedScaleValue(32);
        this.raysSize = new AdvancedScaleValue(1000);
        // Both clock fields start equal, so the first frame's rotation delta is measured from
        // construction time.
        this.lastMillis = (this.currentMillis = System.currentTimeMillis());
        this.state = 0;
        this.raysRotation = 0.0f;
    }

    /**
     * Runs the closing animation for this frame and moves to state 4 once it reports completion;
     * drawWait still draws the content on each closing frame.
     */
    protected void disappearance() {
        if (this.typeDisappearance.updateDisappearance(this.getNotifyWidthHeight(), this.notifyPosY.get(), this.currentMillis, this.timeDisappearance)) {
            this.state += 1;
        }
        this.drawWait();
    }

    /**
     * Removes index 0 of the shared list, then runs onClose.
     */
    protected void delete() {
        AdvancedNotify.NOTIFICATIONS.remove(0);
        this.onClose();
    }

    /**
     * Draws text in minecraftSeven on a translucent black box centered on screenCenter and returns
     * the box size so callers can move their cursor down. Padding is a quarter of the text height
     * left and right and a sixth above and below: width 100 and height 24 give a 112 by 32 box.
     */
    protected AdvancedScaledSize drawBoxTextCenter(final float y, final String text, final float size, final float screenCenter) {
        final float width = CustomFontRenderer.getStringWidth(FontTypes.minecraftSeven, text, size);
        final float textHeight = CustomFontRenderer.getStringHeight(FontTypes.minecraftSeven, text, 0, size);
        final float indentX = textHeight / 4.0f;
        final float indentY = textHeight / 6.0f;
        final float boxW = width + indentX * 2.0f;
        final float boxH = textHeight + indentY * 2.0f;
        RenderUtils.drawColoredRectWidthHeight(screenCenter - boxW / 2.0f, y, boxW, boxH, Color.BLACK, 0.8f);
        // Text x is screenCenter with CENTERED placement, and y is shifted by indentY so the text
        // sits inside the padding.
        CustomFontRenderer.drawShadowText(FontTypes.minecraftSeven, text, screenCenter, y + indentY, size, Color.WHITE.getRGB(), ScaleGui.get(3.0f), ScaleGui.get(3.0f), PlaceType.CENTERED, 1.0f, 0.7f);
        return new AdvancedScaledSize(boxW, boxH);
    }

    /**
     * Centers on the screen's horizontal middle.
     */
    protected AdvancedScaledSize drawBoxTextCenter(final float y, final String text, final float size) {
        return this.drawBoxTextCenter(y, text, size, ScaleGui.screenCenterX);
    }

    /**
     * Shifts the clock pair, refreshes the GUI scale, then dispatches on state; the actual drawing
     * happens in drawWait, which the opening and closing steps also call.
     */
    protected void drawContent() {
        this.lastMillis = this.currentMillis;
        this.currentMillis = System.currentTimeMillis();
        // ScaleGui.get and screenCenterX are read later in this frame, so the update comes first.
        ScaleGui.update(ScaleGui.FULL_HD);
        switch (this.state) {
            // Case 0 has no break: the first frame rebuilds the opening animation at the current
            // time and falls into case 1 to draw it at once.
            case 0: {
                this.state += 1;
                this.typeManifestation.rebuild(this.currentMillis);
            }
            case 1: {
                this.drawManifestation();
                break;
            }
            case 2: {
                this.drawWait();
                break;
            }
            // Case 4 is listed before case 3, which has no effect on a switch.
            case 4: {
                this.delete();
                break;
            }
            case 3: {
                this.disappearance();
                break;
            }
        }
    }

    /**
     * initMillis follows the clock on every frame of this state, so when the animation reports
     * completion and state becomes 2, the lifetime countdown starts from that frame.
     */
    protected void drawManifestation() {
        this.initMillis = this.currentMillis;
        if (this.typeManifestation.updateManifestation(this.getNotifyWidthHeight(), this.notifyPosY.get(), this.currentMillis, this.timeManifestation)) {
            this.state += 1;
        }
        this.drawWait();
    }

    /**
     * Draws the card's name below the icon: with both halves present they go on two lines at
     * offsets 180 and 206 from the card top, otherwise the first half alone sits at 198, between
     * those two.
     */
    protected void drawName(final AdvancedPair<String, String> name, final float centerX, final float centerY) {
        if (name.getSecond() != null) {
            CustomFontRenderer.drawShadowText(FontTypes.minecraftRus, name.getFirst(), centerX, centerY + ScaleGui.get(180.0f), ScaleGui.get(20.0f), Color.WHITE.getRGB(), ScaleGui.get(3.0f), ScaleGui.get(3.0f), PlaceType.CENTERED, 1.0f, 1.0f);
            CustomFontRenderer.drawShadowText(FontTypes.minecraftRus, name.getSecond(), centerX, centerY + ScaleGui.get(206.0f), ScaleGui.get(20.0f), Color.WHITE.getRGB(), ScaleGui.get(3.0f), ScaleGui.get(3.0f), PlaceType.CENTERED, 1.0f, 1.0f);
        } else {
            CustomFontRenderer.drawShadowText(FontTypes.minecraftRus, name.getFirst(), centerX, centerY + ScaleGui.get(198.0f), ScaleGui.get(20.0f), Color.WHITE.getRGB(), ScaleGui.get(3.0f), ScaleGui.get(3.0f), PlaceType.CENTERED, 1.0f, 1.0f);
        }
    }

    /**
     * Draws a colored badge centered on the card's top edge, since y is shifted up by half its
     * height. Width is the text width plus two 15 and two 8 scaled units, but never under 216:
     * text width 200 gives 246, text width 150 gives 216.
     */
    protected void drawRarity(final RewardRarity rarity, final float centerX, final float centerY) {
        final String text = rarity.getName();
        final float stringWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, text, ScaleGui.get(20.0f));
        final float width = Math.max(ScaleGui.get(216.0f), stringWidth + ScaleGui.get(15.0f) * 2.0f + ScaleGui.get(8.0f) * 2.0f);
        final float height = ScaleGui.get(44.0f);
        final float y = centerY - height / 2.0f;
        // The rarity color string goes through Color.decode, so it must be a form that method
        // accepts, such as a hex value.
        RenderUtils.drawRectangleNoEdges(centerX - width / 2.0f, y, width, height, ScaleGui.get(8.0f), Color.decode(rarity.getColor()), 1.0f, true);
        CustomFontRenderer.drawShadowText(FontTypes.minecraftRus, text, centerX, y + ScaleGui.get(10.0f), ScaleGui.get(20.0f), Color.WHITE.getRGB(), ScaleGui.get(3.0f), ScaleGui.get(3.0f), PlaceType.CENTERED, 1.0f, 0.7f);
    }

    /**
     * Draws the square rays texture raysSize wide, centered on the screen's horizontal middle and
     * the stack's vertical middle, rotated by raysRotation times rotationMultiplier.
     */
    protected void drawRays(final float rotationMultiplier) {
        GL11.glPushMatrix();
        final AdvancedScaledSize notifySize = this.getNotifyWidthHeight();
        final float centerY = this.notifyPosY.get() + notifySize.height / 2.0f;
        // Alpha test is off so faint texture pixels are blended rather than discarded, and it is
        // turned back on after drawing.
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.8f);
        // rotate the rays around the center of the notification
        GL11.glTranslated(ScaleGui.screenCenterX, centerY, 0.0);
        GL11.glRotatef(this.raysRotation * rotationMultiplier, 0.0f, 0.0f, 1.0f);
        GL11.glTranslated(-ScaleGui.screenCenterX, -centerY, 0.0);
        RenderUtils.drawRect(ScaleGui.screenCenterX - this.raysSize.get() / 2.0f, centerY - this.raysSize.get() / 2.0f, this.raysSize.get(), this.raysSize.get(), Asset.of(strings[2], strings[3]).getLocation());
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        // Push and pop keep the rotation from carrying over to the cards drawn afterwards.
        GL11.glPopMatrix();
    }

    /**
     * Lays out the stack top-down from notifyPosY with startY as a running cursor: cards, title,
     * description lines, then the hide prompt, each but the prompt followed by interlineSpace. It
     * also moves from state 2 to 3 once lifeTime has elapsed.
     */
    protected void drawWait() {
        float startY = this.notifyPosY.get();
        if (this.drawRays) {
            this.drawRays(1.0f);
            // Advances 0.02 degrees per elapsed millisecond, 20 degrees a second, so a 50 ms frame
            // adds 1 degree; the modulo wraps it below 360. The rays are drawn with the previous
            // angle before this update.
            this.raysRotation = (this.raysRotation + (this.currentMillis - this.lastMillis) * 0.02f) % 360.0f;
        }
        final int size = this.getIcons().size();
        if (size > 0) {
            final boolean names = this.hasNamedIcons();
            final float cardW = this.cardWidth.get();
            // One height for all cards, taller when any card has a name.
            final float cardH = this.cardHeight.get() + (names ? this.cardHeightAdd.get() : 0.0f);
            final float space = this.cardSpace.get();
            // cardX is the center of the first card, chosen so the row is symmetric about the
            // screen middle: with three cards, width 220 and space 7, centers fall at -227, 0 and
            // +227 from the middle.
            float cardX = ScaleGui.screenCenterX - (size - 1) * (space + cardW) / 2.0f;
            for (int i = 0; i < size; ++i) {
                final IAdvancedNotifyIcon icon = this.getIcons().get(i);
                final RewardRarity rarity = icon.getRarity();
                RenderUtils.drawRectangleNoEdges(cardX - cardW / 2.0f, startY, cardW, cardH, ScaleGui.get(10.0f), Color.BLACK, 0.6f, true);
                icon.drawInto(cardX, startY + ScaleGui.get(25.0f));
                // A null rarity, or one whose id equals strings[1], gets no badge.
                if (rarity != null && !rarity.getId().equals(strings[1])) {
                    this.drawRarity(rarity, cardX, startY);
                }
                final AdvancedPair<String, String> name = icon.getName();
                if (name != null) {
                    this.drawName(name, cardX, startY);
                }
                // Step to the next card's center.
                cardX += cardW + space;
            }
            // The cursor moves below the card row once, not per card.
            startY += cardH + this.interlineSpace.get();
        }
        if (this.title != null) {
            startY += this.drawBoxTextCenter(startY, this.title, this.titleFontSize.get()).height + this.interlineSpace.get();
        }
        if (this.description != null) {
            for (final String str : this.description) {
                startY += this.drawBoxTextCenter(startY, str, this.descriptionFontSize.get()).height + this.interlineSpace.get();
            }
        }
        if (this.canHide) {
            final AdvancedScaledSize scaledSize = this.drawBoxTextCenter(startY, this.hideText, this.hideTextFontSize.get());
            startY += scaledSize.height;
            if (this.getLifeTime() != -1) {
                // Remaining-time bar under the prompt, shrinking from full width to nothing:
                // lifeTime 2500 with 1000 ms elapsed leaves 0.6 of the prompt width. After the
                // time is up the width turns negative and the next check skips drawing.
                final float maxWidth = scaledSize.width * (1.0f - (float)(this.currentMillis - this.initMillis) / this.getLifeTime());
                if (maxWidth > 0.0f) {
                    RenderUtils.drawColoredRectWidthHeight(ScaleGui.screenCenterX - scaledSize.width / 2.0f, startY, maxWidth, ScaleGui.get(4.0f), Color.WHITE, 1.0f);
                }
            }
        }
        // The timeout acts only in the wait state, so frames drawn during the opening or closing
        // animation do not restart the closing animation.
        if (this.getLifeTime() != -1 && this.currentMillis - this.initMillis > this.getLifeTime() && this.state == 2) {
            this.typeDisappearance.rebuild(this.currentMillis);
            this.state += 1;
        }
    }

    /**
     * Sets up GL state for a pixel-space overlay and draws one frame. The projection maps x from 0
     * to the value in field_71443_c left to right and y from 0 to the value in field_71440_d top
     * to bottom; depth range 1000 to 3000 with the -2000 translation places drawing at mid-depth.
     */
    @Override
    public void render() {
        // Clearing depth lets the overlay draw over what is already on screen without being
        // depth-rejected.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glLoadIdentity();
        final double width = AdvancedNotify.mc.field_71443_c;
        final double height = AdvancedNotify.mc.field_71440_d;
        GL11.glOrtho(0.0, width, height, 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0f, 0.0f, -2000.0f);
        GL11.glLineWidth(1.0f);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glScalef(1.0f, 1.0f, 1.0f);
        this.drawContent();
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Height sums the card row, title, each description line and the hide prompt, each with
     * interlineSpace; width is the widest block. The card row counts cardWidth plus cardSpace per
     * card, so three cards of 220 with space 7 give 681.
     */
    protected AdvancedScaledSize getNotifyWidthHeight() {
        final AdvancedScaledSize size = new AdvancedScaledSize();
        if (this.getIcons().size() > 0) {
            final boolean names = this.hasNamedIcons();
            size.height += this.cardHeight.get() + (names ? this.cardHeightAdd.get() : 0.0f) + this.interlineSpace.get();
            final float width = this.getIcons().size() * (this.cardWidth.get() + this.cardSpace.get());
            size.width = Math.max(size.width, width);
        }
        if (this.title != null) {
            final AdvancedScaledSize titleSize = this.getTextBoxWidthHeight(this.title, this.titleFontSize.get());
            size.height += titleSize.height + this.interlineSpace.get();
            size.width = Math.max(size.width, titleSize.width);
        }
        if (this.description != null) {
            for (final String str : this.description) {
                final AdvancedScaledSize lineSize = this.getTextBoxWidthHeight(str, this.descriptionFontSize.get());
                size.height += lineSize.height + this.interlineSpace.get();
                size.width = Math.max(size.width, lineSize.width);
            }
        }
        if (this.canHide) {
            final AdvancedScaledSize hideSize = this.getTextBoxWidthHeight(this.hideText, this.hideTextFontSize.get());
            size.height += hideSize.height + this.interlineSpace.get();
            size.width = Math.max(size.width, hideSize.width);
        }
        return size;
    }

    /* whether any card shows a name: then every card is cardHeightAdd taller */
    protected boolean hasNamedIcons() {
        // An icon counts when getName() is non-null and at least one half of the pair is non-null;
        // a pair of two nulls is passed over.
        for (final IAdvancedNotifyIcon ico : this.getIcons()) {
            if (ico.getName() == null || ico.getName().getFirst() == null && ico.getName().getSecond() == null) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Same padding rule as drawBoxTextCenter, measured in minecraftRus and without drawing.
     */
    protected AdvancedScaledSize getTextBoxWidthHeight(final String str, final float fontSize) {
        final float width = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, str, fontSize);
        final float height = CustomFontRenderer.getStringHeight(FontTypes.minecraftRus, str, 0, fontSize);
        final float indentX = height / 4.0f;
        final float indentY = height / 6.0f;
        return new AdvancedScaledSize(width + indentX * 2.0f, height + indentY * 2.0f);
    }

    @Override
    public AdvancedNotify setTitle(final String title) {
        this.title = title;
        return this;
    }

    /**
     * Wraps the single line in a new list, replacing any previous description.
     */
    @Override
    public IAdvancedNotify setDescription(final String desc) {
        final List<String> descs = new ArrayList<String>();
        descs.add(desc);
        this.setDescription(descs);
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show on screen.
     */
    @Override
    public IAdvancedNotify setDescription(final List<String> desc) {
        this.description = desc;
        return this;
    }

    @Override
    public AdvancedNotify setCanHide(final boolean canHide) {
        this.canHide = canHide;
        return this;
    }

    public AdvancedNotify setHideText(final String hideText) {
        this.hideText = hideText;
        return this;
    }

    public AdvancedNotify setCardWidth(final AdvancedScaleValue cardWidth) {
        this.cardWidth = cardWidth;
        return this;
    }

    public AdvancedNotify setCardHeight(final AdvancedScaleValue cardHeight) {
        this.cardHeight = cardHeight;
        return this;
    }

    public AdvancedNotify setCardHeightAdd(final AdvancedScaleValue cardHeightAdd) {
        this.cardHeightAdd = cardHeightAdd;
        return this;
    }

    public AdvancedNotify setCardSpace(final AdvancedScaleValue cardSpace) {
        this.cardSpace = cardSpace;
        return this;
    }

    public AdvancedNotify setInterlineSpace(final AdvancedScaleValue interlineSpace) {
        this.interlineSpace = interlineSpace;
        return this;
    }

    public AdvancedNotify setNotifyPosY(final AdvancedScaleValue notifyPosY) {
        this.notifyPosY = notifyPosY;
        return this;
    }

    public AdvancedNotify setTitleFontSize(final AdvancedScaleValue titleFontSize) {
        this.titleFontSize = titleFontSize;
        return this;
    }

    public AdvancedNotify setDescriptionFontSize(final AdvancedScaleValue descriptionFontSize) {
        this.descriptionFontSize = descriptionFontSize;
        return this;
    }

    public AdvancedNotify setHideTextFontSize(final AdvancedScaleValue hideTextFontSize) {
        this.hideTextFontSize = hideTextFontSize;
        return this;
    }

    public AdvancedNotify setRaysSize(final AdvancedScaleValue raysSize) {
        this.raysSize = raysSize;
        return this;
    }

    /**
     * Icons are appended in call order, which is their left-to-right order.
     */
    @Override
    public AdvancedNotify addIcon(final IAdvancedNotifyIcon icon) {
        this.icons.add(icon);
        return this;
    }

    @Override
    public AdvancedNotify setLifeTime(final int time) {
        this.lifeTime = time;
        return this;
    }

    /**
     * ArrayList.add does not reject duplicates, so calling this twice puts the instance in the
     * list twice.
     */
    @Override
    public AdvancedNotify addToQueue() {
        AdvancedNotify.NOTIFICATIONS.add(this);
        return this;
    }

    @Override
    public AdvancedNotify setDrawRays(final boolean drawRays) {
        this.drawRays = drawRays;
        return this;
    }

    @Override
    public AdvancedNotify setTypeManifestation(final TypeNotifyAnimation typeManifestation) {
        this.typeManifestation = typeManifestation;
        return this;
    }

    @Override
    public AdvancedNotify setTypeDisappearance(final TypeNotifyAnimation typeDisappearance) {
        this.typeDisappearance = typeDisappearance;
        return this;
    }

    @Override
    public AdvancedNotify setTimeDisappearance(final int timeDisappearance) {
        this.timeDisappearance = timeDisappearance;
        return this;
    }

    @Override
    public AdvancedNotify setTimeManifestation(final int timeManifestation) {
        this.timeManifestation = timeManifestation;
        return this;
    }

    /**
     * Starts the closing animation early when hiding is allowed and the notification is waiting;
     * returns false otherwise, including during the opening animation or once closing has begun.
     */
    @Override
    public boolean hide() {
        if (this.canHide && this.state == 2) {
            this.typeDisappearance.rebuild(this.currentMillis);
            this.state = 3;
            return true;
        }
        return false;
    }

    /*Get*/
    @Override
    public List<String> getDescription() {
        return this.description;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isCanHide() {
        return this.canHide;
    }

    @Override
    public int getLifeTime() {
        return this.lifeTime;
    }

    @Override
    public TypeNotifyAnimation getTypeManifestation() {
        return this.typeManifestation;
    }

    @Override
    public TypeNotifyAnimation getTypeDisappearance() {
        return this.typeDisappearance;
    }

    @Override
    public int getTimeManifestation() {
        return this.timeManifestation;
    }

    @Override
    public int getTimeDisappearance() {
        return this.timeDisappearance;
    }

    @Override
    public boolean isDrawRays() {
        return this.drawRays;
    }

    @Override
    public List<IAdvancedNotifyIcon> getIcons() {
        return this.icons;
    }

    public AdvancedScaleValue getDescriptionFontSize() {
        return this.descriptionFontSize;
    }

    public AdvancedScaleValue getInterlineSpace() {
        return this.interlineSpace;
    }

    public AdvancedScaleValue getTitleFontSize() {
        return this.titleFontSize;
    }

    public AdvancedScaleValue getNotifyPosY() {
        return this.notifyPosY;
    }

    public long getInitMillis() {
        return this.initMillis;
    }

    public AdvancedScaleValue getCardWidth() {
        return this.cardWidth;
    }

    public AdvancedScaleValue getHideTextFontSize() {
        return this.hideTextFontSize;
    }

    public AdvancedScaleValue getCardHeight() {
        return this.cardHeight;
    }

    public AdvancedScaleValue getCardHeightAdd() {
        return this.cardHeightAdd;
    }

    public AdvancedScaleValue getCardSpace() {
        return this.cardSpace;
    }

    public AdvancedScaleValue getRaysSize() {
        return this.raysSize;
    }

    public String getHideText() {
        return this.hideText;
    }

    /**
     * Factory defaults, applied through the chained overloads: lifeTime 2500, canHide true,
     * drawRays false.
     */
    public static AdvancedNotify of(final String title, final String desc) {
        return of(title, desc, 2500);
    }

    public static AdvancedNotify of(final String title, final String desc, final int lifeTime) {
        return of(title, desc, lifeTime, true);
    }

    public static AdvancedNotify of(final String title, final String desc, final int lifeTime, final boolean canHide) {
        return of(title, desc, lifeTime, canHide, false);
    }

    /**
     * A null desc yields an empty list, so no description lines are drawn instead of a null line.
     */
    public static AdvancedNotify of(final String title, final String desc, final int lifeTime, final boolean canHide, final boolean drawRays) {
        final List<String> descs = new ArrayList<String>();
        if (desc != null) {
            descs.add(desc);
        }
        return new AdvancedNotify(title, descs, lifeTime, canHide, drawRays);
    }

    public static AdvancedNotify of(final String title, final List<String> desc) {
        return of(title, desc, 2500);
    }

    public static AdvancedNotify of(final String title, final List<String> desc, final int lifeTime) {
        return of(title, desc, lifeTime, true);
    }

    public static AdvancedNotify of(final String title, final List<String> desc, final int lifeTime, final boolean canHide) {
        return of(title, desc, lifeTime, canHide, false);
    }

    /**
     * Unlike the String variants, the list is passed as is; null leaves description null and skips
     * that block.
     */
    public static AdvancedNotify of(final String title, final List<String> desc, final int lifeTime, final boolean canHide, final boolean drawRays) {
        return new AdvancedNotify(title, desc, lifeTime, canHide, drawRays);
    }

    /**
     * Same field values as the no-argument constructor except that the hide text comes from
     * strings[0]; the setters run last so their values replace the defaults.
     */
    public AdvancedNotify(final String title, final List<String> desc, final int lifeTime, final boolean canHide, final boolean drawRays) {
        this.typeDisappearance = TypeNotifyAnimation.PASS;
        this.icons = new ArrayList<IAdvancedNotifyIcon>();
        this.hideText = strings[0];
        this.cardWidth = new AdvancedScaleValue(220);
        this.cardHeight = new AdvancedScaleValue(205);
        this.cardHeightAdd = new AdvancedScaleValue(30);
        this.cardSpace = new AdvancedScaleValue(7);
        this.interlineSpace = new AdvancedScaleValue(5);
        this.notifyPosY = new AdvancedScaleValue(120);
        this.titleFontSize = new AdvancedScaleValue(64);
        this.descriptionFontSize = new AdvancedScaleValue(32);
        this.hideTextFontSize = new AdvancedScaleValue(32);
        this.raysSize = new AdvancedScaleValue(1000);
        this.lastMillis = (this.currentMillis = System.currentTimeMillis());
        this.state = 0;
        this.raysRotation = 0.0f;
        this.setTitle(title).setDescription(desc).setLifeTime(lifeTime).setCanHide(canHide).setDrawRays(drawRays);
    }

    /**
     * Fills the five slots in index order at class load; slots 0 to 3 use the DES helper and slot
     * 4 the XOR helper.
     */
    private static void initStrings() {
        strings = new String[5];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptXor("", "");
    }

    // Base64 text decrypted with DES, the key being the first 8 bytes of the key string's digest
    private static String decryptDes(String s, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Cipher.DECRYPT_MODE, keySpec);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception ex) {
            // Any failure is printed and yields null, which becomes the stored string.
            ex.printStackTrace();
            return null;
        }
    }

    // Base64 text XOR-ed char by char with the repeated key
    private static String decryptXor(String s, final String key) {
        // The Base64 payload is turned into UTF-8 text before the XOR, so the key applies per char
        // rather than per byte.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = 0;
        final char[] textChars = s.toCharArray();
        for (int length = textChars.length, i = 0; i < length; ++i) {
            final char c = textChars[i];
            // n equals i here, so the key index cycles: with a two-char key, chars 0, 2 and 4 use
            // the first key char and 1, 3 and 5 the second.
            sb.append((char)(c ^ keyChars[n % keyChars.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
}
