// Stand-in for Minecraft 1.18's Item.
package net.minecraft.world.item;

public class Item {
}
