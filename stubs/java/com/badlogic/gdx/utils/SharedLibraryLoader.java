// Stand-in for libGDX's SharedLibraryLoader; Box2D runs on the pure-Java jbox2d, so a load only records the name.
package com.badlogic.gdx.utils;

import java.util.HashSet;

public class SharedLibraryLoader {
    static final HashSet<String> loadedLibraries = new HashSet<>();

    public void load(String libraryName) {
        loadedLibraries.add(libraryName);
    }
}
