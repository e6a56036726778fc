// Stand-in for the integrated server (the Minecraft 1.7.10 host, not served): the local player and the operators' names.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

public class MinecraftServer {
    private static final MinecraftServer SERVER = new MinecraftServer();
    public final Set<String> ops = new HashSet<>();
    public final EntityPlayerMP player = new EntityPlayerMP("Player");

    public static MinecraftServer func_71276_C() {
        return SERVER;
    }
}
