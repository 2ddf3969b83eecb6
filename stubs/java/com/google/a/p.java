// Stand-in for Gson's JsonParseException (obfuscated com.google.a.p): is the served gson one.
package com.google.a;

import com.google.gson.JsonParseException;

public class p extends JsonParseException {
    public p(String msg) {
        super(msg);
    }

    public p(Throwable cause) {
        super(cause);
    }
}
