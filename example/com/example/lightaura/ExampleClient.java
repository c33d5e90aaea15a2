/*
 * Looks up the item named by the first argument, constructs the mod, and lets any further
 * arguments replace its light item list. The item goes into a player's main hand and into a
 * dropped entity three blocks east, and both are installed on the Minecraft instance. Ten game
 * times are then ticked in order, the scene changing at three of them, and after each the nearby
 * light blocks and the queued rechecks are printed.
 */
package com.example.lightaura;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

// The host's part, through the stand-in in stubs/: constructs the mod as Forge does, then ticks a client world.
public class ExampleClient {
    public static void main(String[] args) {
        // No colon means the minecraft namespace, so torch and minecraft:torch match; an id with
        // characters outside [a-z0-9_.-] throws here, before the unknown-item check.
        String id = args.length > 0 ? args[0] : "minecraft:torch";
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            System.out.println("Unknown item: " + id);
            return;
        }
        new DynamicLightingMod();
        // Entries replace the list, as the config file Forge loads after constructing the mod would.
        if (args.length > 1) {
            // Arguments minecraft:torch minecraft:lantern=12 leave the list as just
            // [minecraft:lantern=12].
            DynamicLightingMod.DynamicLightingConfig.LIGHT_ITEMS.set(Arrays.asList(args).subList(1, args.length));
        }

        ClientLevel level = new ClientLevel();
        LocalPlayer player = new LocalPlayer();
        // Feet fall in block (0, 64, 0) and eyes, 1.62 higher, in (0, 65, 0); the drop's block is
        // (3, 64, 0).
        player.setPos(0.5, 64, 0.5);
        player.mainHand = new ItemStack(item);
        ItemEntity dropped = new ItemEntity(new ItemStack(item));
        dropped.setPos(3.5, 64, 0.5);
        level.add(dropped);
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = player;

        // Scene changes are made before a time's events, so the output for 104 already has the
        // player one block east.
        for (long time = 100; time < 110; time++) {
            if (time == 104) player.setPos(1.5, 64, 0.5);
            if (time == 106) dropped.discard();
            if (time == 108) player.mainHand = ItemStack.EMPTY;
            level.gameTime = time;
            // Cleared first so the printed list holds only positions queued by this time's two
            // events.
            level.m_5518_().checked.clear();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));

            List<String> lights = new ArrayList<>();
            // The 8×6×5 box covers both player spots, their eye blocks and the drop.
            for (int x = -2; x <= 5; x++) {
                for (int y = 62; y <= 67; y++) {
                    for (int z = -2; z <= 2; z++) {
                        BlockPos pos = new BlockPos(x, y, z);
                        if (level.m_8055_(pos).m_60713_(Blocks.f_152480_)) lights.add(pos + "=" + level.m_8055_(pos).level());
                    }
                }
            }
            System.out.println("tick " + time + ", player at " + player.m_142538_() + ", lights " + lights
                    + ", rechecked " + level.m_5518_().checked);
        }
    }
}
