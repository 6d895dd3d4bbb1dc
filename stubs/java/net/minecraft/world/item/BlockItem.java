// Stand-in for Minecraft's block item.
package net.minecraft.world.item;

public class BlockItem extends Item {
}
