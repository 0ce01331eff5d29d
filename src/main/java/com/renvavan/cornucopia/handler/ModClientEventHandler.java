/*
 * Client-only mod-bus subscriber that connects the cornucopia to the client. At client setup it
 * exposes the fill fraction as the item property cornucopia:weight, which item models can select
 * on. When creative tab contents are built, it passes the item to the event for one tab only.
 */
package com.renvavan.cornucopia.handler;

import com.renvavan.cornucopia.init.ModItems;
import com.renvavan.cornucopia.item.CornucopiaItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "cornucopia", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModClientEventHandler {

    @SubscribeEvent
    public static void propertyOverride(FMLClientSetupEvent event) {
        // The property value is getWeightDisplay's content weight over max weight, for example 0.5
        // when half full.
        ItemProperties.register(
                ModItems.CORNUCOPIA.get(),
                new ResourceLocation("cornucopia", "weight"),
                (stack, level, entity, seed) -> CornucopiaItem.getWeightDisplay(stack));
    }

    @SubscribeEvent
    public static void buildCreativeModeTabs(BuildCreativeModeTabContentsEvent event) {
        // Every other tab key leaves the event untouched.
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.m_246326_(ModItems.CORNUCOPIA.get());
        }
    }
}
