/*
 * Defines an enchantment that CornucopiaItem.m_8105_ reads to cut 8 from the cornucopia's base use
 * duration of 40 per level. Like DeepPocketsEnchantment, its stack checks accept only stacks
 * holding a CornucopiaItem.
 */
package com.renvavan.cornucopia.enchantment;

import com.renvavan.cornucopia.item.CornucopiaItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class QuickEatEnchantment extends Enchantment {
    public QuickEatEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Level 1 gives 1, level 2 gives 11 and level 3 gives 21.
        return 1 + (pEnchantmentLevel - 1) * 10;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Unlike the Deep Pockets version, this builds on the override above, so level 2 gives 11
        // + 15 = 26.
        return m_6183_(pEnchantmentLevel) + 15;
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
