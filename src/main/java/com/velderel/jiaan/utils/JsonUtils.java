package com.velderel.jiaan.utils;

import com.google.gson.Gson;

/**
 * Parses replies with Gson: unknown keys are ignored, missing ones keep their defaults.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The json text as an object of cls. Throws JsonSyntaxException when the text is not such JSON. */
    public static <T> T getArrJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
