// Stand-in for libGDX's HdpiUtils: glViewport, which draws nothing here.
package com.badlogic.gdx.graphics.glutils;

public class HdpiUtils {
    public static void glViewport(int x, int y, int width, int height) {
    }
}
