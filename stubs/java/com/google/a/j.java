// Stand-in for Gson's JsonDeserializationContext (obfuscated com.google.a.j).
package com.google.a;

import java.lang.reflect.Type;

public interface j {
    <T> T a(l json, Type typeOfT);
}
