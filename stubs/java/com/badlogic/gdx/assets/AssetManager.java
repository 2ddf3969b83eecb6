// Stand-in for libGDX's AssetManager under its real name: the loaded assets by file name (the obfuscated a.e loads them).
package com.badlogic.gdx.assets;

import java.util.HashMap;

public class AssetManager {
    protected final HashMap<String, Object> assets = new HashMap<>();

    public <T> T a(String fileName, Class<T> type) {
        return type.cast(assets.get(fileName));
    }
}
