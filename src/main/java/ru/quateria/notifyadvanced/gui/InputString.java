/*
 * Single-line text field for the notification builder GUI: it draws an optional title, a framed
 * box and the text with a blinking caret, and edits its value from keyboard events. Each instance
 * adds itself to AdvancedNotifyBuilderGui.inputStrings when constructed and leaves that list only
 * through delete(). render() records the inner box bounds that isHover() tests later, so hover
 * checks follow the last drawn frame. The static initializer fills an int table and a string table
 * that the methods read through intConstant and stringConstant, so both tables must be built
 * before any other code here runs.
 */
package ru.quateria.notifyadvanced.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.client.utils.AdvancedScaleValue;
import ru.quateria.advancedlib.client.utils.RenderUtils;

/**
 * With chain = true the Lombok setters return this, which is what lets copy() chain them.
 */
@Accessors(chain = true)
public class InputString {

    /**
     * Set in the static block from intTable[15] = 0xFFAA00; clearFrameColor restores it.
     */
    static final private Color defaultFrameColor;
    static final private AdvancedScaleValue titleFontSize;
    static final private AdvancedScaleValue fontSize;
    static final private AdvancedScaleValue between;
    /**
     * Caret blink period in milliseconds: 500, from intTable[11].
     */
    static final private int updateCursorTimeout;
    /**
     * Kept apart from value so that copy() starts the clone from the default text, not the current
     * text.
     */
    String defaultValue;

    @Getter
    @Setter
    String name;
    @Getter
    String value;
    AdvancedScaleValue width;
    @Setter
    Color frameColor = defaultFrameColor;
    @Setter
    Runnable onUpdate;
    @Setter
    Runnable onEnter;
    @Setter
    Runnable onBackSpaceWithEmpty;
    /**
     * Regular expression that each typed character must match in full; it comes from the decoded
     * string table at construction.
     */
    @Setter
    String validChars = stringConstant(0);
    @Setter
    boolean autoUpper = false;

    /**
     * Insertion index into value; cursorUpdate keeps it between 0 and value.length().
     */
    int cursor;
    boolean selected;
    long lastUpdateCursorTime;
    boolean cursorState;


    /**
     * Inner box bounds written by render and read by isHover; all zero until the first render.
     */
    float lastX, lastY, lastW, lastH;

    static {
        // initIntTable must run first, because initStrings sizes its table from intTable[14] and
        // the lines below read intTable entries.
        initIntTable();
        initStrings();
        updateCursorTimeout = intConstant(11);
        titleFontSize = new AdvancedScaleValue(intConstant(12));
        fontSize = new AdvancedScaleValue(intConstant(13));
        between = new AdvancedScaleValue(intConstant(14));
        defaultFrameColor = new Color(intConstant(15));
    }


    public InputString(String name, String defaultValue, AdvancedScaleValue width) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        this.width = width;
        // The caret starts after the last character, for example at index 5 for "hello".
        this.cursor = this.value.length();
        // This is 1 & 0 = 0, so autoUpper starts false.
        this.autoUpper = (intConstant(1) & intConstant(0)) != 0;
        AdvancedNotifyBuilderGui.inputStrings.add(this);
    }

    public static InputString of(String name, String defaultValue, AdvancedScaleValue width) {
        return new InputString(name, defaultValue, width);
    }

    public InputString setDefaultValue(String value) {
        defaultValue = value;
        return this;
    }

    public InputString setW(AdvancedScaleValue width) {
        this.width = width;
        return this;
    }

    /**
     * cursorUpdate(0) clamps the old cursor into the new text, so cursor 5 with the new value "ab"
     * becomes 2. It also restarts the blink.
     */
    public InputString setValue(String value) {
        this.value = value;
        cursorUpdate(intConstant(0));
        return this;
    }

    public InputString clearFrameColor() {
        frameColor = defaultFrameColor;
        return this;
    }

    /**
     * Selecting moves the caret to the end, shows it at once and restarts the blink timer.
     * Deselecting leaves the cursor where it is.
     */
    public InputString setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            this.cursor = this.value.length();
            this.cursorState = intConstant(1) != 0;
            this.lastUpdateCursorTime = System.currentTimeMillis();
        }
        return this;
    }

    public boolean isHover(GuiScreenAdvanced gui) {
        return gui.isHover(lastX, lastY, lastW, lastH, intConstant(0));
    }

    /**
     * The clone starts from defaultValue and is registered as a separate field. The current text,
     * cursor and selection are not carried over.
     */
    public InputString copy() {
        return InputString
                .of(this.name, this.defaultValue, this.width)
                .setFrameColor(frameColor)
                .setOnUpdate(onUpdate)
                .setOnEnter(onEnter)
                .setOnBackSpaceWithEmpty(onBackSpaceWithEmpty)
                .setValidChars(validChars)
                .setAutoUpper(autoUpper);
    }

    public void delete() {
        AdvancedNotifyBuilderGui.inputStrings.remove(this);
    }

    public boolean isEmpty() {
        // This yields 1 when the text is empty and 0 & 1 = 0 otherwise, so the result is true only
        // for zero length.
        return ((this.value.length() == 0) ? intConstant(1) : intConstant(0) & intConstant(1)) != 0;
    }

    /**
     * Any parse failure gives null: "42" gives 42, while "", "4x" or a number outside int range
     * gives null.
     */
    public Integer parseInt() {
        try {
            return Integer.parseInt(this.value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the height used, so callers can stack fields: strH + 4 × between + the title height.
     * With no name, a text height of 10 and between.get() = 4, that is 26.
     */
    public float render(float x, float y) {
        float nameH = 0;
        if (isNotNull(this.name)) {
            CustomFontRenderer.drawShadowText(
                    FontTypes.minecraftFive,
                    this.name,
                    x, y,
                    titleFontSize.get(),
                    intConstant(2),
                    ScaleGui.get(2f), ScaleGui.get(2f),
                    PlaceType.DEFAULT,
                    1f, 1f);
            // The title height plus one gap is added to y, so the box is drawn below the title.
            nameH = CustomFontRenderer.getStringHeight(
                    FontTypes.minecraftFive, this.name, intConstant(3), titleFontSize.get()) + between.get();
            y += nameH;
        }
        // The height is measured on a fixed table string, so the box height does not change with
        // the typed text.
        float strH = CustomFontRenderer.getStringHeight(FontTypes.minecraftRus, stringConstant(1), intConstant(3), fontSize.get());
        RenderUtils.drawColoredRectWidthHeight(
                x, y,
                this.width.get(),
                strH + between.get() * 4,
                this.frameColor, 1f
        );
        // These assignments store the inner box bounds for isHover.
        RenderUtils.drawColoredRectWidthHeight(
                lastX = x + between.get(),
                lastY = y + between.get(),
                lastW = this.width.get() - between.get() * 2,
                lastH = strH + between.get() * 2,
                Color.BLACK, 1f
        );

        // The caret flips once at least updateCursorTimeout ms have passed, so it blinks every 500
        // ms while render is called each frame.
        if (selected && (System.currentTimeMillis() - this.lastUpdateCursorTime) >= updateCursorTimeout) {
            this.cursorState = !cursorState;
            this.lastUpdateCursorTime = System.currentTimeMillis();
        }
        try {
            CustomFontRenderer.drawStringNoColor(
                    FontTypes.minecraftRus,
                    this.value,
                    x + between.get() * 2,
                    y + between.get() * 2,
                    fontSize.get());
            if (selected && cursorState) {
                // The caret x is the text start plus the width of the text before the cursor;
                // cursor 2 in "hello" measures "he".
                float beforeCursorWidth = CustomFontRenderer.getStringWidthNoColor(FontTypes.minecraftRus,
                        this.value.substring(intConstant(0), this.cursor), fontSize.get());
                RenderUtils.drawColoredRectWidthHeight(
                        x + between.get() * 2 + beforeCursorWidth, y + between.get() * 2,
                        ScaleGui.get(1f),
                        strH,
                        Color.WHITE, 1f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure the usual height is still returned, so the fields below keep their
            // layout.
            return strH + between.get() * 4 + nameH;
        }

        return strH + between.get() * 4 + nameH;
    }

    /**
     * Dispatches on the LWJGL key codes in intTable[4..8]: backspace, left, right, delete and
     * return. Any other key tries to insert c.
     */
    public void keyTyped(char c, int keyCode) {
        try {
            if (intConstant(4)==keyCode) {
                // Backspace on empty text fires onBackSpaceWithEmpty instead of editing.
                if (intConstant(0) == (this.value.length())) {
                    if (isNotNull(this.onBackSpaceWithEmpty)) {
                        this.onBackSpaceWithEmpty.run();
                    }
                } else if (this.cursor > 0 && isLessOrEqual(this.cursor, this.value.length())) {
                    // Removes the character before the caret: "abc" with cursor 2 becomes "ac",
                    // and the cursor moves to 1.
                    this.value = this.value.substring(intConstant(0), this.cursor - intConstant(1)) + this.value.substring(this.cursor);
                    textUpdate(-1);
                }
            } else if (intConstant(5)==keyCode) {
                cursorUpdate(-1);
            } else if (intConstant(6)==keyCode) {
                cursorUpdate(+1);
            } else if (intConstant(7)==keyCode) {
                // Delete removes the character at the caret: "abc" with cursor 1 becomes "ac", and
                // the cursor stays at 1 through textUpdate(0). At the end of the text nothing
                // happens.
                if (isLessThan(this.cursor, this.value.length())) {
                    this.value = this.value.substring(intConstant(0), this.cursor) + this.value.substring(this.cursor + intConstant(1));
                    textUpdate(0);
                }
            } else if (intConstant(8)==keyCode) {
                if (isNotNull(this.onEnter)) {
                    this.onEnter.run();
                }
            } else {
                String ch = Character.toString(c).replace(stringConstant(2), stringConstant(3));
                if (intConstant(1)==(this.autoUpper ? intConstant(1) : intConstant(0)))
                    ch = ch.toUpperCase();
                // String.matches must match the whole input, so validChars is tested against the
                // single character.
                if (intConstant(1)==((ch.matches(this.validChars)) ? intConstant(1) : intConstant(0))) {
                    this.value = this.value.substring(intConstant(0), this.cursor) + ch + this.value.substring(this.cursor);
                    // Insertion calls cursorUpdate directly, so onUpdate runs only for deletions.
                    cursorUpdate(+1);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every cursor move restarts the blink with the caret visible. The result is clamped, so
     * cursor 0 with change -1 stays at 0.
     */
    private void cursorUpdate(int change) {
        this.lastUpdateCursorTime = System.currentTimeMillis();
        this.cursorState = intConstant(1)==intConstant(1);
        this.cursor = Math.min(Math.max(intConstant(0), this.cursor + change), this.value.length());
    }

    /**
     * Used by the two delete branches: it moves the cursor first and then notifies onUpdate.
     */
    private void textUpdate(int change) {
        cursorUpdate(change);
        if (isNotNull(this.onUpdate))
            this.onUpdate.run();
    }

    /**
     * Hashes the key's UTF-8 bytes and keeps the first intTable[16] = 8 bytes as the key. It then
     * Base64-decodes the message and decrypts it in DECRYPT_MODE. Any exception is printed and
     * gives null.
     */
    private static String decryptDesWithKey(String message, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(new String(new char[]{})).digest(key.getBytes(StandardCharsets.UTF_8)), intConstant(16)), new String(new char[]{0x44,0x45,0x53}));
            Cipher cipher = Cipher.getInstance(new String(new char[]{0x44,0x45,0x53}));
            cipher.init(intConstant(9), keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDesWithKey, but the whole digest is used as the key without truncation. Failures
     * are printed and give null.
     */
    private static String decryptDesEmptyKey(String message, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(new String(new char[]{})).digest(key.getBytes(StandardCharsets.UTF_8)), new String(new char[]{}));
            Cipher cipher = Cipher.getInstance(new String(new char[]{}));
            cipher.init(intConstant(9), keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data to UTF-8, then XORs each character with the key character at index i
     * mod key length; with a 3-character key, the fifth character uses key index 1.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        for (int i = intConstant(0), ii = intConstant(0); isLessThan(i, data.length()); i++, ii++) {
            char ch = data.charAt(i);
            output.append((char) (ch ^ key.charAt(ii % key.length())));
        }
        return String.valueOf(output);
    }

    private static boolean isNotNull(Object obj) {return obj != null;}

    private static boolean isLessOrEqual(int i1, int i2) {
        return i1 <= i2;
    }

    private static boolean isLessThan(int i1, int i2) {
        return i1 < i2;
    }

    private static int[] intTable;
    private static String[] stringTable;
    static private void initIntTable() {
        // 17 slots holding plain numbers, colours, key codes and the cipher mode, all read through
        // intConstant.
        intTable = new int[17];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 0xFFFFFF;
        intTable[3] = -1;
        intTable[4] = Keyboard.KEY_BACK;
        intTable[5] = Keyboard.KEY_LEFT;
        intTable[6] = Keyboard.KEY_RIGHT;
        intTable[7] = Keyboard.KEY_DELETE;
        intTable[8] = Keyboard.KEY_RETURN;
        intTable[9] = Cipher.DECRYPT_MODE;
        intTable[10] = 3;
        intTable[11] = 500;
        intTable[12] = 15;
        intTable[13] = 20;
        intTable[14] = 4;
        intTable[15] = 0xFFAA00;
        intTable[16] = 8;
    }

    // Decodes the encrypted string constants used by this class
    static private void initStrings() {
        int index = 0;
        // The table is sized from intTable[14] = 4, one slot for each decoded entry below.
        stringTable = new String[intTable[14]];

        stringTable[index++] = decryptDesWithKey("", "");
        stringTable[index++] = decryptDesEmptyKey("", "");
        stringTable[index++] = decryptDesEmptyKey("", "");
        stringTable[index++] = xorDecode("", "");
    }

    private static int intConstant(int index) {
        return intTable[index];
    }

    private static String stringConstant(int index) {
        return stringTable[index];
    }
}
