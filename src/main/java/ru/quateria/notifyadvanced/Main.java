/*
 * Registers the mod with Forge Mod Loader under the id notifyadvanced and passes each of the three
 * loading phases to a proxy picked by side. The static block runs first. It fills intConstants,
 * then builds stringConstants from them, then copies three entries into MODNAME, VERSION and
 * MODID, so initIntConstants must run before initStringConstants. Each event handler calls the
 * proxy; the client checks beside those calls lead to empty blocks.
 */
package ru.quateria.notifyadvanced;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.notifyadvanced.common.CommonProxy;

@Mod(
        modid = "notifyadvanced",
        name = "notifyadvanced",
        version = "1.1.1"
)
public class Main {
    @Mod.Instance("notifyadvanced")
    public static Main Instance;
    /**
     * FML injects the same mod instance into this field and into Instance, since both name the id
     * notifyadvanced.
     */
    @Mod.Instance("notifyadvanced")
    public static Main dayzvp;
    /**
     * FML fills this with ClientProxy on the client and CommonProxy on the server before the event
     * handlers run.
     */
    @SidedProxy(clientSide = "ru.quateria.notifyadvanced.client.ClientProxy", serverSide = "ru.quateria.notifyadvanced.common.CommonProxy")
    public static CommonProxy proxy;

    /**
     * The side is read once, when FML constructs the mod object.
     */
    private boolean isClient = FMLCommonHandler.instance().getSide().isClient();
    private boolean isServer = FMLCommonHandler.instance().getSide().isServer();

    /**
     * After initIntConstants this holds 0, 1, 2 and 3, which serve as array indexes, the array
     * size and the cipher mode.
     */
    private static int[] intConstants;
    private static String[] stringConstants;
    public static final String MODNAME;
    public static final String VERSION;
    public static final String MODID;

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
        proxy.Init();
        if (isNonZero(this.isClient ? 1 : 0)) {
        }

    }

    private static String decryptBlowfish(String s, String key) {
        try {
            // The Blowfish key bytes are a MessageDigest hash of the key's UTF-8 bytes, not the
            // key text itself.
            SecretKeySpec ke = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher ci = Cipher.getInstance("Blowfish");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            ci.init(intConstants[2], ke);
            return new String(ci.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        // intConstants[3] is 3, giving slots 0 to 2 for the three constants below.
        stringConstants = new String[intConstants[3]];

        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decryptBlowfish("", "NGNAV");
        stringConstants[intConstants[2]] = decodeXor("", "");

    }

    /**
     * The input is Base64-decoded, then each char is XORed with the key char at j % key length,
     * cycling the key; with a 3-char key, char 4 uses k[1].
     */
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder r = new StringBuilder();
        char[] k = key.toCharArray();
        int j = intConstants[0];
        char[] chars = s.toCharArray();
        int length = chars.length;

        for (int i = intConstants[0]; isLessThan(i, length); ++i) {
            char c = chars[i];
            r.append((char)(c ^ k[j % k.length]));
            ++j;
        }

        return String.valueOf(r);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
        if (isNonZero(this.isClient ? 1 : 0)) {
        }

    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (isNonZero(this.isClient ? 1 : 0)) {
        }

        proxy.postInit();
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // 134 ^ 174 and 140 ^ 164 are both 40, so 40 & ~40 gives 0.
        intConstants[0] = (134 ^ 174) & ~(140 ^ 164);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();

    }

    static {
        // intConstants must exist before initStringConstants reads its indexes, and both must
        // finish before the final fields are assigned.
        initIntConstants();
        initStringConstants();
        MODNAME = stringConstants[intConstants[0]];
        VERSION = stringConstants[intConstants[1]];
        MODID = stringConstants[intConstants[2]];
    }
}
