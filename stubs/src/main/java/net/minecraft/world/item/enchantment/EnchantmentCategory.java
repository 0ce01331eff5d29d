// Stand-in for Minecraft's EnchantmentCategory, with Forge's create.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

/**
 * A record here, so equality compares name and test, not the identity of Minecraft's enum.
 */
public record EnchantmentCategory(String name, Predicate<Item> test) {
    public static EnchantmentCategory create(String name, Predicate<Item> test) {
        return new EnchantmentCategory(name, test);
    }

    public boolean canEnchant(Item item) {
        return test.test(item);
    }
}
