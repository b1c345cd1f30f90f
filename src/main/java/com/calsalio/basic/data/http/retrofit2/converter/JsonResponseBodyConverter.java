/*
 * Converts a response body without Gson. With no type set it returns the raw text. With a type set
 * it parses the text with org.json into an ApiResult holding code, msg and data as a string. The
 * type only acts as a switch and is never inspected.
 */
package com.calsalio.basic.data.http.retrofit2.converter;

import android.text.TextUtils;

import com.calsalio.basic.data.http.retrofit2.exception.ApiException;
import com.calsalio.basic.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Non-null selects ApiResult parsing; the no-argument constructor leaves raw-string mode.
     */
    private Type apiResultObjectType = null;

    public JsonResponseBodyConverter() {
    }

    public JsonResponseBodyConverter(Type apiResultObjectType) {
        this.apiResultObjectType = apiResultObjectType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        if (apiResultObjectType != null) {
            String data = responseBody.string();
            // An empty body is returned as null, not as an ApiResult.
            if (!TextUtils.isEmpty(data)) {
                try {
                    return (T) parseApiResult(data);
                } catch (JSONException e) {
                    // Invalid JSON becomes parse error code 1001, with the raw body appended to
                    // the display message.
                    ApiException exception = new ApiException(1001, e.getMessage());
                    exception.setDisplayMessage(e.getMessage() + ":" + data);
                    throw exception;
                }
            } else {
                // 响应体已被读取，不能再次读取
                return null;
            }
        }
        // Raw mode: the whole body is read as text, even when it is empty.
        return (T) responseBody.string();
    }

    private ApiResult parseApiResult(String data) throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);
            ApiResult apiResult = new ApiResult();
            // Missing keys keep ApiResult's defaults; a present code that is not numeric raises
            // JSONException.
            if (jsonObject.has("code")) {
                apiResult.setCode(jsonObject.getInt("code"));
            }
            if (jsonObject.has("data")) {
                // data is taken as a string, so callers receive it as text rather than as a parsed
                // object.
                apiResult.setData(jsonObject.getString("data"));
            }
            if (jsonObject.has("msg")) {
                apiResult.setMsg(jsonObject.getString("msg"));
            }
            return apiResult;
        }else {
            return null;
        }
    }

}
