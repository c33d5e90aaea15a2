// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();

    public <T extends V> T register(ResourceLocation id, T value) {
        values.put(id, value);
        return value;
    }

    public V getValue(ResourceLocation id) {
        // Null for unknown ids; Forge returns air.
        return values.get(id);
    }
}
