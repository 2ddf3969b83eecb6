/*
 * Gson adapter that wraps each value in an object with a "type" member holding its runtime class
 * name and a "data" member holding its serialized content. On reading, it loads that class by name
 * and deserializes the data as that concrete class, which lets fields declared as an abstract type
 * be restored. Values must be written through this adapter before they can be read back through
 * it, since deserialize expects exactly this wrapper shape.
 */
package com.fennorio.onemorebrick.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Adds type info to json to be able to deserialize abstract classes.
 */
final class TypeWrappingAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {
    @Override public JsonElement
            serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // Records the concrete class, because the declared type may be abstract and cannot be
        // instantiated on reading.
        object.add("type", new JsonPrimitive(src.getClass().getName()));
        object.add("data", context.serialize(src));
        return object;
    }

    @Override public T
            deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A JSON element that is not an object makes this cast throw ClassCastException instead of
        // JsonParseException.
        JsonObject object = (JsonObject)json;
        JsonElement typeMember = getMember(object, "type");
        return context.deserialize(getMember(object, "data"), toClass(typeMember));
    }

    private static Type toClass(JsonElement type) {
        try {
            // The stored name must resolve to a class on the current classpath, so renaming or
            // moving a class breaks loading of JSON written earlier.
            return Class.forName(type.getAsString());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }

    private static JsonElement getMember(JsonObject object, String memberName) {
        JsonElement member = object.get(memberName);
        // A missing "type" or "data" member fails with a JsonParseException that names the member.
        if (member == null) {
            throw new JsonParseException("no '" + memberName + "' member found in what was expected to be an interface wrapper");
        }
        return member;
    }
}
