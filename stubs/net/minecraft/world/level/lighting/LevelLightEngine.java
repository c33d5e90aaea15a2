// Stand-in for Minecraft 1.18's net.minecraft.world.level.lighting.LevelLightEngine: no propagation; it keeps each position it is asked to recheck.
package net.minecraft.world.level.lighting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    public final List<BlockPos> checked = new ArrayList<>();

    public void m_142202_(BlockPos pos) {
        checked.add(pos);
    }
}
