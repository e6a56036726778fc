// Stand-in for Forge's ClientCommandHandler (the Minecraft 1.7.10 Forge host, not served): the client's
// commands by name; a chat line that starts with a slash runs the command of that name.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, CommandBase> commands = new HashMap<>();

    /** Registers the command under its name. */
    public CommandBase func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** The commands by name. */
    public Map<String, CommandBase> func_71555_a() {
        return commands;
    }

    /** Runs a typed chat line such as "/name arg..."; answers 1 when a client command ran it. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = message.substring(1).split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            System.out.println("Unknown command: " + words[0]);
            return 0;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            System.out.println("Error: " + e + ". Usage: " + command.func_71518_a(sender));
        }
        return 1;
    }
}
