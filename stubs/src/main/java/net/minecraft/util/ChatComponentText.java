// Stand-in for Minecraft's ChatComponentText (the Minecraft 1.7.10 host, not served): a plain chat line.
package net.minecraft.util;

public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150260_c() {
        return text;
    }
}
