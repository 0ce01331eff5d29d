// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    /** Fills matching stacks, then empty slots; true when all of the stack was placed. */
    public boolean m_36054_(ItemStack stack) {
        for (boolean matching : new boolean[] {true, false}) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                if (matching ? ItemStack.m_150942_(items[i], stack) : items[i].m_41619_()) {
                    fill(i, stack);
                }
            }
        }
        return stack.m_41619_();
    }

    /** Moves as much of the stack into slot i as it takes. */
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
