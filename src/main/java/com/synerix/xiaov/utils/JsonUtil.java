/*
 * Shares one Gson instance, which Gson allows across threads, to read typed values from a
 * JsonReader and to write objects as JSON text.
 */
package com.synerix.xiaov.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson 解析工具
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
