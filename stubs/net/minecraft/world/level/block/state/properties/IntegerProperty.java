// Stand-in for Minecraft 1.18's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty {
}
