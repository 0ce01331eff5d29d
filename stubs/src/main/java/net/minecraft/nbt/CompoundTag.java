// Stand-in for Minecraft's CompoundTag: named tags, equal by content.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public void m_128365_(String key, Object tag) {
        put(key, tag);
    }

    /** The stored list itself, or a new empty one when the key holds none. */
    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag list ? list : new ListTag();
    }

    public CompoundTag copy() {
        return (CompoundTag) copyOf(this);
    }

    private static Object copyOf(Object tag) {
        if (tag instanceof CompoundTag compound) {
            CompoundTag copy = new CompoundTag();
            compound.forEach((key, value) -> copy.put(key, copyOf(value)));
            return copy;
        }
        if (tag instanceof ListTag list) {
            ListTag copy = new ListTag();
            list.forEach(value -> copy.add(copyOf(value)));
            return copy;
        }
        return tag;
    }
}
