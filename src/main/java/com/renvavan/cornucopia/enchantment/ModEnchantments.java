/*
 * Registers both cornucopia enchantments under the cornucopia namespace through a deferred
 * register. Each is bound to the main hand and to a custom category that accepts only
 * CornucopiaItem instances.
 */
package com.renvavan.cornucopia.enchantment;

import com.renvavan.cornucopia.item.CornucopiaItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> REGISTER =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "cornucopia");
    /**
     * The category predicate matches the same items as the enchantments' own stack checks, so
     * category-based and stack-based checks agree.
     */
    public static final EnchantmentCategory CORNUCOPIA_CATEGORY =
            EnchantmentCategory.create("cornucopia", item -> item instanceof CornucopiaItem);

    /**
     * Each enchantment is built only when the register runs its supplier. CornucopiaItem reads
     * them through get() when it looks up levels.
     */
    public static final RegistryObject<Enchantment> QUICK_EAT = REGISTER.register(
            "quick_eat",
            () -> new QuickEatEnchantment(Enchantment.Rarity.UNCOMMON, CORNUCOPIA_CATEGORY, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> DEEP_POCKETS = REGISTER.register(
            "deep_pockets",
            () -> new DeepPocketsEnchantment(
                    Enchantment.Rarity.RARE, CORNUCOPIA_CATEGORY, EquipmentSlot.MAINHAND));

}
