/*
 * Exercises the cornucopia item end to end: JUnit makes a new level, player and empty cornucopia
 * in inventory slot 0 for every test, and the mods are loaded once before any of them. The helpers
 * call the item's own hooks directly. put and clickOnSlot1 cover the two right-click directions,
 * eaten finishes a use without ticking, and contents, tooltip and weightProperty read back what
 * the item reports. Expected contents list the newest entry first. Screen.shiftDown is static, so
 * its last value carries into later tests.
 */
package com.renvavan.cornucopia;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renvavan.cornucopia.enchantment.ModEnchantments;
import com.renvavan.cornucopia.init.ModItems;
import com.renvavan.cornucopia.item.CornucopiaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Through the mod as the stand-in client loads it, with a player holding an empty cornucopia. */
class CornucopiaTest {
    /**
     * JUnit builds a new instance for each test, so inventory, food level and cornucopia contents
     * never carry from one test to the next.
     */
    private final Level level = new Level();
    private final Player player = new Player(level);
    private final ItemStack[] inventory = player.m_150109_().items;
    private final Item cornucopia = ModItems.CORNUCOPIA.get();
    /**
     * Player treats slot 0 as the main hand, so uses with MAIN_HAND act on this very stack.
     */
    private final ItemStack stack = inventory[0] = new ItemStack(cornucopia);
    /**
     * Starts out holding the empty stack; a stack taken out with an empty cursor is stored here
     * through SlotAccess.
     */
    private final SlotAccess cursor = new SlotAccess();

    @BeforeAll
    static void loadMods() throws Exception {
        // ModItems.CORNUCOPIA.get() in the instance fields relies on the registrations made here,
        // so this must run before any instance is built.
        FMLJavaModLoadingContext.loadMods();
    }

    /** Carried food right-clicked on the cornucopia's slot; gives back what stays carried. */
    private ItemStack put(Item food, int count) {
        ItemStack carried = new ItemStack(food, count);
        // A SECONDARY click on slot 0 with the food carried; the item shrinks the carried stack in
        // place, so its count afterwards is what stayed carried.
        cornucopia.m_142305_(stack, carried, new Slot(player.m_150109_(), 0), ClickAction.SECONDARY, player, cursor);
        return carried;
    }

    private void clickOnSlot1() {
        // Here the cornucopia is the carried stack and slot 1 is the clicked one; every call made
        // through this helper must report the click as handled.
        assertTrue(cornucopia.m_142207_(stack, new Slot(player.m_150109_(), 1), ClickAction.SECONDARY, player));
    }

    private String contents() {
        return ((BundleTooltip) cornucopia.m_142422_(stack).orElseThrow()).items().toString();
    }

    private float weightProperty() {
        return ItemProperties.getProperty(cornucopia, new ResourceLocation("cornucopia:weight")).unclampedCall(stack, level, player, 0);
    }

    /** Which of the foods, one of each stored, a finished use eats. */
    private String eaten(int foodLevel, float saturation, Item... foods) {
        // Stores one of each food, then sets the hunger bar and finishes the use at once, with no
        // ticking.
        Arrays.stream(foods).forEach(food -> put(food, 1));
        player.m_36324_().foodLevel = foodLevel;
        player.m_36324_().saturationLevel = saturation;
        cornucopia.m_5922_(stack, level, player);
        String left = contents();
        // Clearing the Items tag empties the cornucopia, so a test can call this helper several
        // times and each call starts from nothing.
        stack.m_41749_("Items");
        // A food counts as eaten when its one-count string, such as "1 apple", no longer appears
        // in what was left.
        return Arrays.stream(foods).map(food -> new ItemStack(food).toString()).filter(food -> !left.contains(food)).toList().toString();
    }

    private String tooltip(boolean shift) {
        // Static, so it stays set after this call.
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        cornucopia.m_7373_(stack, level, lines, TooltipFlag.NORMAL);
        // The first line must be gray whether shift is held or not.
        assertEquals(ChatFormatting.GRAY, lines.get(0).formatting);
        return lines.stream().map(Component::getString).toList().toString();
    }

    @Test
    void registersTheCornucopiaAndBothEnchantments() {
        assertInstanceOf(CornucopiaItem.class, ForgeRegistries.ITEMS.get(new ResourceLocation("cornucopia:cornucopia")));
        assertEquals("[cornucopia:quick_eat, cornucopia:deep_pockets]", ForgeRegistries.ENCHANTMENTS.keySet().toString());
    }

    @Test
    void onlyTheFoodAndDrinksTabListsTheCornucopia() {
        // For each tab, contains must be true exactly when the tab is food_and_drinks; the tab key
        // serves as the failure message.
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> assertEquals(tab.equals("food_and_drinks"), items.contains(cornucopia), tab));
    }

    @Test
    void carriedCornucopiaTakesASlotsFoodAndGivesItBackToTheEmptySlot() {
        inventory[1] = new ItemStack(APPLE, 10);
        // Slot 1 holds apples, so this first click stores all 10 of them.
        clickOnSlot1();
        assertEquals("[10 apple]", contents());
        // Slot 1 is now empty, so this click gives the stored stack back whole.
        clickOnSlot1();
        assertEquals("10 apple", inventory[1].toString());
        assertEquals("[]", contents());
        // One insert sound for the first click and one remove sound for the second, in that order.
        assertEquals(List.of(SoundEvents.f_184215_, SoundEvents.f_184216_), player.playedSounds);
    }

    @Test
    void carriedFoodGoesInAndAnEmptyCursorTakesTheLatestStackOut() {
        // All 10 bread go in, so nothing stays carried.
        assertTrue(put(BREAD, 10).m_41619_());
        put(APPLE, 5);
        // An empty carried stack takes out the newest entry, the apples, and places it on the
        // cursor.
        assertTrue(cornucopia.m_142305_(stack, ItemStack.f_41583_, new Slot(player.m_150109_(), 0), ClickAction.SECONDARY, player, cursor));
        assertEquals("5 apple", cursor.carried.toString());
        assertEquals("[10 bread]", contents());
    }

    @Test
    void onlyFoodGoesIn() {
        // Neither a bowl nor a cornucopia is taken; each comes back with its one item.
        assertEquals(1, put(BOWL, 1).m_41613_());
        assertEquals(1, put(cornucopia, 1).m_41613_());
        assertEquals("[]", contents());
    }

    @Test
    void slotKeepsWhatDoesNotFitByItemWeightAndCarriedFoodToo() {
        put(MUSHROOM_STEW, 1);
        put(BREAD, 32);
        inventory[1] = new ItemStack(HONEY_BOTTLE, 16);
        // The expected 8 follows if each item weighs 64 divided by its stack size: stew 64 plus
        // bread 32 leaves 32 of the 128, and honey bottles, stacking to 16, weigh 4 each.
        clickOnSlot1();
        assertEquals("8 honey_bottle", inventory[1].toString());
        assertEquals("[8 honey_bottle, 32 bread, 1 mushroom_stew]", contents());
        // 64 + 32 + 32 fills the whole 128, so one more apple is refused.
        assertEquals(1, put(APPLE, 1).m_41613_());
    }

    @Test
    void matchingEntryGrowsButAFullOneIsLeftAlone() {
        put(APPLE, 60);
        // The 4 top the 60 up to a full 64 in the same entry.
        put(APPLE, 4);
        assertEquals("[64 apple]", contents());
        // A full matching entry is skipped, and the apple starts a new entry in front.
        put(APPLE, 1);
        assertEquals("[1 apple, 64 apple]", contents());
    }

    @Test
    void whatOverfillsAMatchingEntryStartsANewOne() {
        put(APPLE, 60);
        // 4 of the 64 fill the first entry and the other 60 start a new entry in front, 124 in
        // all.
        put(APPLE, 64);
        assertEquals("[60 apple, 64 apple]", contents());
        // Taking out removes the newest entry, the 60 apples.
        clickOnSlot1();
        assertEquals("60 apple", inventory[1].toString());
        assertEquals("[64 apple]", contents());
    }

    @Test
    void hungryPlayerEatsFromItWhenTheUseIsFinished() {
        put(BREAD, 1);
        put(MUSHROOM_STEW, 1);
        player.m_36324_().foodLevel = 14;
        assertEquals("CONSUME", cornucopia.m_7203_(level, player, InteractionHand.MAIN_HAND).result());
        assertEquals(UseAnim.EAT, cornucopia.m_6164_(stack));
        // After 39 ticks the use must still be running; Player.tick finishes it on the tick that
        // brings the count to zero, so the use is expected to last 40 ticks.
        for (int tick = 1; tick < 40; tick++) {
            player.tick();
        }
        assertTrue(player.isUsingItem());
        player.tick();
        assertEquals("[1 bread]", contents());
        assertEquals(20, player.m_36324_().m_38702_());
        // FoodData.eat adds nutrition × modifier × 2 to the default saturation of 5, capped at the
        // new food level of 20, which gives the 12.2 here.
        assertEquals(12.2F, player.m_36324_().m_38722_(), 1e-5);
        // The empty bowl goes to slot 1, the first empty slot after the cornucopia in slot 0.
        assertEquals("1 bowl", inventory[1].toString());
    }

    @Test
    void choosesTheFoodForTheHungerBar() {
        Item[] foods = {COOKED_BEEF, MUSHROOM_STEW, HONEY_BOTTLE, APPLE};
        // The same four foods at food level 14; only the saturation differs, 5 here and 15 on the
        // next line, and the expected choice changes with it.
        assertEquals("[1 mushroom_stew]", eaten(14, 5, foods));
        assertEquals("[1 honey_bottle]", eaten(14, 15, foods));
        assertEquals("[1 cooked_beef]", eaten(2, 5, APPLE, COOKED_BEEF, BREAD));
        assertEquals("[1 golden_apple]", eaten(20, 5, APPLE, GOLDEN_APPLE, BREAD));
        assertEquals("[1 mushroom_stew]", eaten(20, 10, APPLE, COOKED_BEEF, MUSHROOM_STEW));
    }

    @Test
    void emptyCornucopiaFailsTheUse() {
        player.m_36324_().foodLevel = 10;
        assertEquals("FAIL", cornucopia.m_7203_(level, player, InteractionHand.MAIN_HAND).result());
        assertFalse(player.isUsingItem());
    }

    @Test
    void bowlDropsWhenTheInventoryIsFull() {
        // Slots 1 to 35 all share one full apple stack, so the bowl has no room anywhere.
        Arrays.fill(inventory, 1, 36, new ItemStack(APPLE, 64));
        assertEquals("[1 mushroom_stew]", eaten(14, 5, MUSHROOM_STEW));
        // Player's drop puts stacks in level.ground, so the bowl must show up there.
        assertEquals("[1 bowl]", level.ground.toString());
    }

    @Test
    void quickEatShortensTheUseToNoLessThanOneTick() {
        EnchantmentHelper.enchant(stack, ModEnchantments.QUICK_EAT.get(), 3);
        // Level 3 gives 16 ticks against the 40 of a plain use.
        assertEquals(16, cornucopia.m_8105_(stack));
        stack.m_41749_("Enchantments");
        // The assert expects the use to stop at 1 tick rather than reach zero.
        EnchantmentHelper.enchant(stack, ModEnchantments.QUICK_EAT.get(), 5);
        assertEquals(1, cornucopia.m_8105_(stack));
    }

    @Test
    void tooltipShowsTheWeightTheDescriptionWithShiftTheContentsAndAGreenName() {
        put(APPLE, 64);
        // 64 of a 128 capacity; the description line only appears when shift is held.
        assertEquals("[item.minecraft.bundle.fullness [64, 128]]", tooltip(false));
        assertEquals("[item.minecraft.bundle.fullness [64, 128], item.cornucopia.description]", tooltip(true));
        assertEquals(64, ((BundleTooltip) cornucopia.m_142422_(stack).orElseThrow()).weight());
        assertEquals("item.cornucopia.cornucopia", cornucopia.m_7626_(stack).getString());
        // The name is tinted with this RGB value, not with a ChatFormatting.
        assertEquals(0x218A21, cornucopia.m_7626_(stack).color);
    }

    @Test
    void barShowsHowFullItIsOnlyWhenSomethingIsStored() {
        assertFalse(cornucopia.m_142522_(stack));
        put(APPLE, 64);
        assertTrue(cornucopia.m_142522_(stack));
        // The expected widths, 7 here, 3 under Deep Pockets III and 13 when overfull, all match 1
        // + 12 × weight ÷ capacity rounded down, capped at 13.
        assertEquals(7, cornucopia.m_142158_(stack));
        // 64 ÷ 128 = 0.5.
        assertEquals(0.5F, weightProperty());
        assertEquals(0x6666FF, cornucopia.m_142159_(stack));
    }

    @Test
    void deepPocketsThreeHolds320AndTheTooltipBarAndPropertyFollow() {
        EnchantmentHelper.enchant(stack, ModEnchantments.DEEP_POCKETS.get(), 3);
        put(APPLE, 64);
        // Level 3 raises the capacity to 320, 192 above the plain 128.
        assertEquals("[item.minecraft.bundle.fullness [64, 320]]", tooltip(false));
        assertEquals(3, cornucopia.m_142158_(stack));
        // 64 ÷ 320 = 0.2.
        assertEquals(0.2F, weightProperty());
        for (int i = 0; i < 4; i++) {
            put(APPLE, 64);
        }
        // Five stacks of 64 fill all 320, so one more apple is refused.
        assertEquals(1, put(APPLE, 1).m_41613_());
    }

    @Test
    void barStopsAtThirteenAndPropertyPassesOneWhenDeepPocketsIsTakenAway() {
        EnchantmentHelper.enchant(stack, ModEnchantments.DEEP_POCKETS.get(), 1);
        for (int i = 0; i < 3; i++) {
            put(APPLE, 64);
        }
        // With the enchantment gone the capacity drops back to 128 while 192 stays stored, so the
        // next apple is refused.
        stack.m_41749_("Enchantments");
        put(APPLE, 1);
        assertEquals("[64 apple, 64 apple, 64 apple]", contents());
        assertEquals(13, cornucopia.m_142158_(stack));
        // 192 ÷ 128 = 1.5; the raw property is not clamped to 1.
        assertEquals(1.5F, weightProperty());
    }

    @Test
    void bothEnchantmentsGoOnlyOnACornucopiaUpToLevelThree() {
        ItemStack apple = new ItemStack(APPLE);
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.values()) {
            assertTrue(enchantment.m_6081_(stack) && enchantment.canApplyAtEnchantingTable(stack) && enchantment.m_6586_() == 3 && cornucopia.m_8120_(stack));
            // An apple can take neither enchantment by any of these three routes.
            assertFalse(enchantment.m_6081_(apple) || enchantment.canApplyAtEnchantingTable(apple) || enchantment.category.canEnchant(APPLE));
            assertSame(ModEnchantments.CORNUCOPIA_CATEGORY, enchantment.category);
        }
        // For each enchantment in registry order, the minimum and maximum cost at level 1, then at
        // level 3.
        assertEquals("[1, 16, 21, 36, 5, 31, 21, 51]", Arrays.toString(ForgeRegistries.ENCHANTMENTS.values().stream()
                .flatMapToInt(enchantment -> IntStream.of(1, 3).flatMap(lvl -> IntStream.of(enchantment.m_6183_(lvl), enchantment.m_6175_(lvl)))).toArray()));
    }
}
