/*
 * Parses a response body with a Gson adapter. When the result is an ApiResult, a code that is not
 * accepted is thrown as an ApiException, and an AuthModel payload is stored in TokenManager. The
 * body is always closed afterwards.
 */
package com.calsalio.basic.data.http.retrofit2.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.data.http.retrofit2.exception.ApiException;
import com.calsalio.basic.data.http.retrofit2.exception.HttpErrorCode;
import com.calsalio.basic.model.ApiResult;

import java.io.EOFException;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    try {
      JsonReader jsonReader = gson.newJsonReader(value.charStream());
      T result = adapter.read(jsonReader);
      // A JSON null body yields null, which is reported as code 1000.
      if (result == null) {
        throw new ApiException(1000, HttpErrorCode.UNKNOWN_STRING + ":" + value.string());
      } else if (result instanceof ApiResult) {
        ApiResult apiResult = (ApiResult) result;
        // ApiException.isOk accepts 0 and a fixed set of ignorable codes; any other code is thrown
        // with the server's code and msg.
        if (!ApiException.isOk(apiResult.getCode())) {
          ApiException exception = new ApiException(apiResult.getCode(), apiResult.getMsg());
          exception.setDisplayMessage(apiResult.getMsg() + ":" + value.string());
          throw exception;
        } else if (apiResult.getData() != null && apiResult.getData() instanceof AuthModel) {
          TokenManager.getInstance().setAuthModel((AuthModel) apiResult.getData());
        }
      }
      return result;
    } catch (EOFException e) {
      e.printStackTrace();
      ApiException apiException = ApiException.handleException(e);
      apiException.setDisplayMessage(e.getMessage() + ":" + value.string());
      throw apiException;
    } finally {
      value.close();
    }
  }
}
