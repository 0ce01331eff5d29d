// Stand-in for Minecraft's Item: an item type, with the game's hooks and their plain defaults.
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    final int maxStackSize;
    final FoodProperties food;
    private final Item leftover;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        food = properties.food;
        leftover = properties.leftover;
    }

    public int m_8105_(ItemStack stack) {
        // Every food takes 32 ticks here; the game gives fast foods 16.
        return food == null ? 0 : 32;
    }

    public Component m_7626_(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always fails here; the game's default starts eating food the player can eat, fails other
        // food and passes on items that are not food.
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (food != null && entity instanceof Player player) {
            player.m_36324_().eat(food);
            stack.m_41774_(player.m_7500_() ? 0 : 1);
        }
        // The leftover is handled in Item here; in the game, bowl and bottle foods do this in
        // their own subclasses.
        return leftover != null && stack.m_41619_() ? new ItemStack(leftover) : stack;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return food == null ? UseAnim.NONE : UseAnim.EAT;
    }

    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    public boolean m_142207_(ItemStack stack, Slot slot, ClickAction action, Player player) {
        return false;
    }

    public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player,
                             SlotAccess access) {
        return false;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
    }

    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    public int m_142158_(ItemStack stack) {
        return 13;
    }

    public int m_142159_(ItemStack stack) {
        return 0;
    }

    public boolean m_142095_() {
        return true;
    }

    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        return Optional.empty();
    }

    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(this).path();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;
        private Item leftover;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties food(FoodProperties food, Item leftover) {
            this.food = food;
            this.leftover = leftover;
            return this;
        }
    }
}
