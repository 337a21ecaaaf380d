// Stand-in for the game's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, MOUSE }

    public record Key(Type m_84868_, int m_84873_) {
    }
}
