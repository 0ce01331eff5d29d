// Stand-in for Minecraft's Level: its random source, and the items dropped on the ground.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class Level {
    public final List<ItemStack> ground = new ArrayList<>();
    private final RandomSource random = new RandomSource();

    public RandomSource m_213780_() {
        return random;
    }

    public static class RandomSource extends Random {
        public float m_188501_() {
            return nextFloat();
        }
    }
}
