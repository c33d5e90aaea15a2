// Stand-in for Minecraft 1.18's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends Entity {
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    protected Player() {
        super(0.6, 1.8);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public Vec3 m_146892_() {
        // Fixed standing height; the game lowers it when crouching.
        return new Vec3(x, y + 1.62, z);
    }
}
