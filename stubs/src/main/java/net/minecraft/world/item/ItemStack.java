// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    /**
     * Holds a null item here; the game's empty stack holds air.
     */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int count) {
        this.count += count;
    }

    public void m_41774_(int count) {
        this.count -= count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_41614_() {
        return getFoodProperties(null) != null;
    }

    public FoodProperties getFoodProperties(LivingEntity entity) {
        return m_41619_() ? null : item.food;
    }

    public int m_41741_() {
        return item.maxStackSize;
    }

    public ItemStack m_41777_() {
        return m_255036_(count);
    }

    public ItemStack m_255036_(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41749_(String key) {
        if (tag != null) {
            tag.remove(key);
            tag = tag.isEmpty() ? null : tag;
        }
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.get(new ResourceLocation((String) saved.get("id")));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, (int) saved.get("Count"));
        stack.tag = saved.get("tag") instanceof CompoundTag tag ? tag.copy() : null;
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag saved) {
        saved.put("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Stored as an int here; the game stores the count as a byte.
        saved.put("Count", count);
        if (tag != null) {
            saved.put("tag", tag.copy());
        }
        return saved;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + item;
    }
}
