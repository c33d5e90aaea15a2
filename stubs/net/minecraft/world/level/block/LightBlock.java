// Stand-in for Minecraft 1.18's LightBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
    /**
     * Unlike Minecraft's property, has no name or range.
     */
    public static final IntegerProperty f_153460_ = new IntegerProperty();
}
