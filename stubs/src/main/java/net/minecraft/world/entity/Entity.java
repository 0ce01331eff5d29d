// Stand-in for Minecraft's Entity: its level, and the sounds it played.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class Entity {
    public final List<String> playedSounds = new ArrayList<>();
    private final Level level;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_5496_(String sound, float volume, float pitch) {
        playedSounds.add(sound);
    }
}
