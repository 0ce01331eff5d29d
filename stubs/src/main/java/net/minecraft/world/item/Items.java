// Stand-in for Minecraft's Items: a few vanilla items, with their real values.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item BOWL = register("bowl", new Item.Properties());
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    public static final Item APPLE = food("apple", 64, 4, 0.3F, false, null);
    public static final Item BREAD = food("bread", 64, 5, 0.6F, false, null);
    public static final Item COOKED_BEEF = food("cooked_beef", 64, 8, 0.8F, false, null);
    /**
     * No effects or rarity here; in Minecraft, eating a golden apple gives Regeneration and
     * Absorption.
     */
    public static final Item GOLDEN_APPLE = food("golden_apple", 64, 4, 1.2F, true, null);
    public static final Item MUSHROOM_STEW = food("mushroom_stew", 1, 6, 0.6F, false, BOWL);
    public static final Item HONEY_BOTTLE = food("honey_bottle", 16, 6, 0.1F, false, GLASS_BOTTLE);

    private static Item food(String name, int stacksTo, int nutrition, float saturation, boolean alwaysEat,
                             Item leftover) {
        return register(name, new Item.Properties().m_41487_(stacksTo)
                .food(new FoodProperties(nutrition, saturation, alwaysEat), leftover));
    }

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.put(new ResourceLocation(name), item);
        return item;
    }
}
