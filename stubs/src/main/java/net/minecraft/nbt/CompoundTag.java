// Stand-in for Minecraft's CompoundTag: named tags, equal by content.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.stream.Collectors;

public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public void m_128365_(String key, Object tag) {
        put(key, tag);
    }

    /**
     * Ignores type; the game returns an empty list when element types differ.
     */
    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag list ? list : new ListTag();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, tag) -> copy.put(key, tag instanceof CompoundTag compound ? compound.copy()
                : tag instanceof ListTag list ? list.stream().map(entry -> ((CompoundTag) entry).copy())
                        .collect(Collectors.toCollection(ListTag::new)) : tag));
        return copy;
    }
}
