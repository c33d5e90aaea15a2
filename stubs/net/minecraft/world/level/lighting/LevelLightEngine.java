// Stand-in for Minecraft 1.18's LevelLightEngine: no light propagation; it keeps the positions it is asked to recheck.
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
