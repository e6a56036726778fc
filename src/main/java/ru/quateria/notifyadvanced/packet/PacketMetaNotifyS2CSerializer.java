/*
 * Converts a notification metadata packet to and from a Netty byte buffer for the networking
 * library. The serialize path walks the packet's getters and writes each field in a fixed
 * sequence. The unserialize path reads them back in that same sequence and passes them straight to
 * the packet constructor. The Generic and Concretic layers only forward to each other, so both
 * directions must keep one field order.
 */
package ru.quateria.notifyadvanced.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;

@SerializerMark(packetClass = PacketMetaNotifyS2C.class)
public class PacketMetaNotifyS2CSerializer implements ISerializer<PacketMetaNotifyS2C> {
    @Override
    public PacketMetaNotifyS2C unserialize(ByteBuf buf) {
        return unserialize_PacketMetaNotifyS2C_Generic(buf);
    }

    PacketMetaNotifyS2C unserialize_PacketMetaNotifyS2C_Generic(ByteBuf buf) {
        return unserialize_PacketMetaNotifyS2C_Concretic(buf);
    }

    PacketMetaNotifyS2C unserialize_PacketMetaNotifyS2C_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so these reads follow the write
        // order exactly: title, description list, drawRays, canHide, lifetime, then appearance
        // type and time, then disappearance type and time.
        return new PacketMetaNotifyS2C(unserialize_String_Generic(buf), unserialize_List_of_String_Generic(buf),
                unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Int_Generic(buf),
                unserialize_TypeNotifyAnimation_Generic(buf), unserialize_Int_Generic(buf),
                unserialize_TypeNotifyAnimation_Generic(buf), unserialize_Int_Generic(buf));
    }

    TypeNotifyAnimation unserialize_TypeNotifyAnimation_Generic(ByteBuf buf) {
        // Reads back the single ordinal byte, so both sides need the same constant order in
        // TypeNotifyAnimation.
        return TypeNotifyAnimation.values()[buf.readByte()];
    }

    List<String> unserialize_List_of_String_Generic(ByteBuf buf) {
        // The four-byte count tells how many strings follow: 0 gives an empty list, and 2 reads
        // two strings.
        int size = buf.readInt();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            list.add(unserialize_String_Generic(buf));
        }
        return list;
    }

    @Override
    public void serialize(PacketMetaNotifyS2C packet, ByteBuf buf) {
        serialize_PacketMetaNotifyS2C_Generic(packet, buf);
    }

    void serialize_PacketMetaNotifyS2C_Generic(PacketMetaNotifyS2C packet, ByteBuf buf) {
        serialize_PacketMetaNotifyS2C_Concretic(packet, buf);
    }

    /**
     * This order is the wire format, so any change here needs the same change in
     * unserialize_PacketMetaNotifyS2C_Concretic.
     */
    void serialize_PacketMetaNotifyS2C_Concretic(PacketMetaNotifyS2C packet, ByteBuf buf) {
        serialize_String_Generic(packet.getTitle(), buf);
        serialize_List_of_String_Generic(packet.getDescription(), buf);
        serialize_Boolean_Generic(packet.isDrawRays(), buf);
        serialize_Boolean_Generic(packet.isCanHide(), buf);
        serialize_Int_Generic(packet.getLifeTime(), buf);
        serialize_TypeNotifyAnimation_Generic(packet.getTypeManifestation(), buf);
        serialize_Int_Generic(packet.getTimeManifestation(), buf);
        serialize_TypeNotifyAnimation_Generic(packet.getTypeDisappearance(), buf);
        serialize_Int_Generic(packet.getTimeDisappearance(), buf);
    }

    void serialize_TypeNotifyAnimation_Generic(TypeNotifyAnimation type, ByteBuf buf) {
        // Sends the ordinal as one byte, so the third constant goes out as 2.
        buf.writeByte(type.ordinal());
    }

    void serialize_List_of_String_Generic(List<String> strings, ByteBuf buf) {
        buf.writeInt(strings.size());
        for (String string : strings) {
            serialize_String_Generic(string, buf);
        }
    }
}
