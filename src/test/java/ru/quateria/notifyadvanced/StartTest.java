/*
 * Checks that loading the mod picks the client proxy, registers the builder command and makes a
 * queued notification appear in a frame.
 */
package ru.quateria.notifyadvanced;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.client.ClientCommandHandler;

import org.junit.jupiter.api.Test;

import ru.quateria.notifyadvanced.client.ClientProxy;
import ru.quateria.notifyadvanced.command.NotifyBuilderCommand;
import ru.quateria.notifyadvanced.notify.AdvancedNotify;

class StartTest {

    @Test
    void loadingTheModJoinsTheClientProxyTheCommandAndTheOverlayListener() {
        Game.reset();
        assertTrue(Main.proxy instanceof ClientProxy);
        assertTrue(ClientCommandHandler.instance.func_71555_a().values().stream().anyMatch(command -> command instanceof NotifyBuilderCommand));
        AdvancedNotify.of("Loaded", "desc").addToQueue();
        // This is drawn only if the overlay listener that ClientProxy registers received the
        // event.
        assertTrue(Game.frame().contains("\"Loaded\""));
    }
}
