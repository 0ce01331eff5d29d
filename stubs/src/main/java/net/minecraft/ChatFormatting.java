// Stand-in for Minecraft's ChatFormatting: the text formats that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
