/*
 * Carries a notification's settings from a client to the server and, when the sender is an
 * operator, forwards the same settings to the clients as a PacketMetaNotifyS2C. onReceive checks
 * the sender's operator status, then either broadcasts and confirms, or only replies with a
 * refusal; both replies are chat messages taken from the static strings table. The static
 * initializer fills constants first and then strings, because initStrings reads its array size and
 * indexes from constants. equals, hashCode and toString treat the packet as a value over all nine
 * fields.
 */
package ru.quateria.notifyadvanced.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import ru.quateria.Utils.PlayerUtils;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;

@ElegantPacket
public final class PacketMetaNotifyC2S implements ClientToServerPacket {
    /**
     * Every field is set once in the constructor and forwarded unchanged by onReceive; none is
     * checked or clamped here.
     */
    private final String title;
    private final List<String> description;
    private final boolean drawRays;
    private final boolean canHide;
    private final int lifeTime;
    private final TypeNotifyAnimation typeManifestation;
    private final int timeManifestation;
    private final TypeNotifyAnimation typeDisappearance;
    private final int timeDisappearance;

    /**
     * Stores each argument as given, including the description list reference, so later changes
     * the caller makes to that list show through getDescription and equals.
     */
    public PacketMetaNotifyC2S(String newTitle, List<String> newDescription, boolean newDrawRays, boolean newCanHide, int newLifeTime, TypeNotifyAnimation newTypeManifestation, int newTimeManifestation, TypeNotifyAnimation newTypeDisappearance, int newTimeDisappearance) {
        title = newTitle;
        description = newDescription;
        drawRays = newDrawRays;
        canHide = newCanHide;
        lifeTime = newLifeTime;
        typeManifestation = newTypeManifestation;
        timeManifestation = newTimeManifestation;
        typeDisappearance = newTypeDisappearance;
        timeDisappearance = newTimeDisappearance;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {
        // The operator check gates the broadcast: a non-operator sender causes nothing to be sent
        // to other clients and only receives strings[1].
        if (PlayerUtils.isPlayerOp(player)) {
            // Arguments are passed in the same order as this class's fields, so the S2C
            // constructor's parameter order must stay in step with this one.
            new PacketMetaNotifyS2C(this.title, this.description, this.drawRays, this.canHide, this.lifeTime, this.typeManifestation, this.timeManifestation, this.typeDisappearance, this.timeDisappearance).sendToClients();
            // The confirmation goes only to the sending player, after sendToClients has been
            // called.
            player.func_146105_b(new ChatComponentText(strings[0]));
        } else {
            player.func_146105_b(new ChatComponentText(strings[1]));
        }
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getDescription() {
        return this.description;
    }

    public boolean isDrawRays() {
        return this.drawRays;
    }

    public boolean isCanHide() {
        return this.canHide;
    }

    public int getLifeTime() {
        return this.lifeTime;
    }

    public TypeNotifyAnimation getTypeManifestation() {
        return this.typeManifestation;
    }

    public int getTimeManifestation() {
        return this.timeManifestation;
    }

    public TypeNotifyAnimation getTypeDisappearance() {
        return this.typeDisappearance;
    }

    public int getTimeDisappearance() {
        return this.timeDisappearance;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits to true; any other type, null included, fails the
        // instanceof test and gives false.
        if (o == this) return true;
        if (!(o instanceof PacketMetaNotifyC2S)) return false;
        final PacketMetaNotifyC2S other = (PacketMetaNotifyC2S) o;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Object fields compare as equal when both are null or when equals holds, so two packets
        // with null titles match.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        if (this.isDrawRays() != other.isDrawRays()) return false;
        if (this.isCanHide() != other.isCanHide()) return false;
        if (this.getLifeTime() != other.getLifeTime()) return false;
        final Object this$typeManifestation = this.getTypeManifestation();
        final Object other$typeManifestation = other.getTypeManifestation();
        if (this$typeManifestation == null ? other$typeManifestation != null : !this$typeManifestation.equals(other$typeManifestation))
            return false;
        if (this.getTimeManifestation() != other.getTimeManifestation()) return false;
        final Object this$typeDisappearance = this.getTypeDisappearance();
        final Object other$typeDisappearance = other.getTypeDisappearance();
        if (this$typeDisappearance == null ? other$typeDisappearance != null : !this$typeDisappearance.equals(other$typeDisappearance))
            return false;
        if (this.getTimeDisappearance() != other.getTimeDisappearance()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard multiply-and-add hash: each field's value is added after multiplying the
        // running result by 59, with 43 standing for null and 79 or 97 for true or false. Example:
        // starting at 1, a null title gives 1*59+43 = 102, and a non-null description then gives
        // 102*59 plus its hash.
        int PRIME = 59;
        int result = 1;
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        result = result * PRIME + (this.isDrawRays() ? 79 : 97);
        result = result * PRIME + (this.isCanHide() ? 79 : 97);
        // Int fields are added as they are, so overflow simply wraps, which is harmless for a
        // hash.
        result = result * PRIME + this.getLifeTime();
        final Object $typeManifestation = this.getTypeManifestation();
        result = result * PRIME + ($typeManifestation == null ? 43 : $typeManifestation.hashCode());
        result = result * PRIME + this.getTimeManifestation();
        final Object $typeDisappearance = this.getTypeDisappearance();
        result = result * PRIME + ($typeDisappearance == null ? 43 : $typeDisappearance.hashCode());
        result = result * PRIME + this.getTimeDisappearance();
        return result;
    }

    @Override
    public String toString() {
        // Interleaves strings[2] to strings[11] with the field values; string concatenation
        // renders a null field, or a null table entry, as the text null.
        return strings[2] + this.getTitle() + strings[3] + this.getDescription() + strings[4] + this.isDrawRays() + strings[5] + this.isCanHide() + strings[6] + this.getLifeTime() + strings[7] + this.getTypeManifestation() + strings[8] + this.getTimeManifestation() + strings[9] + this.getTypeDisappearance() + strings[10] + this.getTimeDisappearance() + strings[11];
    }

    /**
     * Twelve entries: 0 and 1 are the chat replies in onReceive, 2 to 11 are the toString pieces.
     */
    private static String[] strings;
    /**
     * Index and value differ from index 6 on: constants[6] to constants[16] hold 2 to 12, so
     * constants[16] gives the twelve-entry strings array and constants[12] gives 8.
     */
    private static int[] constants;

    static {
        // This order is required; running initStrings first would read a null constants array and
        // fail class initialization.
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[17];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 59;
        constants[3] = 43;
        constants[4] = 79;
        constants[5] = 97;
        constants[6] = 2;
        constants[7] = 3;
        constants[8] = 4;
        constants[9] = 5;
        constants[10] = 6;
        constants[11] = 7;
        constants[12] = 8;
        constants[13] = 9;
        constants[14] = 10;
        constants[15] = 11;
        constants[16] = 12;
    }

    private static void initStrings() {
        strings = new String[constants[16]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[6]] = decryptXor("", "");
        strings[constants[7]] = decryptWithDigestKey("", "");
        strings[constants[8]] = decryptWithDigestKey("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptXor("", "");
        strings[constants[11]] = decryptWithDigestKey("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptWithDigestKey("", "");
        strings[constants[14]] = decryptWithDigestKey("", "");
        strings[constants[15]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the first argument as UTF-8 text, then XORs each character with the key
     * character at the same position modulo the key length, cycling through the key. Example: with
     * a three-character key, the fourth character is XORed with key[0] again.
     */
    private static String decryptXor(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = string2.toCharArray();
        int n = constants[0];
        for (final char c : string.toCharArray()) {
            sb.append((char) (c ^ charArray[n++ % charArray.length]));
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes the second argument with MessageDigest, uses the whole digest as the key bytes, and
     * runs the cipher with mode constants[6], which is 2, Cipher.DECRYPT_MODE, over the
     * Base64-decoded first argument. Any exception is printed and null is returned, so a table
     * entry can end up null.
     */
    private static String decryptWithDigestKey(String string, String string2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(constants[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String string, String string2) {
        try {
            // Same path as decryptWithDigestKey, but the digest is cut to its first constants[12]
            // bytes, 8, the key length DES takes, before building a DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; on failure the stack trace is printed and null is
            // returned instead of throwing out of the static initializer.
            instance.init(constants[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
