package com.renvavan.cornucopia;

import com.renvavan.cornucopia.init.ModItems;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;

/**
 * Loads the mod as the stand-in client does; each test gets a player holding an empty cornucopia.
 */
abstract class ModTest {
    final Level level = new Level();
    final Player player = new Player(level);
    final Item cornucopia = ModItems.CORNUCOPIA.get();
    final ItemStack stack = new ItemStack(cornucopia);
    final SlotAccess cursor = new SlotAccess();

    {
        player.m_150109_().items[0] = stack;
    }

    @BeforeAll
    static void loadMods() throws Exception {
        FMLJavaModLoadingContext.loadMods();
    }

    Slot slot(int index) {
        return new Slot(player.m_150109_(), index);
    }

    /** Carried food right-clicked on the cornucopia's slot; gives back what stays carried. */
    ItemStack put(Item food, int count) {
        ItemStack carried = new ItemStack(food, count);
        cornucopia.m_142305_(stack, carried, slot(0), ClickAction.SECONDARY, player, cursor);
        return carried;
    }

    List<String> contents() {
        return ((BundleTooltip) cornucopia.m_142422_(stack).orElseThrow()).items().stream().map(ItemStack::toString).toList();
    }

    float weightProperty() {
        return ItemProperties.getProperty(cornucopia, new ResourceLocation("cornucopia", "weight"))
                .unclampedCall(stack, level, player, 0);
    }
}
