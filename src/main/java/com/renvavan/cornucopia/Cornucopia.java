package com.renvavan.cornucopia;

import com.renvavan.cornucopia.enchantment.ModEnchantments;
import com.renvavan.cornucopia.init.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: its items and enchantments are registered on the mod's own event bus.
 */
@Mod("cornucopia")
public class Cornucopia {

    public Cornucopia() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.REGISTER.register(modEventBus);
        ModEnchantments.REGISTER.register(modEventBus);
    }
}
