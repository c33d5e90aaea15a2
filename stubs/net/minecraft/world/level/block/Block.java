// Stand-in for Minecraft 1.18's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Level 15 for all blocks, not just light blocks.
     */
    private final BlockState defaultState = new BlockState(this, 15);

    public BlockState m_49966_() {
        return defaultState;
    }
}
