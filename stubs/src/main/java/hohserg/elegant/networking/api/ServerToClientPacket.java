// Stand-in for ElegantNetworking's ServerToClientPacket (not served): sent over the loopback, the copy is
// received by the client (every client is the one here).
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Loopback;

import net.minecraft.client.Minecraft;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    default void sendToClients() {
        Loopback.transfer(this).onReceive(Minecraft.func_71410_x());
    }
}
