// Stand-in for Minecraft's Component: translatable text and its style, shown untranslated.
package net.minecraft.network.chat;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class Component {
    public Integer color;
    public ChatFormatting formatting;
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    /**
     * Arguments follow the key as a list; the game fills them into translated text.
     */
    public static Component m_237110_(String key, Object... args) {
        return new Component(key + " " + List.of(args));
    }

    public Component m_130938_(UnaryOperator<Component> style) {
        return style.apply(this);
    }

    public Component m_178520_(int rgb) {
        color = rgb;
        return this;
    }

    public Component m_130940_(ChatFormatting formatting) {
        this.formatting = formatting;
        return this;
    }

    public String getString() {
        return text;
    }
}
