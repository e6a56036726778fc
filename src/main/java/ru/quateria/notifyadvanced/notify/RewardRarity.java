/*
 * Value object for a reward rarity with an id, a display name and a color string, created by the
 * constructor, by setters or by the nested builder. Equality and hashing use all three fields, so
 * separately built rarities with the same values compare equal. Each class's toString places the
 * fields between four text pieces. Those pieces are produced once at class load, when the static
 * block Base64-decodes and decrypts them with the private helpers. A helper that fails prints the
 * stack trace and yields null.
 */
package ru.quateria.notifyadvanced.notify;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RewardRarity {

    private String color;
    private String id;
    private String name;
    /**
     * Filled once in the static block; toString places id, name and color between consecutive
     * pieces.
     */
    private static String[] toStringParts;

    static {
        toStringParts = new String[4];
        toStringParts[0] = decryptDes("", "");
        toStringParts[1] = decryptXor("", "");
        toStringParts[2] = decryptDes("", "");
        toStringParts[3] = decryptXor("", "");
    }

    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public RewardRarity() {
    }

    public RewardRarity(String id, String name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public static RewardRarityBuilder builder() {
        return new RewardRarityBuilder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Null fields or null pieces are appended as the text "null" rather than throwing.
        return String.valueOf(new StringBuilder().append(toStringParts[0]).append(getId()).append(toStringParts[1])
                .append(getName()).append(toStringParts[2]).append(getColor()).append(toStringParts[3]));
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal rarities share a hash; null fields are
        // allowed.
        return Objects.hash(getId(), getName(), getColor());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null and accepts subclasses.
        if (!(other instanceof RewardRarity)) {
            return false;
        }
        RewardRarity rarity = (RewardRarity) other;
        return Objects.equals(getId(), rarity.getId())
                && Objects.equals(getName(), rarity.getName())
                && Objects.equals(getColor(), rarity.getColor());
    }

    /**
     * Hashes key as UTF-8 and keeps the first 8 bytes as a DES key, then decrypts the
     * Base64-decoded text and reads the result as UTF-8. Any failure, such as an unknown
     * algorithm, bad padding or invalid Base64, is printed and returned as null.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text, then XORs each character with the key character at the same index
     * modulo the key length, so key "ab" over three characters uses a, b, a. Unlike decryptDes it
     * catches nothing, so invalid Base64 throws IllegalArgumentException to the caller.
     */
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char character : encoded.toCharArray()) {
            result.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Mutable builder whose setters return the builder for chaining; build() copies the current
     * fields into a new RewardRarity, so one builder can produce several instances.
     */
    public static class RewardRarityBuilder {

        private String name;
        private String id;
        /**
         * Kept separate from the outer class's pieces and filled by this class's own static block.
         */
        private static String[] toStringParts;
        private String color;

        static {
            toStringParts = new String[4];
            toStringParts[0] = decryptDes("", "");
            toStringParts[1] = decryptWithDigestKey("", "");
            toStringParts[2] = decryptWithDigestKey("", "");
            toStringParts[3] = decryptWithDigestKey("", "");
        }

        public RewardRarityBuilder name(String name) {
            this.name = name;
            return this;
        }

        public RewardRarityBuilder id(String id) {
            this.id = id;
            return this;
        }

        public RewardRarityBuilder color(String color) {
            this.color = color;
            return this;
        }

        public RewardRarity build() {
            return new RewardRarity(id, name, color);
        }

        @Override
        public String toString() {
            // Shows the builder's current, possibly null, fields without building a rarity.
            return String.valueOf(new StringBuilder().append(toStringParts[0]).append(id).append(toStringParts[1])
                    .append(name).append(toStringParts[2]).append(color).append(toStringParts[3]));
        }

        /**
         * Same steps as RewardRarity.decryptDes: a hashed key cut to 8 bytes, DES decryption of
         * Base64 input, and null on any failure.
         */
        private static String decryptDes(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        /**
         * Uses the full digest as the key bytes with no truncation, and takes the key algorithm
         * and cipher transformation from the literals here; errors are printed and give null.
         */
        private static String decryptWithDigestKey(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }
    }
}
