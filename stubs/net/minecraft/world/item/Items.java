// Stand-in for Minecraft 1.18's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these items are registered here, each a plain Item; the game's Items holds every vanilla
 * item with its own properties.
 */
public class Items {
    public static final Item f_42000_ = register("torch");
    public static final Item f_42001_ = register("end_rod");
    public static final Item f_42054_ = register("glowstone");
    public static final Item f_42055_ = register("jack_o_lantern");
    public static final Item f_42065_ = register("beacon");
    public static final Item f_42251_ = register("sea_lantern");
    public static final Item f_42258_ = register("magma_block");
    public static final Item f_42448_ = register("lava_bucket");
    public static final Item f_42585_ = register("soul_torch");
    public static final Item f_42778_ = register("lantern");
    public static final Item f_42779_ = register("soul_lantern");
    public static final Item f_42781_ = register("campfire");
    public static final Item f_42782_ = register("soul_campfire");
    public static final Item f_42783_ = register("shroomlight");
    public static final Item f_41978_ = register("redstone_torch");
    public static final Item f_151056_ = register("glow_lichen");
    public static final Item f_151086_ = register("amethyst_cluster");

    private static Item register(String path) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(path), new Item());
    }
}
