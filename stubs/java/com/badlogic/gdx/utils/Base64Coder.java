// Stand-in for libGDX's Base64Coder (obfuscated name utils.c, renamed c_2 by the decompiler).
package com.badlogic.gdx.utils;

import java.util.Base64;

public class Base64Coder {

    /** encode(byte[]) */
    public static char[] encode(byte[] in) {
        return Base64.getEncoder().encodeToString(in).toCharArray();
    }

    /** decode(String) */
    public static byte[] decode(String s) {
        return Base64.getDecoder().decode(s);
    }
}
