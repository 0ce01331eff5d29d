// Stand-in for Minecraft's client: loads the mods as Forge does, then plays one short session of the
// host's part and prints each result.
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

public class Main {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.loadMods();
        System.out.println("Registered items: " + ForgeRegistries.ITEMS.keySet());
        System.out.println("Registered enchantments: " + ForgeRegistries.ENCHANTMENTS.keySet());
        Item cornucopia = ForgeRegistries.ITEMS.get(new ResourceLocation("cornucopia", "cornucopia"));
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> {
            if (items.contains(cornucopia)) {
                System.out.println("Creative tab listing the cornucopia: " + tab);
            }
        });

        Level level = new Level();
        Player player = new Player(level);
        ItemStack[] inventory = player.m_150109_().items;
        inventory[0] = new ItemStack(cornucopia);
        inventory[1] = new ItemStack(Items.MUSHROOM_STEW);
        SlotAccess cursor = new SlotAccess();
        cursor.carried = new ItemStack(Items.BREAD, 10);
        rightClick(player, new Slot(player.m_150109_(), 0), cursor);
        System.out.println("Carried bread clicked on the cornucopia: cursor " + cursor.carried + ", cornucopia "
                + cornucopia.m_142422_(inventory[0]).orElseThrow());
        cursor.carried = inventory[0];
        inventory[0] = ItemStack.f_41583_;
        rightClick(player, new Slot(player.m_150109_(), 1), cursor);
        System.out.println("Carried cornucopia clicked on the stew: slot " + inventory[1] + ", cornucopia "
                + cornucopia.m_142422_(cursor.carried).orElseThrow());
        inventory[0] = cursor.carried;
        cursor.carried = ItemStack.f_41583_;

        ItemStack stack = inventory[0];
        Screen.shiftDown = true;
        List<Component> lines = new ArrayList<>();
        cornucopia.m_7373_(stack, level, lines, TooltipFlag.NORMAL);
        System.out.println("Name: " + cornucopia.m_7626_(stack).getString() + ", colour #"
                + Integer.toHexString(cornucopia.m_7626_(stack).color));
        lines.forEach(line -> System.out.println("Tooltip (shift held): " + line.getString()));
        System.out.println("Bar width: " + cornucopia.m_142158_(stack) + ", weight property: "
                + ItemProperties.getProperty(cornucopia, new ResourceLocation("cornucopia", "weight"))
                        .unclampedCall(stack, level, player, 0));

        player.m_36324_().foodLevel = 14;
        System.out.println("A player at food level 14 uses the cornucopia: "
                + cornucopia.m_7203_(level, player, InteractionHand.MAIN_HAND).result());
        int ticks = 0;
        while (player.isUsingItem()) {
            player.tick();
            ticks++;
        }
        System.out.println("Use finished after " + ticks + " ticks: cornucopia " + cornucopia.m_142422_(stack).orElseThrow()
                + ", food level " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_()
                + ", inventory slot 1 " + inventory[1]);

        rightClick(player, new Slot(player.m_150109_(), 0), cursor);
        System.out.println("Empty cursor clicked on the cornucopia takes out: " + cursor.carried);
        System.out.println("Sounds played: " + player.playedSounds);
    }

    /** A right click on a slot, as the game's menus pass it to the carried stack, then to the slot's. */
    private static void rightClick(Player player, Slot slot, SlotAccess cursor) {
        ItemStack carried = cursor.carried;
        ItemStack clicked = slot.m_7993_();
        if (!(!carried.m_41619_() && carried.m_41720_().m_142207_(carried, slot, ClickAction.SECONDARY, player))
                && !clicked.m_41619_()) {
            clicked.m_41720_().m_142305_(clicked, carried, slot, ClickAction.SECONDARY, player, cursor);
        }
    }
}
