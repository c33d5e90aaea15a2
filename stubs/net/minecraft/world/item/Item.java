// Stand-in for Minecraft 1.18's net.minecraft.world.item.Item: an item type, compared by identity.
package net.minecraft.world.item;

public class Item {
}
