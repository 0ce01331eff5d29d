// Stand-in for Minecraft's Mth: colour packing.
package net.minecraft.util;

public class Mth {
    public static int m_14159_(float r, float g, float b) {
        return (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
    }
}
