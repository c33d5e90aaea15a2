// Stand-in for Minecraft 1.18's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final double width;
    private final double height;
    protected double x, y, z;
    private boolean removed;

    protected Entity(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void discard() {
        // Only flags removal; the game's discard also takes it out of its level.
        removed = true;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public BlockPos m_142538_() {
        return new BlockPos(new Vec3(x, y, z));
    }

    public AABB m_142469_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
