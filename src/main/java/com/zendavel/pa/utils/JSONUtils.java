package com.zendavel.pa.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers with one shared Gson instance.
 */
public class JSONUtils {
    /**
     * One Gson with default settings serves every call, so null fields are left out of the output.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Gson returns null for a null or empty json string rather than throwing.
        return GSON.fromJson(json, clazz);
    }

    /**
     * Converts a JSON array to the type the token names, e.g. {@code List<User>}.
     */
    public static <T> T fromJsonArray(JsonArray array, TypeToken<T> typeToken) {
        return GSON.fromJson(array, typeToken.getType());
    }

    public static String parser2json(Object obj) {
        return GSON.toJson(obj);
    }
}
