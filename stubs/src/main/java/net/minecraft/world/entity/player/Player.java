// Stand-in for Minecraft's Player: food, an inventory whose slot 0 is the main hand, and item use.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean creative;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private ItemStack offhand = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private ItemStack useItem;
    private int useTicksLeft;

    public Player(Level level) {
        super(level);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Drops land in level.ground; the game spawns an item entity instead.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) {
        m_9236_().ground.add(stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The main hand is always slot 0 here; the game uses the selected hotbar slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.items[0] : offhand;
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
        useTicksLeft = useItem.m_41720_().m_8105_(useItem);
    }

    public boolean isUsingItem() {
        return useItem != null;
    }

    public void tick() {
        if (useItem != null && --useTicksLeft <= 0) {
            ItemStack left = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            if (usedHand == InteractionHand.MAIN_HAND) {
                inventory.items[0] = left;
            } else {
                offhand = left;
            }
            useItem = null;
        }
    }

    public static class Inventory {
        public final ItemStack[] items = new ItemStack[36];

        {
            Arrays.fill(items, ItemStack.f_41583_);
        }

        public boolean m_36054_(ItemStack stack) {
            // Matching stacks come first in slot order; the game tries the selected slot and the
            // offhand first.
            for (boolean matching : new boolean[] {true, false}) {
                for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                    if (matching ? ItemStack.m_150942_(items[i], stack) : items[i].m_41619_()) {
                        fill(i, stack);
                    }
                }
            }
            return stack.m_41619_();
        }

        public void fill(int i, ItemStack stack) {
            int count = Math.min(stack.m_41613_(), stack.m_41741_() - items[i].m_41613_());
            if (items[i].m_41619_()) {
                items[i] = stack.m_255036_(count);
            } else {
                items[i].m_41769_(count);
            }
            stack.m_41774_(count);
        }
    }
}
