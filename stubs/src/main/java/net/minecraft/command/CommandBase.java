// Stand-in for Minecraft's CommandBase (the Minecraft 1.7.10 host, not served): a command's name, usage and action.
package net.minecraft.command;

public abstract class CommandBase {
    /** The name typed after the slash. */
    public abstract String func_71517_b();

    /** The usage line. */
    public abstract String func_71518_a(ICommandSender sender);

    /** Runs the command with the words typed after its name. */
    public abstract void func_71515_b(ICommandSender sender, String[] args);
}
