// Stand-in for Minecraft 1.18's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_152480_ = new LightBlock();
}
