/*
 * A command whose name is the decrypted stringConstants[0], and which opens
 * AdvancedNotifyBuilderGui 100 ms after it is run. Static initialisation fills intConstants with
 * 1, 0, 8 and 2 before initStringConstants, which indexes and sizes by them. The executor field is
 * initialised per instance from intConstants[0], giving a one-thread scheduled pool.
 */
package ru.quateria.notifyadvanced.command;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import ru.quateria.notifyadvanced.gui.AdvancedNotifyBuilderGui;

public class NotifyBuilderCommand extends CommandBase {
    ScheduledExecutorService executor = Executors.newScheduledThreadPool(intConstants[0]);

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[0]];

        stringConstants[intConstants[1]] = decryptDes("", "");

    }

    private static String decryptDes(String s, String key) {
        try {
            // Arrays.copyOf cuts or pads the digest to intConstants[2], which is 8 bytes, the key
            // length DES takes.
            SecretKeySpec ke = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher ci = Cipher.getInstance("DES");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE; on any failure the command
            // name becomes null.
            ci.init(intConstants[3], ke);
            return new String(ci.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int func_82362_a() {
        // Returns intConstants[1], which is 0.
        return intConstants[1];
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = " ".length();
        // 28 + 5 + 114 is 147 and 81 + 116 - 83 + 60 is 174, so 147 ^ 174 is 61. The right side
        // reduces to 0x3d ^ -1, which is ~61, so 61 & ~61 gives 0.
        intConstants[1] = (28 + 0 - -5 + 114 ^ 81 + 116 - 83 + 60) & (0xff ^ 0x88 ^ (0xe ^ 0x44) ^ -" ".length());
        // 156 ^ 142 is 18 and 126 ^ 100 is 26, so 18 ^ 26 gives 8.
        intConstants[2] = 156 ^ 142 ^ (126 ^ 100);
        intConstants[3] = "  ".length();

    }

    public String func_71518_a(ICommandSender sender) {
        return null;
    }

    public String func_71517_b() {
        return stringConstants[intConstants[1]];
    }

    /**
     * The arguments are ignored. After 100 ms the executor thread hands a runnable to
     * func_152344_a, and that runnable passes a new builder GUI to func_147108_a.
     */
    public void func_71515_b(ICommandSender sender, String[] strings) {
        executor.schedule(() -> {
            Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(new AdvancedNotifyBuilderGui()));
        }, 100, TimeUnit.MILLISECONDS);
    }
}
