// Stand-in for the game's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final String category;
    private InputConstants.Key key;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.name = name;
        // Unlike the game's, this constructor keeps no global table of mappings by name.
        this.key = new InputConstants.Key(type, code);
        this.category = category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public boolean m_90857_() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    @Override
    public String toString() {
        return name + " in " + category + ", bound to " + (key.m_84868_() == InputConstants.Type.MOUSE ? "mouse button " + (key.m_84873_() + 1) : key);
    }
}
