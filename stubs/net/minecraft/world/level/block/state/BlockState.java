// Stand-in for Minecraft 1.18's BlockState: level is the light block's level, its one property here.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, int level) {
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public BlockState m_61124_(IntegerProperty property, int value) {
        return new BlockState(block, value);
    }
}
