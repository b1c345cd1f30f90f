/*
 * Chooses how Retrofit turns response bodies into objects. String results and the exact type
 * ApiResult<String> go to JsonResponseBodyConverter, and every other type goes to a Gson
 * TypeAdapter wrapped in GsonResponseBodyConverter. Request bodies are serialized with a Gson
 * adapter for the parameter type.
 */
package com.calsalio.basic.data.http.retrofit2.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.calsalio.basic.model.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * <pre>
 *     desc  : 数据解析器
 * </pre>
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Compared by equals against each requested type; ApiResult with any other type argument does
     * not match and goes through Gson.
     */
    private Type apiResultObjectType = new TypeToken<ApiResult<String>>() {
    }.getType();
    private final Gson gson;

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A String result gets the raw body text without any parsing.
        if(type != null && type.equals(String.class)){
            JsonResponseBodyConverter<String> converter = new JsonResponseBodyConverter<String>();
            return converter;
        }else if(type != null && type.equals(apiResultObjectType)){
            // Passing the type switches the converter into ApiResult parsing mode.
            JsonResponseBodyConverter<String> converter = new JsonResponseBodyConverter<String>(type);
            return converter;
        }
        // Any other type, including ApiResult of a model class, is parsed by Gson so that
        // GsonResponseBodyConverter can check its code.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type == null ? null : (type)));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new s.d0.a.b_2<>(gson, adapter);
    }
}
