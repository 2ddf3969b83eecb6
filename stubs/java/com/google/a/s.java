// Stand-in for Gson's JsonSerializer (obfuscated com.google.a.s): is a served gson JsonSerializer that hands on to a(T, r).
package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public interface s<T> extends JsonSerializer<T> {
    l a(T src, r context);

    @Override
    default JsonElement serialize(T src, Type typeOfSrc, final JsonSerializationContext context) {
        return a(src, new r() {
            public l a(Object value) {
                return l.of(context.serialize(value));
            }
        }).json;
    }
}
