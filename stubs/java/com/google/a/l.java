// Stand-in for Gson's JsonElement (obfuscated com.google.a.l): wraps the served gson element.
package com.google.a;

import com.google.gson.JsonElement;

public class l {
    final JsonElement json;

    l(JsonElement json) {
        this.json = json;
    }

    static l of(JsonElement json) {
        return json.isJsonObject() ? new o(json.getAsJsonObject()) : new l(json);
    }

    public String b() {
        return json.getAsString();
    }
}
