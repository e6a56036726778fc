// Stand-in for Minecraft's server-side player (the Minecraft 1.7.10 host, not served): a name and the chat lines it is sent.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

public class EntityPlayerMP implements ICommandSender {
    private final String name;

    public EntityPlayerMP(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    /** Sends a chat line to the player; the stand-in prints it. */
    public void func_146105_b(ChatComponentText message) {
        System.out.println("[chat] " + message.func_150260_c());
    }
}
