/*
 * A two-state checkbox widget that draws one frame of a texture picked by its state, draws its
 * label beside it, and toggles when clicked. Each instance adds itself to
 * AdvancedNotifyBuilderGui.inputCheckboxes when built, and delete() removes it. The static setup
 * fills the integer constant table first, then the two decoded asset strings, and only then builds
 * the asset and scaled sizes. render stores the drawn bounds that isHover later tests.
 */
package ru.quateria.notifyadvanced.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.client.utils.AdvancedScaleValue;
import ru.quateria.advancedlib.client.utils.Asset;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class InputCheckbox {

    static {
        // initConstants must run before initStrings, because the string table's size and indexes
        // are read from intConstants.
        initConstants();
        initStrings();
        textureSizeW = InputCheckbox.intConstants[3];
        textureSizeH = InputCheckbox.intConstants[4];
        CHECKBOX_ASSET = new Asset(InputCheckbox.decodedStrings[InputCheckbox.intConstants[0]], InputCheckbox.decodedStrings[InputCheckbox.intConstants[1]]);
        // The font is 20 units, and the box is 90 wide by 48 high, drawn from a 90 by 96 texture.
        fontSize = new AdvancedScaleValue(InputCheckbox.intConstants[7]);
        checkBoxSizeW = new AdvancedScaleValue(InputCheckbox.intConstants[3]);
        checkBoxSizeH = new AdvancedScaleValue(InputCheckbox.intConstants[8]);
    }

    private static final Asset CHECKBOX_ASSET;
    private static final int textureSizeW;
    private static final int textureSizeH;
    private static final AdvancedScaleValue checkBoxSizeW;
    private static final AdvancedScaleValue checkBoxSizeH;
    private static final AdvancedScaleValue fontSize;

    /**
     * These bounds are set by each render call and read by isHover; before the first render they
     * are all zero.
     */
    float lastX;
    float lastY;
    float lastW;
    float lastH;

    String name;
    // 0 = unchecked, 1 = checked
    int state;

    public InputCheckbox(String name) {
        this.name = name;
        state = 0b0;
        // Registration happens in the constructor, so a discarded checkbox stays in the shared
        // list until delete() is called.
        AdvancedNotifyBuilderGui.inputCheckboxes.add(this);
    }

    private static int[] intConstants;

    private static void initConstants() {
        intConstants = new int[10];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 90;
        intConstants[4] = 96;
        intConstants[5] = -1;
        intConstants[6] = 0xFFFFFF;
        intConstants[7] = 20;
        intConstants[8] = 48;
        intConstants[9] = 8;
    }

    public boolean getValue() {
        // Only state 1 gives true, for example 1 & 1 = 1, so true; state 0 or any other value
        // gives false.
        return ((isEqual(state, intConstants[1]) ? intConstants[1] : intConstants[0]) & 0b1) != 0;
    }

    public InputCheckbox setName(String s) {
        name = s;
        return this;
    }

    public float render(float x, float y) {
        lastX = x;
        lastY = y;
        lastW = checkBoxSizeW.get();
        lastH = checkBoxSizeH.get();
        // The texture's v offset is state times the unscaled height, so state 0 draws v 0 and
        // state 1 draws v 48, the lower frame of the 96-high texture.
        RenderUtils.drawSelectedRect(x, y, lastW, lastH, intConstants[0], state * checkBoxSizeH.value, checkBoxSizeW.value, checkBoxSizeH.value, textureSizeW, textureSizeH, CHECKBOX_ASSET.getLocation());
        float stringHeight = CustomFontRenderer.getStringHeight(FontTypes.minecraftFive, name, intConstants[5], fontSize.get());
        // The label sits 5 scaled units right of the box and is centred on the box height, then
        // raised 3 scaled units, drawn in white with a shadow.
        CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, name, (x + checkBoxSizeW.get() + ScaleGui.get(5.0F)), y - ScaleGui.get(3.0F) + checkBoxSizeH.get() / 2 - stringHeight / 2, fontSize.get(), intConstants[6], ScaleGui.get(2.0F), ScaleGui.get(2.0F), PlaceType.DEFAULT, 1.0F, 1.0F);
        // Only the box height is returned; the label's height is not included.
        return checkBoxSizeH.get();
    }

    public static InputCheckbox of(String name) {
        return new InputCheckbox(name);
    }

    public void delete() {
        AdvancedNotifyBuilderGui.inputCheckboxes.remove(this);
    }

    public String getName() {
        return name;
    }

    private static String[] decodedStrings;

    /**
     * The key bytes are the digest of the key cut to 8, the DES key length, and mode 2 is decrypt
     * mode. Any exception is printed and gives null.
     */
    private static String decryptDes(String encryptedData, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants[2]];
        decodedStrings[intConstants[0]] = decryptDes("", "");
        decodedStrings[intConstants[1]] = decodeXor("", "");
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];

        for (char c : encoded.toCharArray()) {
            // The key index wraps with the modulo, so the key repeats across longer input.
            c = (char) (c ^ keyChars[keyIndex++ % keyChars.length]);
            decoded.append(c);
        }
        return decoded.toString();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    public boolean isHover(GuiScreenAdvanced scr) {
        return scr.isHover(lastX, lastY, lastW, lastH, intConstants[0]);
    }

    public void click() {
        // This flips the state: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0.
        state = (state + intConstants[1]) % intConstants[2];
    }
}
