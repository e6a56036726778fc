// Stand-in for the game's start (the Minecraft 1.7.10 Forge host, not served). Arguments: mod class names,
// and --op to make the local player an operator. It loads the mods, then plays the input lines:
// "/name args..." (a chat command), "hold N" / "release N" (a key code), "wait MS", "frame" (one frame drawn).
package net.minecraft.client.main;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = MinecraftServer.func_71276_C();
        Minecraft mc = Minecraft.func_71410_x();
        List<String> mods = new ArrayList<>();
        for (String arg : args) {
            if (arg.equals("--op")) {
                server.ops.add(server.player.func_70005_c_());
            } else {
                mods.add(arg);
            }
        }
        Loader.loadMods(mods);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        int frames = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (line.startsWith("/")) {
                ClientCommandHandler.instance.func_71556_a(server.player, line);
            } else if (words[0].equals("hold") || words[0].equals("release")) {
                int key = Integer.parseInt(words[1]);
                Keyboard.setKeyDown(key, words[0].equals("hold"));
                if (key == Keyboard.KEY_F3 && words[0].equals("hold")) {
                    mc.field_71474_y.field_74330_P = !mc.field_71474_y.field_74330_P;
                }
            } else if (words[0].equals("wait")) {
                Thread.sleep(Long.parseLong(words[1]));
            } else if (words[0].equals("frame")) {
                System.out.println("frame " + ++frames);
                mc.runScheduledTasks();
                GL11.glLoadIdentity();
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL));
                if (mc.field_71462_r != null) {
                    mc.field_71462_r.func_73863_a(0, 0, 0.0f);
                }
            } else if (!line.trim().isEmpty()) {
                System.out.println("Unknown input: " + line);
            }
        }
    }
}
