// Stand-in for Forge's net.minecraftforge.fml.common.Mod: marks the mod class and its event subscribers.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Bus bus();

        enum Bus {
            FORGE, MOD
        }
    }
}
