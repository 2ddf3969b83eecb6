// Stand-in for libGDX's Colors: the registry of colour names used by font markup.
package com.badlogic.gdx.graphics;

import java.util.HashMap;

public final class Colors {
    private static final HashMap<String, Color> colors = new HashMap<>();

    public static Color put(String name, Color color) {
        return colors.put(name, color);
    }
}
