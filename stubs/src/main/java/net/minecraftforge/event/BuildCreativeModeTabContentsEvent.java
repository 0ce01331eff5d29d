// Stand-in for Forge's BuildCreativeModeTabContentsEvent: one creative tab being filled.
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
    private final String tabKey;

    public BuildCreativeModeTabContentsEvent(String tabKey) {
        this.tabKey = tabKey;
    }

    /**
     * A plain string here, not Minecraft's resource key.
     */
    public String getTabKey() {
        return tabKey;
    }

    public void m_246326_(Item item) {
        CreativeModeTabs.CONTENTS.get(tabKey).add(item);
    }
}
