/*
 * Implements a food-storing item that keeps other items as compound entries in an Items list tag.
 * The list is limited by a weight budget in which each item weighs 64 divided by its m_41741_. add
 * and the removal helpers maintain that list with the newest entries at the front, and the two
 * slot-click handlers move stacks in and out through them. Using the item asks findBestFoodToEat
 * for an entry; m_5922_ then runs that food's own m_5922_ on a one-unit copy before removeOneItem
 * takes a unit from the same index. Tooltip, bar and the weight property all derive from
 * getContentWeight over getMaxWeight, which grows with Deep Pockets, while Quick Eat shortens the
 * use duration.
 */
package com.renvavan.cornucopia.item;

import com.renvavan.cornucopia.enchantment.ModEnchantments;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CornucopiaItem extends Item {

    /**
     * index is the entry's position in the Items list, matching getContents order, which
     * removeOneItem needs in order to take from the same entry.
     */
    private record FoodChoice(ItemStack stack, int index) {}

    private static final int BAR_COLOR = Mth.m_14159_(0.4F, 0.4F, 1.0F);
    private static final int ITEM_NAME_COLOR = Mth.m_14159_(0.133F, 0.545F, 0.133F);

    /**
     * Items weigh 1 each when m_41741_ is 64, so 128 units hold 128 such items, or only 2 items
     * whose m_41741_ is 1.
     */
    private static final int BASE_MAX_WEIGHT = 128;
    private static final int BASE_USE_DURATION = 40;

    public CornucopiaItem(Properties properties) {
        super(properties);
    }

    /**
     * Capacity in weight units is 128 plus 64 per Deep Pockets level, so level 3 gives 320.
     * Lowering the level later can leave the content weight above this value.
     */
    public static int getMaxWeight(ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(ModEnchantments.DEEP_POCKETS.get(), stack);
        return BASE_MAX_WEIGHT + level * 64;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(ModEnchantments.QUICK_EAT.get(), stack);

        // Level 3 gives 40 - 24 = 16; the floor of 1 only takes effect from level 5, where 40 - 40
        // = 0.
        int reduction = level * 8;
        return Math.max(1, BASE_USE_DURATION - reduction);
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // Rebuilds the inherited name from its string so that ITEM_NAME_COLOR can be applied to
        // its style.
        return Component.m_237115_(super.m_7626_(stack).getString())
                .m_130938_(style -> style.m_178520_(ITEM_NAME_COLOR));
    }

    /**
     * Picks the food from the contents that the player should eat next.
     * <p>
     * - When hungry, it prefers the food that fills the hunger bar with the least wasted nutrition,
     *   breaking ties by the highest saturation that does not overflow the saturation bar.
     * <p>
     * - If nothing fills the hunger bar, it takes the food with the highest nutrition.
     * <p>
     * - Otherwise, or when the hunger bar is full, it takes the first food that can always be eaten.
     * <p>
     * - When the hunger bar is full and no such food exists, it takes the food with the highest
     *   saturation that does not overflow the saturation bar.
     */
    private static Optional<FoodChoice> findBestFoodToEat(ItemStack cornucopia, Player player) {
        // Materialized once so that i matches each entry's position in the Items list, which
        // removeOneItem later relies on.
        List<ItemStack> contents = getContents(cornucopia).toList();
        if (contents.isEmpty()) {
            return Optional.empty();
        }

        FoodData foodData = player.m_36324_();
        // 20 is treated as a full hunger bar throughout, and every branch below splits on it.
        int currentFoodLevel = foodData.m_38702_();

        FoodChoice alwaysEatCandidate = null;
        FoodChoice bestUnderfillCandidate = null;
        int bestUnderfillNutrition = -1;
        FoodChoice bestOverfillCandidate = null;
        // MAX_VALUE makes the first food that reaches the bar always take the overfill slot. The
        // -1 below marks that slot's saturation as unsafe, so a safe food with equal waste can
        // replace it.
        int bestOverfillWaste = Integer.MAX_VALUE;
        float bestOverfillSaturationGain = -1.0F;
        FoodChoice saturationFitCandidate = null;
        float bestSaturationGain = -1.0F;

        for (int i = 0; i < contents.size(); i++) {
            ItemStack stack = contents.get(i);
            FoodProperties props = stack.getFoodProperties(player);
            if (props == null) continue;

            // Only the first always-edible entry in list order is kept.
            if (props.m_38747_() && alwaysEatCandidate == null) {
                alwaysEatCandidate = new FoodChoice(stack, i);
            }

            if (currentFoodLevel < 20) {
                int needed = 20 - currentFoodLevel;
                int nutrition = props.m_38744_();

                // Example: food level 14 needs 6. Nutrition 8 wastes 2, nutrition 6 wastes 0 and
                // wins, and nutrition 4 only competes as underfill.
                if (nutrition >= needed) {
                    int waste = nutrition - needed;
                    // The saturation gain is nutrition times the m_38745_ value times 2, e.g. 6 ×
                    // 0.6 × 2 = 7.2. It counts as safe only if adding it to m_38722_ stays within
                    // 20.
                    float potentialSaturation = props.m_38744_() * props.m_38745_() * 2.0F;
                    boolean saturationIsSafe = (foodData.m_38722_() + potentialSaturation <= 20.0F);

                    // A strictly smaller waste replaces the choice even when its saturation would
                    // overflow. Equal waste replaces it only with a safe, strictly larger gain, so
                    // earlier entries win full ties.
                    if (waste < bestOverfillWaste) {
                        bestOverfillWaste = waste;
                        bestOverfillCandidate = new FoodChoice(stack, i);
                        bestOverfillSaturationGain = saturationIsSafe ? potentialSaturation : -1.0F;
                    } else if (waste == bestOverfillWaste && saturationIsSafe) {
                        if (potentialSaturation > bestOverfillSaturationGain) {
                            bestOverfillCandidate = new FoodChoice(stack, i);
                            bestOverfillSaturationGain = potentialSaturation;
                        }
                    }
                } else if (nutrition > bestUnderfillNutrition) {
                    bestUnderfillNutrition = nutrition;
                    bestUnderfillCandidate = new FoodChoice(stack, i);
                }
            }

            // With a full bar, only foods whose saturation gain fits within 20 are tracked, and
            // the largest gain wins.
            if (currentFoodLevel >= 20) {
                float potentialSaturation = props.m_38744_() * props.m_38745_() * 2.0F;
                if (foodData.m_38722_() + potentialSaturation <= 20.0F) {
                    if (potentialSaturation > bestSaturationGain) {
                        bestSaturationGain = potentialSaturation;
                        saturationFitCandidate = new FoodChoice(stack, i);
                    }
                }
            }
        }

        // Each branch returns its first non-null candidate; the full-bar candidates are only
        // filled at 20 or above, so a hungry player never reaches them.
        if (currentFoodLevel < 20) {
            if (bestOverfillCandidate != null) return Optional.of(bestOverfillCandidate);
            if (bestUnderfillCandidate != null) return Optional.of(bestUnderfillCandidate);
            if (alwaysEatCandidate != null) return Optional.of(alwaysEatCandidate);
        }
        if (currentFoodLevel >= 20) {
            if (alwaysEatCandidate != null) return Optional.of(alwaysEatCandidate);
            if (saturationFitCandidate != null) return Optional.of(saturationFitCandidate);
        }

        // Reached when there are no food entries at all, or when the bar is full, no entry is
        // always edible and every gain would pass 20.
        return Optional.empty();
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pUsedHand) {
        ItemStack cornucopia = pPlayer.m_21120_(pUsedHand);
        // Use starts only when some food would be chosen. m_5922_ repeats the choice, so it
        // reflects the contents and hunger at that later moment.
        if (findBestFoodToEat(cornucopia, pPlayer).isPresent()) {
            pPlayer.m_6672_(pUsedHand);
            return InteractionResultHolder.m_19096_(cornucopia);
        }

        return InteractionResultHolder.m_19100_(cornucopia);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity livingEntity) {
        // Non-player entities get the stack back unchanged and eat nothing.
        if (livingEntity instanceof Player player) {
            Optional<FoodChoice> foodChoiceOpt = findBestFoodToEat(stack, player);

            if (foodChoiceOpt.isEmpty()) {
                return stack;
            }
            FoodChoice foodChoice = foodChoiceOpt.get();

            // The chosen stack was decoded from NBT, so changing it leaves the stored contents as
            // they are. The copy with count 1 lets the food's own m_5922_ act on a single unit.
            ItemStack singleItemToConsume = foodChoice.stack().m_41777_();
            singleItemToConsume.m_41764_(1);

            ItemStack consumptionResult = singleItemToConsume.m_41720_().m_5922_(singleItemToConsume, level, livingEntity);

            if (player.m_7500_()) {
                singleItemToConsume.m_41764_(0);
            }

            // The stored count drops only here, at the index chosen earlier in this same call, so
            // the entry reduced is the one that was eaten.
            removeOneItem(stack, foodChoice.index());

            // A non-empty result from the food's m_5922_ goes to the inventory through m_36054_,
            // and to m_36176_ when that returns false.
            if (!consumptionResult.m_41619_() && !player.m_150109_().m_36054_(consumptionResult)) {
                player.m_36176_(consumptionResult, false);
            }
            return stack;
        }
        return stack;
    }

    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.EAT;
    }

    public static float getWeightDisplay(ItemStack stack) {
        // Example: 64 weight in a capacity of 128 gives 0.5. The value can exceed 1 when the
        // capacity has shrunk.
        return (float) getContentWeight(stack) / getMaxWeight(stack);
    }

    /**
     * Returns how many units were stored but never shrinks insertedStack. Callers either reduce it
     * themselves or have already taken those units from a slot.
     */
    private static int add(ItemStack bundleStack, ItemStack insertedStack) {
        // Refuses empty stacks and any stack whose item returns false from m_142095_, which
        // includes cornucopias themselves.
        if (insertedStack.m_41619_() || !insertedStack.m_41720_().m_142095_()) {
            return 0;
        } else {
            // The Items list is stored first, so the list fetched below for adding entries is the
            // one held in the tag.
            CompoundTag tag = bundleStack.m_41784_();
            if (!tag.m_128441_("Items")) {
                tag.m_128365_("Items", new ListTag());
            }
            int maxWeight = getMaxWeight(bundleStack);
            int currentWeight = getContentWeight(bundleStack);
            int insertedWeight = getWeight(insertedStack);
            // The fit count is free weight over per-item weight, capped by the stack's count.
            // Example: capacity 128, content 100 and items of weight 4 give 28 / 4 = 7.
            int insertCount = Math.min(insertedStack.m_41613_(), (maxWeight - currentWeight) / insertedWeight);
            if (insertCount <= 0) {
                return 0;
            } else {
                ListTag items = tag.m_128437_("Items", 10);
                ItemStack item = insertedStack.m_255036_(insertCount);
                // Only the first matching entry is examined; if it is already at its m_41741_
                // limit, a new entry goes in front instead.
                getMatchingItem(item, items)
                        .ifPresentOrElse(
                                existingTag -> {
                                    ItemStack existingStack = ItemStack.m_41712_(existingTag);
                                    if (existingStack.m_41613_() >= existingStack.m_41741_()) {
                                        items.add(0, item.m_41739_(new CompoundTag()));
                                    } else {
                                        // Example: an existing entry of 60 with limit 64 and 10
                                        // inserted merges 4. The other 6 become a separate entry
                                        // placed ahead of the merged one.
                                        int merged = Math.min(item.m_41613_(), existingStack.m_41741_() - existingStack.m_41613_());
                                        existingStack.m_41769_(merged);
                                        existingStack.m_41739_(existingTag);
                                        // The merged entry moves to the front so it is taken out
                                        // first, or right after what did not fit.
                                        items.remove(existingTag);
                                        items.add(0, existingTag);
                                        item.m_41774_(merged);
                                        if (!item.m_41619_()) items.add(0, item.m_41739_(new CompoundTag()));
                                    }
                                },
                                () -> items.add(0, item.m_41739_(new CompoundTag()))
                        );
                return insertCount;
            }
        }
    }

    /**
     * Entries are compared after decoding, using ItemStack.m_150942_ against the stack being
     * inserted.
     */
    private static Optional<CompoundTag> getMatchingItem(ItemStack pStack, ListTag pList) {
        return pList.stream()
                .filter(CompoundTag.class::isInstance)
                .map(CompoundTag.class::cast)
                .filter(tag -> ItemStack.m_150942_(ItemStack.m_41712_(tag), pStack))
                .findFirst();
    }

    /**
     * The weight is 64 over m_41741_, so 64 gives 1, 16 gives 4 and 1 gives 64.
     */
    private static int getWeight(ItemStack pStack) {
        return 64 / pStack.m_41741_();
    }

    private static int getContentWeight(ItemStack pStack) {
        // Sums weight times count; for example, 32 items of weight 1 plus 2 items of weight 4 make
        // 40.
        return getContents(pStack).mapToInt(stack -> getWeight(stack) * stack.m_41613_()).sum();
    }

    /**
     * Takes the whole entry at index 0, which is the most recently added or merged one, since add
     * inserts at the front.
     */
    private static Optional<ItemStack> removeOneStack(ItemStack pStack) {
        CompoundTag tag = pStack.m_41783_();
        if (tag != null && tag.m_128441_("Items")) {
            ListTag items = tag.m_128437_("Items", 10);
            if (items.isEmpty()) {
                return Optional.empty();
            } else {
                ItemStack stack = ItemStack.m_41712_(items.m_128728_(0));
                items.remove(0);
                if (items.isEmpty()) {
                    // The Items key is dropped once the list is empty, so an emptied cornucopia
                    // carries no leftover list.
                    pStack.m_41749_("Items");
                }
                return Optional.of(stack);
            }
        } else {
            return Optional.empty();
        }
    }

    /**
     * Takes one unit from the entry at index and writes the smaller entry back in place; indexes
     * outside the list are ignored.
     */
    private static void removeOneItem(ItemStack pStack, int index) {
        CompoundTag tag = pStack.m_41783_();
        if (tag != null && tag.m_128441_("Items")) {
            ListTag items = tag.m_128437_("Items", 10);
            if (index < 0 || index >= items.size()) {
                return;
            }
            CompoundTag itemTag = items.m_128728_(index);
            ItemStack itemStack = ItemStack.m_41712_(itemTag);
            itemStack.m_41774_(1);
            if (itemStack.m_41619_()) {
                // Removing an entry shifts every later index down by one, so indexes from an
                // earlier scan stay valid for only one call.
                items.remove(index);
            } else {
                items.set(index, itemStack.m_41739_(new CompoundTag()));
            }

            if (items.isEmpty()) {
                pStack.m_41749_("Items");
            }
        }
    }

    /**
     * Yields decoded stacks in list order, newest first, and no tag means no contents.
     */
    private static Stream<ItemStack> getContents(ItemStack pStack) {
        CompoundTag tag = pStack.m_41783_();
        if (tag == null) {
            return Stream.empty();
        } else {
            ListTag listTag = tag.m_128437_("Items", 10);
            return listTag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }
    }

    public boolean m_8120_(@NotNull ItemStack pStack) {
        return true;
    }

    public boolean m_142207_(
            ItemStack pStack, @NotNull Slot pSlot, @NotNull ClickAction pAction, @NotNull Player pPlayer) {
        // Handles right-clicking a slot while holding the cornucopia, and only for a single
        // cornucopia. An empty slot receives the latest stored stack, and what it does not take
        // goes back in; otherwise as many of the slot's items as fit are put in.
        if (pStack.m_41613_() == 1 && pAction == ClickAction.SECONDARY) {
            ItemStack otherStack = pSlot.m_7993_();
            if (otherStack.m_41619_()) {
                playRemoveOneSound(pPlayer);
                // The sound plays before anything is taken, so it plays even when the cornucopia
                // is empty. The removed stack is offered to the slot through m_150659_, and
                // whatever that returns is stored again.
                removeOneStack(pStack).ifPresent(removed -> add(pStack, pSlot.m_150659_(removed)));
            } else if (otherStack.m_41614_()) {
                // The slot is asked for at most free weight over item weight units, e.g. 28 free
                // at weight 4 asks for up to 7, so add can store all it receives.
                int added = add(pStack, pSlot.m_150647_(otherStack.m_41613_(), (getMaxWeight(pStack) - getContentWeight(pStack)) / getWeight(otherStack), pPlayer));
                if (added > 0) {
                    playInsertSound(pPlayer);
                }
            }

            // Any secondary click with a single cornucopia is claimed, whether or not anything
            // moved.
            return true;
        }

        return false;
    }

    public boolean m_142305_(
            ItemStack pStack,
            @NotNull ItemStack pOther,
            @NotNull Slot pSlot,
            @NotNull ClickAction pAction,
            @NotNull Player pPlayer,
            @NotNull SlotAccess pAccess) {
        // Uses the same gate as the handler above, plus pSlot.m_150651_ for the player.
        if (pStack.m_41613_() == 1 && pAction == ClickAction.SECONDARY && pSlot.m_150651_(pPlayer)) {
            if (pOther.m_41619_()) {
                // The front entry goes to pAccess.m_142104_, and the sound plays only when an
                // entry existed.
                removeOneStack(pStack).ifPresent(itemStack -> {
                    playRemoveOneSound(pPlayer);
                    pAccess.m_142104_(itemStack);
                });
            } else if (pOther.m_41614_()) {
                int added = add(pStack, pOther);
                if (added > 0) {
                    playInsertSound(pPlayer);
                    // add leaves pOther untouched, so the stored units are taken off it here.
                    pOther.m_41774_(added);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public void m_7373_(@NotNull ItemStack pStack, Level pLevel, List<Component> pTooltipComponents,
                        @NotNull TooltipFlag pIsAdvanced) {
        // Reuses the bundle fullness text with content and capacity weights, e.g. 64 and 192 at
        // Deep Pockets level 1.
        pTooltipComponents.add(
                Component.m_237110_(
                                "item.minecraft.bundle.fullness", getContentWeight(pStack), getMaxWeight(pStack))
                        .m_130940_(ChatFormatting.GRAY));

        // The description line is added only while Screen.m_96638_ returns true.
        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("item.cornucopia.description").m_130938_(style -> style.m_178520_(ITEM_NAME_COLOR)));
        }
    }

    public boolean m_142522_(@NotNull ItemStack pStack) {
        // True exactly when the stored weight is above zero.
        return getContentWeight(pStack) > 0;
    }

    public int m_142158_(@NotNull ItemStack pStack) {
        // Uses integer maths: 64 of 128 gives 1 + 768 / 128 = 7, a full 128 gives 13, and the cap
        // keeps heavier contents at 13.
        return Math.min(1 + 12 * getContentWeight(pStack) / getMaxWeight(pStack), 13);
    }

    public int m_142159_(@NotNull ItemStack pStack) {
        return BAR_COLOR;
    }

    /**
     * Returning false here makes add refuse cornucopias, so one cannot be stored inside another.
     */
    @Override
    public boolean m_142095_() {
        return false;
    }

    /**
     * Both sound helpers use volume 0.8 and a pitch of 0.8 plus 0.4 times a random value from the
     * entity's level; they differ only in the sound event.
     */
    private void playRemoveOneSound(Entity pEntity) {
        pEntity.m_5496_(
                SoundEvents.f_184216_,
                0.8F,
                0.8F + pEntity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    private void playInsertSound(Entity pEntity) {
        pEntity.m_5496_(
                SoundEvents.f_184215_,
                0.8F,
                0.8F + pEntity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    public @NotNull Optional<TooltipComponent> m_142422_(@NotNull ItemStack pStack) {
        NonNullList<ItemStack> contents = NonNullList.m_122779_();
        getContents(pStack).forEach(contents::add);
        // The tooltip lists all entries in stored order along with the total content weight.
        return Optional.of(new BundleTooltip(contents, getContentWeight(pStack)));
    }
}
