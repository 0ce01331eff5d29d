// Stand-in for Minecraft's SoundEvents: the bundle sounds, by name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_184215_ = "item.bundle.insert";
    public static final String f_184216_ = "item.bundle.remove_one";
}
