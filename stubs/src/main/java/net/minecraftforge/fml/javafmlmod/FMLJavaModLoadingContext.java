// Stand-in for Forge's mod loading on the client: finds mods by their META-INF/mods.toml, and loads them.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<IEventBus> BUSES = new ArrayList<>();
    private static IEventBus modEventBus;

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext();
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public static void loadMods() throws Exception {
        if (!BUSES.isEmpty()) {
            return;
        }
        Class.forName(Items.class.getName()); // the game's own items come first
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(modsToml.toURI());
            Path root = toml.getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
            for (String modId : MOD_ID.matcher(Files.readString(toml)).results().map(m -> m.group(1)).toList()) {
                // getModEventBus gives the most recently created bus, not the calling mod's own
                // bus as in Forge.
                BUSES.add(modEventBus = new IEventBus());
                for (Class<?> type : classes) {
                    Mod mod = type.getAnnotation(Mod.class);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(modId)) {
                        type.getConstructor().newInstance();
                    }
                    if (subscriber != null && subscriber.modid().equals(modId)
                            && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                            && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                        modEventBus.register(type);
                    }
                }
            }
        }
        // One RegisterEvent covers every registry here, and no common setup event is posted; Forge
        // posts RegisterEvent once per registry.
        List<Object> events = new ArrayList<>(List.of(new RegisterEvent(), new FMLClientSetupEvent()));
        CreativeModeTabs.CONTENTS.keySet().forEach(tab -> events.add(new BuildCreativeModeTabContentsEvent(tab)));
        events.forEach(event -> BUSES.forEach(bus -> bus.post(event)));
    }
}
