// Stand-in for Minecraft's SlotAccess: here, the cursor and the stack it carries.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class SlotAccess {
    public ItemStack carried = ItemStack.f_41583_;

    public boolean m_142104_(ItemStack stack) {
        carried = stack;
        return true;
    }
}
