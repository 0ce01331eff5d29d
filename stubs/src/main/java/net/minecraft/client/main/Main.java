// Stand-in for Minecraft's client: loads the mods, then plays one short session and prints each result.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's client, this runs one scripted session with no window and prints each result;
 * the cornucopia sits in slot 0, which Player here treats as the main hand.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.loadMods();
        System.out.println("Registered: " + ForgeRegistries.ITEMS.keySet() + " " + ForgeRegistries.ENCHANTMENTS.keySet());
        Item cornucopia = ForgeRegistries.ITEMS.get(new ResourceLocation("cornucopia:cornucopia"));
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> System.out.print(items.contains(cornucopia) ? "In tab " + tab + "\n" : ""));

        Level level = new Level();
        Player player = new Player(level);
        ItemStack stack = new ItemStack(cornucopia);
        SlotAccess cursor = new SlotAccess();
        player.m_150109_().items[0] = stack;
        player.m_150109_().items[1] = new ItemStack(Items.MUSHROOM_STEW);
        Slot cornucopiaSlot = new Slot(player.m_150109_(), 0);
        cornucopia.m_142305_(stack, new ItemStack(Items.BREAD, 10), cornucopiaSlot, ClickAction.SECONDARY, player, cursor);
        cornucopia.m_142207_(stack, new Slot(player.m_150109_(), 1), ClickAction.SECONDARY, player);
        System.out.println("Bread carried onto it, then it carried onto the stew: " + cornucopia.m_142422_(stack).get());

        Screen.shiftDown = true;
        List<Component> lines = new ArrayList<>(List.of(cornucopia.m_7626_(stack)));
        cornucopia.m_7373_(stack, level, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> System.out.println("Tooltip: " + line.getString() + ", " + (line.color == null ? line.formatting : Integer.toHexString(line.color))));
        System.out.println("Bar width " + cornucopia.m_142158_(stack) + ", weight property " + ItemProperties
                .getProperty(cornucopia, new ResourceLocation("cornucopia:weight")).unclampedCall(stack, level, player, 0));

        player.m_36324_().foodLevel = 14;
        System.out.println("Used at food level 14: " + cornucopia.m_7203_(level, player, InteractionHand.MAIN_HAND).result());
        for (int tick = 1; player.isUsingItem(); tick++) {
            player.tick();
            System.out.print(player.isUsingItem() ? "" : "Finished after " + tick + " ticks: ");
        }
        System.out.println(cornucopia.m_142422_(stack).get() + ", food level " + player.m_36324_().m_38702_()
                + ", saturation " + player.m_36324_().m_38722_() + ", slot 1 " + player.m_150109_().items[1]);
        cornucopia.m_142305_(stack, ItemStack.f_41583_, cornucopiaSlot, ClickAction.SECONDARY, player, cursor);
        System.out.println("An empty cursor takes out " + cursor.carried + "; sounds " + player.playedSounds);
    }
}
