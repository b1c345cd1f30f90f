/*
 * Wraps a single Gson, which is thread-safe, behind one shared instance, and toJson and both
 * toObject forms only forward to it. The Type form is for generic targets such as
 * ApiResult<DeviceBean> and returns Object, so the caller must cast the result.
 */
package com.calsalio.basic.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the vendor SDK.
 */
public final class GsonUtil {
    private static final GsonUtil INSTANCE = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public Object toObject(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
