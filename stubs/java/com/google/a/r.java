// Stand-in for Gson's JsonSerializationContext (obfuscated com.google.a.r).
package com.google.a;

public interface r {
    l a(Object src);
}
