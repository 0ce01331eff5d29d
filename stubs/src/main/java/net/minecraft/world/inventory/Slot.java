// Stand-in for Minecraft's Slot: one slot of the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Player.Inventory inventory;
    private final int index;

    public Slot(Player.Inventory inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public ItemStack m_7993_() {
        return inventory.items[index];
    }

    public ItemStack m_150647_(int count, int most, Player player) {
        ItemStack taken = m_7993_().m_255036_(Math.min(Math.min(count, most), m_7993_().m_41613_()));
        m_7993_().m_41774_(taken.m_41613_());
        return taken;
    }

    /**
     * The game also checks mayPlace and the slot's own size limit; this stub checks neither.
     */
    public ItemStack m_150659_(ItemStack stack) {
        if (m_7993_().m_41619_() || ItemStack.m_150942_(m_7993_(), stack)) {
            inventory.fill(index, stack);
        }
        return stack;
    }

    public boolean m_150651_(Player player) {
        return true;
    }
}
