// Stand-in for Minecraft's ICommandSender (the Minecraft 1.7.10 host, not served): who runs a command.
package net.minecraft.command;

public interface ICommandSender {
}
