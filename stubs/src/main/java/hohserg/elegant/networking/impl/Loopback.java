// Stand-in for ElegantNetworking's transport (not served): one machine plays client and server, so a sent
// packet is written into a ByteBuf by its serializer and read back as the copy that the other side receives.
// The serializer is the class <packet>Serializer marked @SerializerMark for the packet, the provider the class
// <packet>Provider marked @PacketProviderMark; a packet without them fails with an exception.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.annotation.Annotation;

public class Loopback {

    public static <P extends IByteBufSerializable> P transfer(P packet) {
        Class<?> packetClass = packet.getClass();
        ISerializer<P> serializer = find(packetClass, "Serializer", SerializerMark.class);
        IPacketProvider provider = find(packetClass, "Provider", PacketProviderMark.class);
        if (serializer.getClass().getAnnotation(SerializerMark.class).packetClass() != packetClass || provider.getPacketClass() != packetClass) {
            throw new IllegalStateException("The serializer or provider of " + packetClass.getName() + " is marked for another packet");
        }
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        return serializer.unserialize(buf);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Class<?> packetClass, String suffix, Class<? extends Annotation> mark) {
        try {
            Class<?> found = Class.forName(packetClass.getName() + suffix);
            if (found.isAnnotationPresent(mark)) {
                return (T) found.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("No @" + mark.getSimpleName() + " class for " + packetClass.getName());
    }
}
