// Stand-in for Gson's JsonObject (obfuscated com.google.a.o): wraps the served gson object; a holds its members.
package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class o extends l {
    public final Map<String, l> a = new LinkedHashMap<String, l>();

    public o() {
        this(new JsonObject());
    }

    o(JsonObject json) {
        super(json);
        for (Map.Entry<String, JsonElement> member : json.entrySet()) {
            a.put(member.getKey(), of(member.getValue()));
        }
    }

    public void a(String property, l value) {
        a.put(property, value);
        ((JsonObject) json).add(property, value.json);
    }
}
