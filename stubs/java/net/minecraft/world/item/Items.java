// Stand-in for Minecraft's items.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item LEAD = new Item();
    public static final Item STONE = new BlockItem();
}
