// Stand-in for ElegantNetworking's ISerializer (not served): writes a packet into a ByteBuf and reads it back,
// with the helpers for the field types that the serializers call.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf to);

    T unserialize(ByteBuf from);

    /** A string as its UTF-8 byte count, then the bytes. */
    default void serialize_String_Generic(String value, ByteBuf to) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        to.writeInt(bytes.length);
        to.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf from) {
        byte[] bytes = new byte[from.readInt()];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf to) {
        to.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf from) {
        return from.readBoolean();
    }

    default void serialize_Int_Generic(int value, ByteBuf to) {
        to.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf from) {
        return from.readInt();
    }
}
