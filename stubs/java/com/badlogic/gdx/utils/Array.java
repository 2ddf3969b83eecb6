// Stand-in for libGDX's Array under its real name; the same growable array as a_2.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
}
