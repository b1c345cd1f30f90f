/*
 * Reads one value from a JSON response body, requires that nothing follows it, and closes the body
 * in every case.
 */
package s.d0.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class c_2<T> implements Converter<ResponseBody, T> {
  public final Gson a;
  public final TypeAdapter<T> b;

  public c_2(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // OkHttp's charStream decodes using the charset in the response content type, or UTF-8 when
    // none is given.
    JsonReader jsonReader = a.newJsonReader(value.charStream());
    try {
      T result = b.read(jsonReader);
      // Trailing content after the value, such as a second JSON object, is rejected rather than
      // silently dropped.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // Runs on both success and failure, so the connection is released even when parsing throws.
      value.close();
    }
  }
}
