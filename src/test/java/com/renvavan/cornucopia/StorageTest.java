package com.renvavan.cornucopia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class StorageTest extends ModTest {

    private void clickCornucopiaOn(int index) {
        assertTrue(cornucopia.m_142207_(stack, slot(index), ClickAction.SECONDARY, player));
    }

    @Test
    void carriedCornucopiaTakesASlotsFoodAndGivesItBackToAnEmptySlot() {
        player.m_150109_().items[1] = new ItemStack(Items.APPLE, 10);
        clickCornucopiaOn(1);
        assertEquals(List.of("10 minecraft:apple"), contents());
        assertTrue(slot(1).m_7993_().m_41619_());
        clickCornucopiaOn(1);
        assertEquals("10 minecraft:apple", slot(1).m_7993_().toString());
        assertEquals(List.of(), contents());
        assertEquals(List.of(SoundEvents.f_184215_, SoundEvents.f_184216_), player.playedSounds);
    }

    @Test
    void carriedFoodGoesInAndAnEmptyCursorTakesTheLatestStackOut() {
        assertTrue(put(Items.BREAD, 10).m_41619_());
        put(Items.APPLE, 5);
        assertTrue(cornucopia.m_142305_(stack, ItemStack.f_41583_, slot(0), ClickAction.SECONDARY, player, cursor));
        assertEquals("5 minecraft:apple", cursor.carried.toString());
        assertEquals(List.of("10 minecraft:bread"), contents());
    }

    @Test
    void onlyFoodGoesIn() {
        assertEquals(1, put(Items.BOWL, 1).m_41613_());
        assertEquals(1, put(cornucopia, 1).m_41613_());
        assertEquals(List.of(), contents());
    }

    @Test
    void weightLimitTakesPartOfAStackByItemWeight() {
        put(Items.MUSHROOM_STEW, 1);
        assertEquals(4, put(Items.HONEY_BOTTLE, 20).m_41613_());
        assertEquals(1, put(Items.APPLE, 1).m_41613_());
        assertEquals(List.of("16 minecraft:honey_bottle", "1 minecraft:mushroom_stew"), contents());
    }

    @Test
    void matchingEntryGrowsButAFullOneIsLeftAlone() {
        put(Items.APPLE, 60);
        put(Items.APPLE, 4);
        assertEquals(List.of("64 minecraft:apple"), contents());
        put(Items.APPLE, 1);
        assertEquals(List.of("1 minecraft:apple", "64 minecraft:apple"), contents());
    }

    @Test
    void slotKeepsWhatDoesNotFit() {
        put(Items.BREAD, 64);
        put(Items.APPLE, 56);
        player.m_150109_().items[1] = new ItemStack(Items.COOKED_BEEF, 64);
        clickCornucopiaOn(1);
        assertEquals("56 minecraft:cooked_beef", slot(1).m_7993_().toString());
        assertEquals(List.of("8 minecraft:cooked_beef", "56 minecraft:apple", "64 minecraft:bread"), contents());
    }

    @Test
    void whatAnEmptySlotDoesNotTakeStaysInside() {
        put(Items.APPLE, 60);
        put(Items.APPLE, 64);
        clickCornucopiaOn(1);
        assertEquals("64 minecraft:apple", slot(1).m_7993_().toString());
        assertEquals(List.of("60 minecraft:apple"), contents());
    }
}
