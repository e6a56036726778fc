// Stand-in for ElegantNetworking's ClientToServerPacket (not served): sent over the loopback, the server's copy
// is received with the local player of the integrated server.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Loopback;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        Loopback.transfer(this).onReceive(MinecraftServer.func_71276_C().player);
    }
}
