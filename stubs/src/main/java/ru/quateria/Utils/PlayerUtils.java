// Stand-in for the maker's PlayerUtils (ru.quateria.Utils, not served): a player is an operator when the integrated server lists its name.
package ru.quateria.Utils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PlayerUtils {
    public static boolean isPlayerOp(EntityPlayerMP player) {
        return MinecraftServer.func_71276_C().ops.contains(player.func_70005_c_());
    }
}
