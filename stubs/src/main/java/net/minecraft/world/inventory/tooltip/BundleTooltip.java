// Stand-in for Minecraft's BundleTooltip: the stacks a bundle shows, and their weight.
package net.minecraft.world.inventory.tooltip;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public record BundleTooltip(NonNullList<ItemStack> items, int weight) implements TooltipComponent {
}
