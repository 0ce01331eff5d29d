// Stand-in for Minecraft's FoodProperties: nutrition, saturation modifier, and whether it can always be eaten.
package net.minecraft.world.food;

public record FoodProperties(int m_38744_, float m_38745_, boolean m_38747_) {
}
