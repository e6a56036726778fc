/*
 * Draws a form for building a notification and sends the result to the server. The form is a
 * bordered panel to the right of screen centre, with a live preview to the left and two
 * preview-animation buttons under the preview. Each frame the render method lays the form out top
 * to bottom, adding up the heights that each widget's render call returns. It copies the inputs
 * into the preview and into the last-value fields that the send button packs into a
 * client-to-server packet. Clicks choose the single selected text input, kept in the static
 * currentInput, and key presses go only to it. The inputs are static, so their contents outlive
 * one instance of the screen.
 */
package ru.quateria.notifyadvanced.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.client.utils.AdvancedScaleValue;
import ru.quateria.advancedlib.client.utils.ButtonRenderUtils;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;
import ru.quateria.notifyadvanced.packet.PacketMetaNotifyC2S;

public class AdvancedNotifyBuilderGui extends GuiScreenAdvanced {

    /**
     * Horizontal offset from screen centre: the form is centred at centreX + between and the
     * preview is rendered at -between.
     */
    final AdvancedScaleValue between = new AdvancedScaleValue(400);
    final AdvancedScaleValue titleFontSize = new AdvancedScaleValue(30);
    final AdvancedScaleValue buttonFontSize = new AdvancedScaleValue(20);
    final AdvancedScaleValue buttonInBetween = new AdvancedScaleValue(20);
    final AdvancedScaleValue sizeWindowW = new AdvancedScaleValue(600);
    /**
     * Panel height; it also places the simulate buttons below the preview.
     */
    AdvancedScaleValue sizeWindowH = new AdvancedScaleValue(800);
    /**
     * Preview notification; it is refilled from the inputs every frame in drawNotifyDemo and
     * animated by the simulate buttons.
     */
    final AdvancedNotifyDemo metaNotifyDemo = new AdvancedNotifyDemo();

    private static String[] decodedStrings;

    static {
        // This block must stay above the static fields that index decodedStrings, because Java
        // runs static initializers in textual order; below them those fields would read a null
        // array.
        initDecodedStrings();
    }

    private static final Color colorBG = new Color(0x706f6f);

    /**
     * Registries scanned by handleClick for hover hits.
     */
    static final Set<InputString> inputStrings = new HashSet<>();
    static final Set<InputCheckbox> inputCheckboxes = new HashSet<>();
    /**
     * Description lines in display order; it always holds at least one, because deleteDescription
     * refuses to remove the last.
     */
    static final List<InputString> descriptions = new ArrayList<>();

    /**
     * The one text input that receives key presses, or null when none is selected; it is shared by
     * the click handler and the Enter and Backspace callbacks.
     */
    static InputString currentInput;

    static final InputString titleInput = InputString.of(decodedStrings[8], decodedStrings[9], new AdvancedScaleValue(570));

    static {
        // The first description line: Enter appends a new line after it and Backspace on an empty
        // line removes it.
        descriptions.add(InputString.of(decodedStrings[10], decodedStrings[11], new AdvancedScaleValue(570)).setOnEnter(AdvancedNotifyBuilderGui::createNewDescription).setOnBackSpaceWithEmpty(AdvancedNotifyBuilderGui::deleteDescription));
    }

    static final InputString lifeTimeInput = InputString.of(decodedStrings[12], decodedStrings[13], new AdvancedScaleValue(570)).setValidChars(decodedStrings[14]);
    static final InputCheckbox raysCheckBox = InputCheckbox.of(decodedStrings[15]);
    static final InputCheckbox canHideCheckBox = InputCheckbox.of(decodedStrings[16]);
    static final InputCheckbox hasManifestationAnimation = InputCheckbox.of(decodedStrings[17]);
    static final InputCheckbox hasDisappearanceAnimation = InputCheckbox.of(decodedStrings[18]);
    static final InputString manifestationAnimationTypeInput = InputString.of(decodedStrings[19], decodedStrings[20], new AdvancedScaleValue(520)).setValidChars(decodedStrings[21]).setAutoUpper(true);
    /**
     * The disappearance inputs are copies of the manifestation ones, so they share label, width,
     * character filter and upper-casing; the type copy only gets its own starting value.
     */
    static final InputString disappearanceAnimationTypeInput = manifestationAnimationTypeInput.copy().setValue(decodedStrings[22]);
    static final InputString manifestationAnimationTimeInput = InputString.of(decodedStrings[23], decodedStrings[24], new AdvancedScaleValue(520)).setValidChars(decodedStrings[25]);
    static final InputString disappearanceAnimationTimeInput = manifestationAnimationTimeInput.copy();

    /**
     * Values computed during the current frame's rendering and read by the send button in the same
     * frame.
     */
    TypeNotifyAnimation lastTypeManifestationAnimation;
    int lastTimeManifestationAnimation;
    TypeNotifyAnimation lastTypeDisappearanceAnimation;
    int lastTimeDisappearanceAnimation;

    int lastLifeTime;
    /**
     * Rebuilt each frame by drawNotifyDemo; the same list instance goes to the preview and into
     * the packet.
     */
    List<String> lastDescriptionList = new ArrayList<>();

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        RenderUtils.drawColoredRect(0, 0, field_146294_l, field_146295_m, Color.BLACK, 0.7F);
        float startY = ScaleGui.screenCenterY - sizeWindowH.get() / 2f;
        float y = startY;
        float startX = ScaleGui.screenCenterX + between.get();
        drawBackGround(startX - sizeWindowW.get() / 2f, y);
        y += ScaleGui.get(10);
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, decodedStrings[0], startX, y, titleFontSize.get(), 0xffaa00, ScaleGui.get(5), ScaleGui.get(5), PlaceType.CENTERED, 1, 1);
        y += titleFontSize.get() + ScaleGui.get(10);
        // Resets the matrix between the title block and the form body.
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        startX = ScaleGui.screenCenterX + between.get() - sizeWindowW.get() / 2f + ScaleGui.get(15);
        y += titleInput.render(startX, y) + ScaleGui.get(2);
        for (InputString description : descriptions) {
            y += description.render(startX, y) + ScaleGui.get(2);
        }
        y += drawLifeTimeInput(startX, y);
        y += ScaleGui.get(4);
        y += raysCheckBox.render(startX, y) + ScaleGui.get(2);
        y += canHideCheckBox.render(startX, y) + ScaleGui.get(2);
        y += drawAnimationsSettings(startX, y);
        // drawSimulateButtons pops this matrix and pushes a new one, so the pop below stays
        // balanced.
        drawSimulateButtons(startY);
        drawNotifyDemo();
        GL11.glPopMatrix();
        // startX is reset to the panel centre because drawButton centres on it; y is wherever the
        // form ended, so the button moves down as description lines are added.
        if (drawButton(decodedStrings[1], startX = ScaleGui.screenCenterX + between.get(), y, 0x40a832) && isClicked()) {
            new PacketMetaNotifyC2S(titleInput.getValue(), lastDescriptionList, raysCheckBox.getValue(), canHideCheckBox.getValue(), lastLifeTime, lastTypeManifestationAnimation, lastTimeManifestationAnimation, lastTypeDisappearanceAnimation, lastTimeDisappearanceAnimation).sendToServer();
        }
    }

    @Override
    public void handleClick(int mouseX, int mouseY, int mouseButton) {
        super.handleClick(mouseX, mouseY, mouseButton);
        if (mouseButton != 0) return;
        boolean hasInputHit = false;
        for (InputCheckbox inputCheckbox : inputCheckboxes) {
            if (inputCheckbox.isHover(this)) {
                inputCheckbox.click();
            }
        }
        for (InputString inputString : inputStrings) {
            if (inputString.isHover(this)) {
                hasInputHit = true;
                if (currentInput != inputString) {
                    inputString.setSelected(true);
                    if (isNotNull(currentInput)) currentInput.setSelected(false);
                    currentInput = inputString;
                    return;
                }
            }
        }
        if (!hasInputHit && isNotNull(currentInput)) {
            currentInput.setSelected(false);
            currentInput = null;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        // Keys are ignored while no input is selected.
        if (isNotNull(currentInput)) currentInput.keyTyped(typedChar, keyCode);
    }

    /**
     * Runs on Enter in a description line. It stops when the last line, not necessarily the
     * current one, holds the value in decodedStrings[6]. Otherwise it deselects the current line
     * and appends an unnamed, selected copy of it that starts with decodedStrings[7]. That copy
     * becomes currentInput.
     */
    private static void createNewDescription() {
        if (descriptions.get(descriptions.size() - 1).getValue().equals(decodedStrings[6])) return;
        currentInput.setSelected(false);
        descriptions.add(currentInput = currentInput.copy().setName(null).setValue(decodedStrings[7]).setSelected(true));
    }

    /**
     * Runs on Backspace in an empty description line and never removes the only line. If the
     * removed line carried a name, that name passes to the new first line. For example, deleting
     * the first of three lines moves its label to the old second line. The selection then jumps to
     * the last line.
     */
    private static void deleteDescription() {
        if (descriptions.size() == 1) return;
        currentInput.delete();
        descriptions.remove(currentInput);
        if (isNotNull(currentInput.getName()))
            descriptions.get(0).setName(currentInput.getName());
        currentInput = descriptions.get(descriptions.size() - 1);
        currentInput.setSelected(true);
    }

    private void drawNotifyDemo() {
        metaNotifyDemo.setTitle(titleInput.getValue());
        lastDescriptionList.clear();
        for (InputString description : descriptions) {
            // Lines whose value equals decodedStrings[2] are left out of both the preview and the
            // packet.
            if (!description.getValue().equals(decodedStrings[2])) {
                lastDescriptionList.add(description.getValue());
            }
        }
        metaNotifyDemo.setDescription(lastDescriptionList);
        metaNotifyDemo.setCanHide(canHideCheckBox.getValue());
        metaNotifyDemo.setDrawRays(raysCheckBox.getValue());
        // The preview is rendered at a negative x offset of between, the mirror of the form's
        // position.
        metaNotifyDemo.render(-between.get(), 0);
    }


    /**
     * Pops the caller's matrix and pushes a fresh one at the end, so the caller's next pop still
     * pairs up.
     */
    private void drawSimulateButtons(float startY) {
        GL11.glPopMatrix();
        float startX = ScaleGui.screenCenterX - between.get();
        // With the raw values 800, 20 and 20, the first button sits at startY + 800 - 20 + 40 =
        // startY + 820. The second moves up by 20 + 44 = 64, to startY + 756.
        float y = startY + sizeWindowH.get() - buttonFontSize.get() + buttonInBetween.get() * 2;
        if (drawButton(decodedStrings[3], startX, y, 0x138abd) && isClicked()) {
            metaNotifyDemo.simulateManifestation();
        }
        y -= buttonFontSize.get() + buttonInBetween.get() * 2.2f;
        if (drawButton(decodedStrings[4], startX, y, 0x138abd) && isClicked()) {
            metaNotifyDemo.simulateDisappearance();
        }
        GL11.glPushMatrix();
    }

    /**
     * The two blocks follow the same pattern. With the checkbox off, the type is PASS and the
     * sub-inputs are not rendered, so they add no height. With it on, the typed name is looked up
     * in upper case. An unknown name gets a red frame and falls back to PASS, and a known one gets
     * a green frame. The returned value is the total height used.
     */
    private float drawAnimationsSettings(float startX, float startY) {
        float y = startY;
        y += hasManifestationAnimation.render(startX, y) + ScaleGui.get(2);
        if (!hasManifestationAnimation.getValue()) {
            metaNotifyDemo.setTypeManifestation(lastTypeManifestationAnimation = TypeNotifyAnimation.PASS);
        } else {
            TypeNotifyAnimation typeNotifyAnimation = TypeNotifyAnimation.find(manifestationAnimationTypeInput.getValue().toUpperCase());
            if (isNull(typeNotifyAnimation)) {
                manifestationAnimationTypeInput.setFrameColor(new Color(0xed3232));
                metaNotifyDemo.setTypeManifestation(lastTypeManifestationAnimation = TypeNotifyAnimation.PASS);
            } else {
                manifestationAnimationTypeInput.setFrameColor(new Color(0x42f54b));
                metaNotifyDemo.setTypeManifestation(lastTypeManifestationAnimation = typeNotifyAnimation);
            }
            y += manifestationAnimationTypeInput.render(startX + ScaleGui.get(20), y) + ScaleGui.get(2);
            // The time is parsed before its input is rendered, so a frame colour set during
            // parsing shows in the same frame.
            parseInputInteger(manifestationAnimationTimeInput, (time) -> {
                lastTimeManifestationAnimation = time;
                metaNotifyDemo.setTimeManifestation(time);
            });
            y += manifestationAnimationTimeInput.render(startX + ScaleGui.get(20), y) + ScaleGui.get(2);
        }
        y += hasDisappearanceAnimation.render(startX, y) + ScaleGui.get(2);
        if (!hasDisappearanceAnimation.getValue()) {
            metaNotifyDemo.setTypeDisappearance(lastTypeDisappearanceAnimation = TypeNotifyAnimation.PASS);
        } else {
            TypeNotifyAnimation typeNotifyAnimation = TypeNotifyAnimation.find(disappearanceAnimationTypeInput.getValue().toUpperCase());
            if (isNull(typeNotifyAnimation)) {
                disappearanceAnimationTypeInput.setFrameColor(new Color(0xed3232));
                metaNotifyDemo.setTypeDisappearance(lastTypeDisappearanceAnimation = TypeNotifyAnimation.PASS);
            } else {
                disappearanceAnimationTypeInput.setFrameColor(new Color(0x42f54b));
                metaNotifyDemo.setTypeDisappearance(lastTypeDisappearanceAnimation = typeNotifyAnimation);
            }
            y += disappearanceAnimationTypeInput.render(startX + ScaleGui.get(20), y) + ScaleGui.get(2);
            parseInputInteger(disappearanceAnimationTimeInput, (time) -> {
                lastTimeDisappearanceAnimation = time;
                metaNotifyDemo.setTimeDisappearance(time);
            });
            y += disappearanceAnimationTimeInput.render(startX + ScaleGui.get(20), y) + ScaleGui.get(2);
        }
        return y - startY;
    }

    /**
     * Passes 0 to the consumer for empty or unparseable input. Empty input gets a red frame.
     * Otherwise the frame is cleared first, so a colour the consumer sets afterwards, as
     * drawLifeTimeInput does, still wins. Unparseable text is replaced with decodedStrings[5].
     */
    private void parseInputInteger(InputString input, Consumer<Integer> consumer) {
        if (input.isEmpty()) {
            input.setFrameColor(new Color(0xed3232));
            consumer.accept(0);
            return;
        }
        input.clearFrameColor();
        Integer value = input.parseInt();
        if (isNull(value)) {
            input.setValue(decodedStrings[5]);
            consumer.accept(0);
            return;
        }
        consumer.accept(value);
    }

    private float drawLifeTimeInput(float startX, float startY) {
        parseInputInteger(lifeTimeInput, (lifeTime) -> {
            // A lifetime of 0 is only allowed when the notification can be hidden. Then it becomes
            // -1. Without hiding, the frame turns red and 5000 is used instead. For example, an
            // empty input gives 0, and with the checkbox off it yields 5000.
            if (lifeTime == 0 && !canHideCheckBox.getValue()) {
                lifeTimeInput.setFrameColor(new Color(0xed3232));
                metaNotifyDemo.setLifeTime(lastLifeTime = 5000);
                return;
            }
            metaNotifyDemo.setLifeTime(lastLifeTime = lifeTime == 0 ? -1 : lifeTime);
        });
        return lifeTimeInput.render(startX, startY) + ScaleGui.get(2);
    }

    /**
     * Draws a flat fill, then a black border of width 5 (scaled) on all sides, then inside the
     * border a raised look. Translucent black strips run along the bottom and right edges and
     * translucent white strips along the top and left.
     */
    public void drawBackGround(float startX, float startY) {
        float width = sizeWindowW.get();
        float height = sizeWindowH.get();
        float endX = startX + width;
        float endY = startY + height;
        RenderUtils.drawColoredRect(startX, startY, endX, endY, colorBG);
        float borderWidth = ScaleGui.get(5F);
        RenderUtils.drawColoredRectWidthHeight(startX, startY, width, borderWidth, Color.BLACK, 1F);
        RenderUtils.drawColoredRectWidthHeight(startX, endY - borderWidth, width, borderWidth, Color.BLACK, 1F);
        // The side strips span only between the top and bottom strips, so the corners are not
        // painted twice.
        RenderUtils.drawColoredRect(startX, startY + borderWidth, startX + borderWidth, endY - borderWidth, Color.BLACK, 1F);
        RenderUtils.drawColoredRect(endX - borderWidth, startY + borderWidth, endX, endY - borderWidth, Color.BLACK, 1F);

        startX += borderWidth;
        startY += borderWidth;
        endX -= borderWidth;
        endY -= borderWidth;

        float bevelAmount = ScaleGui.get(5F);
        float alpha = 0.4F;

        RenderUtils.drawColoredRect(startX, endY - bevelAmount, endX, endY, Color.BLACK, alpha);
        RenderUtils.drawColoredRect(endX - bevelAmount, startY, endX, endY - bevelAmount, Color.BLACK, alpha);

        RenderUtils.drawColoredRect(startX, startY, endX, startY + bevelAmount, Color.WHITE, alpha);
        RenderUtils.drawColoredRect(startX, startY + bevelAmount, startX + bevelAmount, endY, Color.WHITE, alpha);
    }

    /**
     * Centres the button on startX. Its width is the text width plus twice the padding, and its
     * height is the font size plus twice the padding. The text starts one padding in from the left
     * edge. Callers combine the returned flag with isClicked() before acting.
     */
    private boolean drawButton(String text, float startX, float startY, int color) {
        GL11.glPushMatrix();
        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, buttonFontSize.get());
        float width = textWidth + buttonInBetween.get() * 2;
        boolean isClicked = ButtonRenderUtils.drawButton(this, startX - width / 2, startY, width, buttonFontSize.get() + buttonInBetween.get() * 2, 0, new Color(color));
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, text, startX - width / 2 + buttonInBetween.get(), startY + buttonInBetween.get() / 1.3F, buttonFontSize.get(), 0xffffff, ScaleGui.get(3), ScaleGui.get(3), PlaceType.DEFAULT, 1, 1);
        GL11.glPopMatrix();
        return isClicked;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Base64-decodes data to UTF-8 text, then XORs each character with the key cyclically:
     * character i uses key[i % key.length], so with a three-character key the fifth character uses
     * key[1].
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode((data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keys = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            stringBuilder.append((char) (c ^ keys[keyIndex % keys.length]));
            keyIndex++;
        }

        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the secret and uses the digest as the cipher key, then Base64-decodes the input and
     * decrypts it. Any exception is printed and null is returned.
     */
    private static String desDecrypt(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like desDecrypt, but the key is only the first 8 bytes of the digest, the key length DES
     * takes.
     */
    private static String desDecryptKeyed(String strToDecrypt, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Fills the table of encoded strings used by this screen
    private static void initDecodedStrings() {
        // Sized for indexes 0 to 25, the highest index the fields read; an entry stays null if its
        // decryption fails.
        decodedStrings = new String[26];
        decodedStrings[0] = desDecrypt("", "");
        decodedStrings[1] = desDecrypt("", "");
        decodedStrings[2] = desDecryptKeyed("", "");
        decodedStrings[3] = desDecrypt("", "");
        decodedStrings[4] = xorDecode("", "");
        decodedStrings[5] = xorDecode("", "");
        decodedStrings[6] = desDecrypt("", "");
        decodedStrings[7] = xorDecode("", "");
        decodedStrings[8] = xorDecode("", "");
        decodedStrings[9] = xorDecode("", "");
        decodedStrings[10] = xorDecode("", "");
        decodedStrings[11] = desDecrypt("", "");
        decodedStrings[12] = xorDecode("", "");
        decodedStrings[13] = desDecryptKeyed("", "");
        decodedStrings[14] = desDecrypt("", "");
        decodedStrings[15] = xorDecode("", "");
        decodedStrings[16] = desDecryptKeyed("", "");
        decodedStrings[17] = desDecryptKeyed("", "");
        decodedStrings[18] = xorDecode("", "");
        decodedStrings[19] = xorDecode("", "");
        decodedStrings[20] = desDecryptKeyed("", "");
        decodedStrings[21] = desDecryptKeyed("", "");
        decodedStrings[22] = xorDecode("", "");
        decodedStrings[23] = desDecrypt("", "");
        decodedStrings[24] = desDecrypt("", "");
        decodedStrings[25] = xorDecode("", "");
    }

}
