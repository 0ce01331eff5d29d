// Stand-in for Minecraft's CreativeModeTabs: the tabs, by key, and what each one lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreativeModeTabs {
    public static final String f_256839_ = "food_and_drinks";
    public static final Map<String, List<Item>> CONTENTS = new LinkedHashMap<>();

    static {
        for (String tab : List.of("building_blocks", "colored_blocks", "natural_blocks", "functional_blocks",
                "redstone_blocks", "tools_and_utilities", "combat", f_256839_, "ingredients", "spawn_eggs")) {
            CONTENTS.put(tab, new ArrayList<>());
        }
    }
}
