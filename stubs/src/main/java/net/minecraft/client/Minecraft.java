// Stand-in for Minecraft's client (the Minecraft 1.7.10 host, not served): the open screen, the settings, a 1920x1080
// display, and the tasks that other threads hand to the client thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The open screen, or null. */
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    /** Display width and height. */
    public int field_71443_c = 1920;
    public int field_71440_d = 1080;
    private final Thread clientThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Opens the screen (null closes the open one). */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.field_146294_l = field_71443_c;
            screen.field_146295_m = field_71440_d;
        }
    }

    /** Runs the task on the client thread: at once when called there, else at the start of the next frame. */
    public void func_152344_a(Runnable task) {
        if (Thread.currentThread() == clientThread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    /** The client thread's part of each frame: runs the tasks handed to it; one that fails is printed, not thrown. */
    public void runScheduledTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
            }
        }
    }
}
