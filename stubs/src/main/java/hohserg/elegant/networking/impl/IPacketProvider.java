// Stand-in for ElegantNetworking's IPacketProvider (not served): names a packet class and its mod's channel.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {
    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
