// Stand-in for libGDX's Array under its obfuscated name utils.a.
package com.badlogic.gdx.utils;

public class a<T> extends a_2<T> {

    /** first() */
    public T c() {
        return items.get(0);
    }
}
