/*
 * Client-side proxy that, after the shared setup, listens for Forge events with ClientEvent and
 * adds the notification builder chat command.
 */
package ru.quateria.notifyadvanced.client;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;

import ru.quateria.notifyadvanced.command.NotifyBuilderCommand;
import ru.quateria.notifyadvanced.common.CommonProxy;
import ru.quateria.notifyadvanced.notify.ClientEvent;

public class ClientProxy extends CommonProxy {

    @Override
    public void Init() {
        // Runs the shared proxy setup before the client-only parts.
        super.Init();
        MinecraftForge.EVENT_BUS.register(new ClientEvent());
        ClientCommandHandler.instance.func_71560_a(new NotifyBuilderCommand());
    }
}
