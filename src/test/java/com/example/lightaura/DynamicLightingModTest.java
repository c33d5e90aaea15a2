/*
 * JUnit tests that drive the mod only through tick events on MinecraftForge.EVENT_BUS and then
 * read block states and the light engine's recheck list. Before each test the static config values
 * are reset, the player is put at (0.5, 64, 0.5), the world and player are installed on the
 * Minecraft instance, and a fresh bus and mod are made. Each test then sets hands, drops or
 * config, ticks at chosen game times and asserts which blocks hold light.
 */
package com.example.lightaura;

import static com.example.lightaura.DynamicLightingMod.DynamicLightingConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class DynamicLightingModTest {
    /**
     * A player at (0.5, 64, 0.5) has eyes at y 65.62, which floors to block 65.
     */
    static final BlockPos FEET = new BlockPos(0, 64, 0), EYES = new BlockPos(0, 65, 0);
    final ClientLevel level = new ClientLevel();
    final LocalPlayer player = new LocalPlayer();

    @BeforeEach
    void start() {
        // The config values are static and shared by all tests, so each one a test changes is
        // reset here.
        UPDATE_FREQUENCY.set(2);
        ENABLE_PLAYER_LIGHTING_OFFSETS.set(true);
        DROPPED_ITEM_SCAN_RADIUS.set(16);
        DROPPED_ITEM_LIGHT_MULTIPLIER.set(0.7);
        LIGHT_ITEMS.set(List.of());
        player.setPos(0.5, 64, 0.5);
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = player;
        construct();
    }

    void construct() {
        // A fresh bus drops the listeners of the previous test's mod, so each tick reaches only
        // the mod made here.
        MinecraftForge.EVENT_BUS = new EventBus();
        new DynamicLightingMod();
    }

    void tick(long time, TickEvent.Phase phase) {
        // The mod's update frequency is measured against this: with frequency 2, END ticks at 100
        // and 102 act and one at 101 does not.
        level.gameTime = time;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    void tick(long time) {
        tick(time, TickEvent.Phase.END);
    }

    /**
     * False for air and for any other block placed at the position.
     */
    boolean lit(BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_152480_);
    }

    /**
     * x 3.5 lands the 0.25-wide entity in block (3, 64, 0).
     */
    ItemEntity drop(Item item, double x) {
        ItemEntity entity = new ItemEntity(new ItemStack(item));
        entity.setPos(x, 64, 0.5);
        level.add(entity);
        return entity;
    }

    @Test
    void startLightsFeetAndEyesAndAsksForRecheck() {
        // The constructor registers the client config spec with the loading context.
        assertSame(CLIENT_CONFIG, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        player.mainHand = new ItemStack(Items.f_42000_);
        tick(100);
        assertTrue(lit(FEET) && lit(EYES));
        assertEquals(14, level.m_8055_(FEET).level());
        // Set.copyOf ignores order and duplicates, so this checks only which positions were
        // queued.
        assertEquals(Set.of(FEET, EYES), Set.copyOf(level.m_5518_().checked));
    }

    @Test
    void heldLightFollowsPlayerAndGoesWhenPutAway() {
        player.mainHand = new ItemStack(Items.f_42778_);
        tick(100);
        player.setPos(1.5, 64, 0.5);
        // 102 is the next time frequency 2 acts on; the move shifts both blocks one east.
        tick(102);
        BlockPos feet = new BlockPos(1, 64, 0), eyes = new BlockPos(1, 65, 0);
        assertTrue(!lit(FEET) && !lit(EYES) && lit(feet) && lit(eyes));
        // Old and new positions are both queued, so the light going away is rechecked as well as
        // the new one.
        assertTrue(level.m_5518_().checked.containsAll(List.of(FEET, EYES, feet, eyes)));
        player.mainHand = ItemStack.EMPTY;
        tick(104);
        assertFalse(lit(feet) || lit(eyes));
    }

    @Test
    void droppedLightItemIsLitUntilGone() {
        ItemEntity torch = drop(Items.f_42000_, 3.5);
        tick(100);
        assertTrue(lit(new BlockPos(3, 64, 0)));
        // Dimmer than the 14 a held torch gives in the first test.
        assertEquals(9, level.m_8055_(new BlockPos(3, 64, 0)).level());
        torch.discard();
        tick(102);
        assertFalse(lit(new BlockPos(3, 64, 0)));
    }

    @Test
    void configEntriesAddAndOverrideWhileBadOnesAreSkipped() {
        Item glowStick = ForgeRegistries.ITEMS.register(new ResourceLocation("othermod:glow_stick"), new Item());
        // The asserts check the last two: glow_stick=12 lights an item from another namespace and
        // torch=0 darkens the torch; the others (no level, a non-number, an uppercase namespace,
        // an unregistered item) must not stop the list being read.
        LIGHT_ITEMS.set(List.of("minecraft:lantern", "minecraft:lantern=bright", "Bad:x=9", "othermod:none=9",
                "othermod:glow_stick=12", "minecraft:torch=0"));
        player.mainHand = new ItemStack(glowStick);
        tick(100);
        assertTrue(lit(FEET));
        player.mainHand = new ItemStack(Items.f_42000_);
        tick(102);
        assertFalse(lit(FEET));
    }

    @Test
    void onlyEndTicksAtMultiplesOfUpdateFrequencyWork() {
        player.mainHand = new ItemStack(Items.f_42000_);
        // A START tick at an acting time does nothing, and an END tick at 101 falls between
        // multiples of 2.
        tick(100, TickEvent.Phase.START);
        tick(101);
        assertFalse(lit(FEET));
        tick(102);
        assertTrue(lit(FEET));
    }

    @Test
    void offHandCountsOffsetsLightEyesAndSolidBlocksStay() {
        player.offHand = new ItemStack(Items.f_42000_);
        ENABLE_PLAYER_LIGHTING_OFFSETS.set(false);
        tick(100);
        assertTrue(lit(FEET) && !lit(EYES));
        // Stone goes where the eye light would go once offsets are back on; the last assert checks
        // the mod leaves it in place.
        Block stone = new Block();
        level.m_7731_(EYES, stone.m_49966_(), 3);
        ENABLE_PLAYER_LIGHTING_OFFSETS.set(true);
        tick(102);
        assertTrue(level.m_8055_(EYES).m_60713_(stone));
    }

    @Test
    void droppedItemsOutOfRangeOrTooDimStayDark() {
        // Radius 4 puts the torch at x 10.5 out of the player's reach, and a 0.3 multiplier leaves
        // the magma block at 2.5 too dim to light.
        DROPPED_ITEM_SCAN_RADIUS.set(4);
        DROPPED_ITEM_LIGHT_MULTIPLIER.set(0.3);
        drop(Items.f_42000_, 10.5);
        drop(Items.f_42258_, 2.5);
        tick(100);
        assertFalse(lit(new BlockPos(10, 64, 0)) || lit(new BlockPos(2, 64, 0)));
    }

    @Test
    void cleanupSparesHeldLightsAndLiveDroppedItems() {
        player.mainHand = new ItemStack(Items.f_42000_);
        drop(Items.f_42000_, 3.5);
        tick(100);
        // Twenty ticks on, both lights are still in use and must survive whatever removal the mod
        // does here.
        tick(120);
        assertTrue(lit(FEET) && lit(new BlockPos(3, 64, 0)));
    }
}
