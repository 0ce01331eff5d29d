/*
 * Holds the deferred register for the mod's items and its single entry, the cornucopia, which
 * ModClientEventHandler reads through CORNUCOPIA.get().
 */
package com.renvavan.cornucopia.init;

import com.renvavan.cornucopia.item.CornucopiaItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> REGISTER =
            DeferredRegister.create(ForgeRegistries.ITEMS, "cornucopia");

    /**
     * Built with m_41487_(1); CornucopiaItem's slot handlers act only when the stack count is 1.
     */
    public static final RegistryObject<Item> CORNUCOPIA = REGISTER.register("cornucopia", () -> new CornucopiaItem(new Item.Properties().m_41487_(1)));
}
