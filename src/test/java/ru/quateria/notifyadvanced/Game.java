/*
 * Test harness that loads the mod and the example once through Loader, then drives the game by
 * posting overlay events and typing chat lines. frame and command return what was printed to
 * System.out while they ran, which the tests read as the drawn output. at pulls a drawn line's
 * position out of that text.
 */
package ru.quateria.notifyadvanced;

import cpw.mods.fml.common.Loader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

import ru.quateria.notifyadvanced.notify.AdvancedNotify;

/** The game as the launcher starts it, with the mod and the example loaded once; captures what is printed. */
public final class Game {
    static {
        try {
            // Runs once, when Game is first used. A failed load becomes
            // ExceptionInInitializerError, so Game cannot be used after that.
            Loader.loadMods(Arrays.asList("ru.quateria.notifyadvanced.Main", "notifyexample.ExampleMod"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** An empty queue, no key held, no screen, no debug screen, no operator. */
    public static void reset() {
        // Tests share one game, so each test starts by undoing what earlier tests changed.
        AdvancedNotify.NOTIFICATIONS.clear();
        Keyboard.setKeyDown(Keyboard.KEY_R, false);
        Keyboard.setKeyDown(Keyboard.KEY_TAB, false);
        Minecraft.func_71410_x().func_147108_a(null);
        Minecraft.func_71410_x().field_71474_y.field_74330_P = false;
        MinecraftServer.func_71276_C().ops.clear();
    }

    public static String frame(RenderGameOverlayEvent.ElementType type) {
        return capture(() -> MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(type)));
    }

    public static String frame() {
        return frame(RenderGameOverlayEvent.ElementType.ALL);
    }

    /** A line typed in chat. */
    public static String command(String line) {
        return capture(() -> ClientCommandHandler.instance.func_71556_a(MinecraftServer.func_71276_C().player, line));
    }

    /**
     * System.out is swapped for a buffer only while the action runs and is restored in finally,
     * even if the action throws; the buffer's text is returned.
     */
    public static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Where the first drawn line that shows the given text lies: x, y. */
    public static float[] at(String frame, String shown) {
        // (?m) lets ^ match at the start of each line, and the shown text is quoted literally. x
        // and y may be negative, so a line such as text -12.5,300.0 "First" gives {-12.5, 300.0}.
        Matcher m = Pattern.compile("(?m)^\\S+ (-?[\\d.]+),(-?[\\d.]+) .*" + Pattern.quote(shown)).matcher(frame);
        if (!m.find()) {
            throw new AssertionError(shown + " is not drawn in:\n" + frame);
        }
        return new float[]{Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2))};
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than silently shortening the wait.
            throw new AssertionError(e);
        }
    }
}
