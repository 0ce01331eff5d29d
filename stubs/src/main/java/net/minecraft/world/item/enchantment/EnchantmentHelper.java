// Stand-in for Minecraft's EnchantmentHelper: levels kept under "Enchantments" in the stack's tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        String id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString();
        CompoundTag tag = stack.m_41783_();
        // No empty-stack check and no clamping of the level to 0 through 255 here; Minecraft
        // applies both.
        return tag == null ? 0 : tag.m_128437_("Enchantments", 10).stream().map(CompoundTag.class::cast)
                .filter(entry -> id.equals(entry.get("id"))).mapToInt(entry -> (int) entry.get("lvl"))
                .findFirst().orElse(0);
    }

    public static void enchant(ItemStack stack, Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.put("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        entry.put("lvl", level);
        ListTag list = stack.m_41784_().m_128437_("Enchantments", 10);
        list.add(entry);
        stack.m_41784_().put("Enchantments", list);
    }
}
