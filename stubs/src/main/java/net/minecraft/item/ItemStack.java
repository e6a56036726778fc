// Stand-in for Minecraft's ItemStack (the Minecraft 1.7.10 host, not served): an item's display name and the stack size.
package net.minecraft.item;

public class ItemStack {
    private final String displayName;
    public int field_77994_a;

    public ItemStack(String displayName, int stackSize) {
        this.displayName = displayName;
        this.field_77994_a = stackSize;
    }

    public String func_82833_r() {
        return displayName;
    }
}
