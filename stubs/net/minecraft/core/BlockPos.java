// Stand-in for Minecraft 1.18's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public BlockPos(Vec3 vec) {
        this((int) Math.floor(vec.x()), (int) Math.floor(vec.y()), (int) Math.floor(vec.z()));
    }

    @Override
    public String toString() {
        // Game prints BlockPos{x=0, y=64, z=0} instead.
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
