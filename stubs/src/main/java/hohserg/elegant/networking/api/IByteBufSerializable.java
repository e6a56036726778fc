// Stand-in for ElegantNetworking's IByteBufSerializable (not served): a packet that a serializer writes into a ByteBuf.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
