package com.renvavan.cornucopia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.renvavan.cornucopia.item.CornucopiaItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {

    @Test
    void registersTheCornucopiaAndBothEnchantments() {
        assertInstanceOf(CornucopiaItem.class, ForgeRegistries.ITEMS.get(new ResourceLocation("cornucopia:cornucopia")));
        assertEquals("[cornucopia:quick_eat, cornucopia:deep_pockets]", ForgeRegistries.ENCHANTMENTS.keySet().toString());
    }

    @Test
    void onlyTheFoodAndDrinksTabListsTheCornucopia() {
        CreativeModeTabs.CONTENTS.forEach((tab, items) ->
                assertEquals(tab.equals(CreativeModeTabs.f_256839_), items.contains(cornucopia), tab));
    }

    @Test
    void weightPropertyReadsTheFillFraction() {
        put(Items.APPLE, 64);
        assertEquals(0.5F, weightProperty());
    }
}
