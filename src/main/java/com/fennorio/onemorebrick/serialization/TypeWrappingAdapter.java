package com.fennorio.onemorebrick.serialization;

import com.google.a.j;
import com.google.a.k;
import com.google.a.l;
import com.google.a.o;
import com.google.a.p;
import com.google.a.q;
import com.google.a.r;
import com.google.a.s;

import java.lang.reflect.Type;

/**
 * Adds type info to json to be able to deserialize abstract classes.
 */
final class TypeWrappingAdapter<T> implements k<T>, s<T> {
    @Override public l
            a(T src, r context) {
        o object = new o();
        object.a("type", new q((Object) src.getClass().getName()));
        object.a("data", context.a(src));
        return object;
    }

    @Override public T
            a(l json, Type type, j context) {
        o object = (o)json;
        l typeMember = getMember(object, "type");
        return context.a(getMember(object, "data"), toClass(typeMember));
    }

    private static Type toClass(l type) {
        try {
            return Class.forName(type.b());
        } catch (ClassNotFoundException e) {
            throw new p(e);
        }
    }

    private static l getMember(o object, String memberName) {
        l member = object.a.get(memberName);
        if (member == null) {
            throw new p("no '" + memberName + "' member found in what was expected to be an interface wrapper");
        }
        return member;
    }
}
