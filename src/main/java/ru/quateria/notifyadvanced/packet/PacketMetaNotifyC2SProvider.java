/*
 * Registers PacketMetaNotifyC2S with the elegant networking library through a provider class
 * marked with PacketProviderMark. getPacketClass names the packet type, and modid returns the
 * single entry of a static string table. That table is built in the static initializer, constants
 * first, by Base64-decoding and then XORing text with a cycling key, as in the packet class.
 */
package ru.quateria.notifyadvanced.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketMetaNotifyC2SProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketMetaNotifyC2S.class;
    }

    @Override
    public String modid() {
        return strings[0];
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        // Only two values are needed: 0 as the start index and 1 as the table size.
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        // Filled once at class load, so modid returns the same stored value on every call.
        strings[constants[0]] = decryptXor("", "");
    }

    /**
     * Base64-decodes the first argument, then XORs each character with the key character at its
     * position modulo the key length, repeating the key as needed.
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
}
