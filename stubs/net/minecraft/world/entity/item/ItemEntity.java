// Stand-in for Minecraft 1.18's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    /**
     * Unlike Minecraft's, takes no level or position.
     */
    public ItemEntity(ItemStack stack) {
        super(0.25, 0.25);
        this.stack = stack;
    }

    public ItemStack m_32055_() {
        return stack;
    }
}
