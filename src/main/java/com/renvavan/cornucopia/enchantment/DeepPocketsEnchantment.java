/*
 * Defines an enchantment that CornucopiaItem.getMaxWeight reads to add 64 storage weight per
 * level. Every stack check here accepts a stack only when its m_41720_ result is a CornucopiaItem.
 */
package com.renvavan.cornucopia.enchantment;

import com.renvavan.cornucopia.item.CornucopiaItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DeepPocketsEnchantment extends Enchantment {

    public DeepPocketsEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Level 1 gives 5, level 2 gives 13 and level 3 gives 21.
        return 5 + (pEnchantmentLevel - 1) * 8;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Adds 20 to Enchantment's own m_6183_, not to the override above, so the two values are
        // not tied together.
        return super.m_6183_(pEnchantmentLevel) + 20;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        return pStack.m_41720_() instanceof CornucopiaItem;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof CornucopiaItem;
    }
}
