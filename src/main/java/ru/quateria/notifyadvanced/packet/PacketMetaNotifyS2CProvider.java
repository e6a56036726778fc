/*
 * Ties PacketMetaNotifyS2C to a mod id for the networking library: getPacketClass names the packet
 * type, and modid returns MOD_ID, which decodeXor computes once when the class loads.
 */
package ru.quateria.notifyadvanced.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketMetaNotifyS2CProvider implements IPacketProvider {
    private static final String MOD_ID = decodeXor("", "");

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketMetaNotifyS2C.class;
    }

    @Override
    public String modid() {
        return MOD_ID;
    }

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String decodeXor(String encoded, String key) {
        // Bytes are read and rebuilt as UTF-8, so the XOR below acts on chars, not raw bytes.
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : decoded.toCharArray()) {
            // The modulo wraps the key, e.g. five chars with a two-char key use key chars
            // 0,1,0,1,0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }
}
