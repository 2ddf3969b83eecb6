// Stand-in for Gson's JsonPrimitive (obfuscated com.google.a.q): wraps the served gson primitive.
package com.google.a;

import com.google.gson.JsonPrimitive;

public class q extends l {
    public q(Object primitive) {
        super(new JsonPrimitive(String.valueOf(primitive)));
    }
}
