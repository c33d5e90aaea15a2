// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    /**
     * A new registry here, not Forge's active one.
     */
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    static {
        Object registersTheGamesItems = Items.f_42000_;
    }
}
