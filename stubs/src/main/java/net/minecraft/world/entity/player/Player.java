// Stand-in for Minecraft's Player: food, a 36-slot inventory whose first slot is the main hand, and
// using an item as the game does.
package net.minecraft.world.entity.player;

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

    public void m_36176_(ItemStack stack, boolean traceItem) {
        m_9236_().ground.add(stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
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

    /** One game tick: a use in progress is finished once its duration has passed. */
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
}
