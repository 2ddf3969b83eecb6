// Stand-in for Gson's JsonDeserializer (obfuscated com.google.a.k): is a served gson JsonDeserializer that hands on to a(l, Type, j).
package com.google.a;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface k<T> extends JsonDeserializer<T> {
    T a(l json, Type typeOfT, j context);

    @Override
    default T deserialize(JsonElement json, Type typeOfT, final JsonDeserializationContext context) {
        return a(l.of(json), typeOfT, new j() {
            public <U> U a(l element, Type type) {
                return context.deserialize(element.json, type);
            }
        });
    }
}
