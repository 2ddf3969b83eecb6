// Stand-in for libGDX's HdpiUtils, obfuscated name glutils.g: glViewport, which draws nothing here.
package com.badlogic.gdx.graphics.glutils;

public class g {
    public static void b(int x, int y, int width, int height) {
    }
}
