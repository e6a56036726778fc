/*
 * Converts a client-to-server notification metadata packet to and from a Netty byte buffer.
 * Writing and reading walk the packet's fields in the same fixed order, so that order is the wire
 * format. The public serialize and unserialize calls each pass through a Generic step to a
 * Concretic step that does the field-by-field work.
 */
package ru.quateria.notifyadvanced.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;

@SerializerMark(packetClass = PacketMetaNotifyC2S.class)
public class PacketMetaNotifyC2SSerializer implements ISerializer<PacketMetaNotifyC2S> {

    @Override
    public void serialize(PacketMetaNotifyC2S packetMetaNotifyC2S, ByteBuf to) {
        serialize_PacketMetaNotifyC2S_Generic(packetMetaNotifyC2S, to);
    }

    /**
     * Only forwards to the Concretic method and adds no extra work.
     */
    void serialize_PacketMetaNotifyC2S_Generic(PacketMetaNotifyC2S packetMetaNotifyC2S, ByteBuf to) {
        serialize_PacketMetaNotifyC2S_Concretic(packetMetaNotifyC2S, to);
    }

    @Override
    public PacketMetaNotifyC2S unserialize(ByteBuf from) {
        return unserialize_PacketMetaNotifyC2S_Generic(from);
    }

    PacketMetaNotifyC2S unserialize_PacketMetaNotifyC2S_Generic(ByteBuf from) {
        return unserialize_PacketMetaNotifyC2S_Concretic(from);
    }

    /**
     * The order of these writes must match the order of constructor arguments in
     * unserialize_PacketMetaNotifyC2S_Concretic. Swapping two int fields here would still read
     * back without error but would put each value in the wrong field.
     */
    void serialize_PacketMetaNotifyC2S_Concretic(PacketMetaNotifyC2S packetMetaNotifyC2S, ByteBuf to) {
        serialize_String_Generic(packetMetaNotifyC2S.getTitle(), to);
        serialize_List_of_String_Generic(packetMetaNotifyC2S.getDescription(), to);
        serialize_Boolean_Generic(packetMetaNotifyC2S.isDrawRays(), to);
        serialize_Boolean_Generic(packetMetaNotifyC2S.isCanHide(), to);
        serialize_Int_Generic(packetMetaNotifyC2S.getLifeTime(), to);
        serialize_TypeNotifyAnimation_Generic(packetMetaNotifyC2S.getTypeManifestation(), to);
        serialize_Int_Generic(packetMetaNotifyC2S.getTimeManifestation(), to);
        serialize_TypeNotifyAnimation_Generic(packetMetaNotifyC2S.getTypeDisappearance(), to);
        serialize_Int_Generic(packetMetaNotifyC2S.getTimeDisappearance(), to);
    }

    void serialize_List_of_String_Generic(List<String> strings, ByteBuf to) {
        // The element count goes first as a 4-byte int, so an empty list writes only 0.
        to.writeInt(strings.size());

        for (String string : strings) {
            serialize_String_Generic(string, to);
        }
    }

    PacketMetaNotifyC2S unserialize_PacketMetaNotifyC2S_Concretic(ByteBuf from) {
        return new PacketMetaNotifyC2S(
                unserialize_String_Generic(from),
                unserialize_List_of_String_Generic(from),
                unserialize_Boolean_Generic(from),
                unserialize_Boolean_Generic(from),
                unserialize_Int_Generic(from),
                unserialize_TypeNotifyAnimation_Generic(from),
                unserialize_Int_Generic(from),
                unserialize_TypeNotifyAnimation_Generic(from),
                unserialize_Int_Generic(from)
        );
    }

    List<String> unserialize_List_of_String_Generic(ByteBuf from) {
        // The count written by the serializer decides how many strings follow; a value of 3 reads
        // exactly three.
        int length = from.readInt();

        List<String> res = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            res.add(unserialize_String_Generic(from));
        }

        return res;
    }

    TypeNotifyAnimation unserialize_TypeNotifyAnimation_Generic(ByteBuf from) {
        // The byte is used as an index into values(), so a stored 1 yields the second constant.
        // Both sides need the same enum constant order.
        return TypeNotifyAnimation.values()[from.readByte()];
    }

    void serialize_TypeNotifyAnimation_Generic(TypeNotifyAnimation type, ByteBuf to) {
        // Only the low 8 bits of the ordinal are written.
        to.writeByte(type.ordinal());
    }

}
