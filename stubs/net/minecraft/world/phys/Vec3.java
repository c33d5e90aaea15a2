// Stand-in for Minecraft 1.18's net.minecraft.world.phys.Vec3: a position in doubles.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
