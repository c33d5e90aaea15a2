// Stand-in for Minecraft 1.18's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    public long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final LevelLightEngine lightEngine = new LevelLightEngine();

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Ignores flags and always returns true; the game's setBlock can refuse a position and also
     * queues light and neighbour updates.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_142469_().intersects(box))
                .map(type::cast).toList();
    }

    public LevelLightEngine m_5518_() {
        return lightEngine;
    }

    public void add(Entity entity) {
        entities.add(entity);
    }
}
