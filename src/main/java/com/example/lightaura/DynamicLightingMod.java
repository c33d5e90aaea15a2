/*
 * Places light blocks into the level around the local player and around nearby dropped item
 * entities, at brightness taken from a table of item light levels. A client config spec supplies
 * the update rate, expiry delay, scan radius, dropped-item brightness scaling and extra items. On
 * each qualifying end-of-tick, the handler recomputes the player's level, then places and removes
 * player lights, tracks one light per dropped entity, expires old lights, and finally queues
 * light-engine checks. activeLights is the shared record of placed positions, and a block is reset
 * only where a record existed.
 */
package com.example.lightaura;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("lightaura")
public class DynamicLightingMod {
    public static final String MOD_ID = "lightaura";

    public DynamicLightingMod() {
        // ClientProxy and its handler are only constructed on the client.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientProxy::new);
        // The spec is registered on both sides, but only the client handler reads it, lazily from
        // its tick.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DynamicLightingConfig.CLIENT_CONFIG);
    }

    /**
     * The handler is created only through this constructor, which the client-only supplier above
     * calls.
     */
    public static class ClientProxy {
        public ClientProxy() {
            MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class DynamicLightingConfig {
        private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

        public static ForgeConfigSpec.IntValue UPDATE_FREQUENCY;
        public static ForgeConfigSpec.IntValue CLEANUP_DELAY;
        public static ForgeConfigSpec.IntValue DROPPED_ITEM_SCAN_RADIUS;
        public static ForgeConfigSpec.DoubleValue DROPPED_ITEM_LIGHT_MULTIPLIER;
        public static ForgeConfigSpec.BooleanValue ENABLE_PLAYER_LIGHTING_OFFSETS;
        public static ForgeConfigSpec.ConfigValue<List<? extends String>> LIGHT_ITEMS;
        public static final ForgeConfigSpec CLIENT_CONFIG;

        static {
            // push and pop nest the keys, giving names such as general.updateFrequency and
            // items.lightItems.
            CLIENT_BUILDER.comment("Dynamic Lighting Settings").push("general");
            UPDATE_FREQUENCY = CLIENT_BUILDER
                    .comment("Update frequency in ticks (lower = smoother but more CPU usage)")
                    .defineInRange("updateFrequency", 2, 1, 20);
            CLEANUP_DELAY = CLIENT_BUILDER
                    .comment("Delay before removing old lights (in ticks)")
                    .defineInRange("cleanupDelay", 5, 1, 100);
            ENABLE_PLAYER_LIGHTING_OFFSETS = CLIENT_BUILDER
                    .comment("Enable lighting at both head and feet positions")
                    .define("enablePlayerLightingOffsets", true);
            CLIENT_BUILDER.pop();

            CLIENT_BUILDER.push("items");
            DROPPED_ITEM_SCAN_RADIUS = CLIENT_BUILDER
                    .comment("Radius to scan for dropped items (in blocks)")
                    .defineInRange("droppedItemScanRadius", 16, 4, 64);
            DROPPED_ITEM_LIGHT_MULTIPLIER = CLIENT_BUILDER
                    .comment("Brightness multiplier for dropped items")
                    .defineInRange("droppedItemLightMultiplier", 0.7, 0.1, 1.0);
            // The validator only checks for a String containing '=', so malformed ids or numbers
            // get past it and are dropped later in getLightItems.
            LIGHT_ITEMS = CLIENT_BUILDER
                    .comment("Custom light items (format: 'modid:item=level')")
                    .defineList("lightItems",
                            getDefaultLightItems(),
                            e -> e instanceof String && ((String)e).contains("="));
            CLIENT_BUILDER.pop();

            // build must follow every define, since values defined after it are not part of
            // CLIENT_CONFIG.
            CLIENT_CONFIG = CLIENT_BUILDER.build();
        }

        private static List<String> getDefaultLightItems() {
            return Arrays.asList(
                    "minecraft:torch=14",
                    "minecraft:lantern=15",
                    "minecraft:glowstone=15"
            );
        }

        /**
         * Splits each entry on '=' and looks up the left part in the item registry; for example,
         * "minecraft:lantern=15" maps that item to 15. Entries that throw, such as "a=b=3" whose
         * second part "b" fails parseInt, are skipped silently.
         */
        public static Map<Item, Integer> getLightItems() {
            Map<Item, Integer> items = new HashMap<>();
            LIGHT_ITEMS.get().forEach(entry -> {
                try {
                    String[] parts = entry.split("=");
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0]));
                    if (item != null) {
                        items.put(item, Integer.parseInt(parts[1]));
                    }
                } catch (Exception ignored) {}
            });
            return items;
        }
    }

    private static class ClientEventHandler {
        /**
         * Position to source for every light this handler has placed and not yet removed.
         */
        private final Map<BlockPos, LightSource> activeLights = new ConcurrentHashMap<>();
        /**
         * Dropped entity to the position where its light was first placed.
         */
        private final Map<Entity, BlockPos> entityLights = new ConcurrentHashMap<>();
        /**
         * Positions changed since the last flush, drained by applyLightUpdates.
         */
        private final Set<BlockPos> pendingUpdates = ConcurrentHashMap.newKeySet();
        /**
         * Positions currently claimed by the player's light, which cleanupLights never expires.
         */
        private final Set<BlockPos> playerLightPositions = ConcurrentHashMap.newKeySet();
        private BlockPos lastPlayerPos;
        private int playerLightLevel = 0;
        private final Map<Item, Integer> lightItems = new HashMap<>();
        private boolean configItemsLoaded;

        public ClientEventHandler() {
            // Built-in levels; config entries loaded later replace a level for the same item.
            lightItems.putAll(Map.ofEntries(
                    Map.entry(Items.f_42000_, 14),
                    Map.entry(Items.f_42778_, 15),
                    Map.entry(Items.f_42054_, 15),
                    Map.entry(Items.f_42251_, 15),
                    Map.entry(Items.f_42783_, 15),
                    Map.entry(Items.f_151056_, 7),
                    Map.entry(Items.f_42781_, 15),
                    Map.entry(Items.f_42782_, 10),
                    Map.entry(Items.f_42779_, 10),
                    Map.entry(Items.f_41978_, 7),
                    Map.entry(Items.f_42055_, 15),
                    Map.entry(Items.f_42001_, 14),
                    Map.entry(Items.f_42065_, 15),
                    Map.entry(Items.f_42258_, 3),
                    Map.entry(Items.f_42585_, 10),
                    Map.entry(Items.f_151086_, 5),
                    Map.entry(Items.f_42448_, 15)
            ));
        }

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            // Limiting the work to the END phase runs it once per tick instead of twice.
            if (event.phase != TickEvent.Phase.END) return;

            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            ClientLevel level = mc.f_91073_;
            if (player == null || level == null) return;
            // Config entries are added after the built-in table, so a configured item overrides
            // its built-in level; the config is loaded only after the mod is constructed.
            if (!configItemsLoaded) {
                lightItems.putAll(DynamicLightingConfig.getLightItems());
                configItemsLoaded = true;
            }
            // With a frequency of 2, only even values of m_46467_ pass, so the steps below run
            // every second tick.
            if (level.m_46467_() % DynamicLightingConfig.UPDATE_FREQUENCY.get() != 0) return;

            // The order matters: the level is computed before player lighting uses it, cleanup
            // runs after placement so new lights carry the current time, and the flush comes last
            // to cover every change.
            BlockPos currentPos = player.m_142538_();
            updatePlayerLightLevel(player);
            handlePlayerLighting(level, player, currentPos);
            handleDroppedItemLighting(level, player);
            cleanupLights(level);
            applyLightUpdates(level);
            lastPlayerPos = currentPos;
        }

        /**
         * Takes the larger level of the stacks from m_21205_ and m_21206_; for example, 14 and 15
         * give 15, and none in the table gives 0.
         */
        private void updatePlayerLightLevel(Player player) {
            int newLevel = 0;
            newLevel = Math.max(newLevel, getLightLevel(player.m_21205_()));
            newLevel = Math.max(newLevel, getLightLevel(player.m_21206_()));
            playerLightLevel = newLevel;
        }

        private int getLightLevel(ItemStack stack) {
            // Items missing from the table count as 0, which means no light.
            return lightItems.getOrDefault(stack.m_41720_(), 0);
        }

        /**
         * The offset position comes from m_146892_; if it equals currentPos, the set keeps just
         * one entry.
         */
        private void handlePlayerLighting(Level level, Player player, BlockPos currentPos) {
            Set<BlockPos> currentLights = new HashSet<>();
            
            if (playerLightLevel > 0) {
                currentLights.add(currentPos);
                if (DynamicLightingConfig.ENABLE_PLAYER_LIGHTING_OFFSETS.get()) {
                    currentLights.add(new BlockPos(player.m_146892_()));
                }
            }

            // placeLight declines where an equal or stronger light already exists, yet the
            // position is still claimed on the line after next.
            currentLights.forEach(pos -> placeLight(level, pos, playerLightLevel, true));
            // A stale position leaves the set only when removeLight found a record for it;
            // otherwise it stays claimed.
            playerLightPositions.removeIf(pos -> 
                !currentLights.contains(pos) && removeLight(level, pos));
            playerLightPositions.addAll(currentLights);
        }

        private void handleDroppedItemLighting(Level level, Player player) {
            int scanRadius = DynamicLightingConfig.DROPPED_ITEM_SCAN_RADIUS.get();
            double multiplier = DynamicLightingConfig.DROPPED_ITEM_LIGHT_MULTIPLIER.get();

            // Entries whose entity fails m_6084_ are dropped, which frees them from tracking.
            entityLights.entrySet().removeIf(entry -> {
                if (!entry.getKey().m_6084_()) {
                    // Only the entity's own light goes; another owner's at the same position stays.
                    LightSource src = activeLights.get(entry.getValue());
                    if (src != null && src.trackedEntity == entry.getKey()) removeLight(level, entry.getValue());
                    return true;
                }
                return false;
            });

            // Queries ItemEntity instances in the region computed from the player and scanRadius.
            level.m_45976_(ItemEntity.class, player.m_142469_().m_82400_(scanRadius))
                .forEach(item -> {
                    // Already tracked entities are skipped, so their light stays at the position
                    // recorded first.
                    if (!entityLights.containsKey(item)) {
                        // The cast truncates, so level 15 times 0.7 gives 10, and level 1 times
                        // 0.7 gives 0 with no light.
                        int light = (int)(getLightLevel(item.m_32055_()) * multiplier);
                        if (light > 0) {
                            BlockPos pos = item.m_142538_();
                            // Recorded only once placeLight accepts the position, so a declined
                            // item is retried on later ticks.
                            if (placeLight(level, pos, light, false, item)) entityLights.put(item, pos);
                        }
                    }
                });
        }

        /**
         * A light is kept while its position is a player light, while its entity passes m_6084_,
         * or for cleanupDelay ticks; with a delay of 5 and placement at time 100, it is removed on
         * the first pass after time 105.
         */
        private void cleanupLights(Level level) {
            long now = level.m_46467_();
            int cleanupDelay = DynamicLightingConfig.CLEANUP_DELAY.get();
            
            activeLights.entrySet().removeIf(entry -> {
                BlockPos pos = entry.getKey();
                LightSource src = entry.getValue();
                
                if (playerLightPositions.contains(pos)) return false;
                if (src.trackedEntity != null && src.trackedEntity.m_6084_()) return false;
                if (now - src.lastUpdate <= cleanupDelay) return false;
                
                removeLight(level, pos);
                return true;
            });
        }

        /**
         * Used for player lights, which have no owning entity.
         */
        private boolean placeLight(Level level, BlockPos pos, int lightLevel, boolean isPlayerLight) {
            return placeLight(level, pos, lightLevel, isPlayerLight, null);
        }

        private boolean placeLight(Level level, BlockPos pos, int lightLevel, boolean isPlayerLight, Entity entity) {
            BlockState state = level.m_8055_(pos);
            // Only states passing m_60795_ or already Blocks.f_152480_ are replaced, so other
            // blocks are left untouched.
            if (!state.m_60795_() && !state.m_60713_(Blocks.f_152480_)) return false;

            LightSource existing = activeLights.get(pos);
            // A weaker or equal request leaves the existing record, owner and timestamp unchanged.
            if (existing != null && existing.lightLevel >= lightLevel) return false;

            // Replacing the record also replaces its owner; a player light of 15 over a dropped
            // light of 10 leaves a record with no entity.
            activeLights.put(pos, new LightSource(lightLevel, level.m_46467_(), isPlayerLight, entity));
            if (level.f_46443_ && (state.m_60795_() || state.m_60713_(Blocks.f_152480_))) {
                // Sets the LightBlock.f_153460_ property to lightLevel; flag 3 combines the
                // block-update and client-notify bits.
                level.m_7731_(pos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153460_, lightLevel), 3);
            }
            // The position is queued whether or not the block was set.
            pendingUpdates.add(pos);
            return true;
        }

        /**
         * Returns whether a record existed; handlePlayerLighting uses this result to decide which
         * positions to release.
         */
        private boolean removeLight(Level level, BlockPos pos) {
            if (activeLights.remove(pos) != null) {
                // The block is reset only if it is still Blocks.f_152480_, so anything placed
                // there in the meantime stays.
                if (level.f_46443_ && level.m_8055_(pos).m_60713_(Blocks.f_152480_)) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
                pendingUpdates.add(pos);
                return true;
            }
            return false;
        }

        /**
         * Each queued position is passed to m_142202_ on m_5518_; when f_46443_ is false, the set
         * is kept.
         */
        private void applyLightUpdates(Level level) {
            if (!pendingUpdates.isEmpty() && level.f_46443_) {
                pendingUpdates.forEach(pos -> level.m_5518_().m_142202_(pos));
                pendingUpdates.clear();
            }
        }

        /**
         * Immutable, so a stronger light replaces the whole record rather than updating it.
         */
        private static class LightSource {
            final int lightLevel;
            final long lastUpdate;
            final boolean isPlayerLight;
            final Entity trackedEntity;

            LightSource(int lightLevel, long lastUpdate, boolean isPlayerLight, Entity trackedEntity) {
                this.lightLevel = lightLevel;
                this.lastUpdate = lastUpdate;
                this.isPlayerLight = isPlayerLight;
                this.trackedEntity = trackedEntity;
            }
        }
    }
}
