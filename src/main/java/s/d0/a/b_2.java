/*
 * Turns a value into a UTF-8 JSON request body with media type application/json, using the adapter
 * chosen by the factory in a.java.
 */
package s.d0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.MediaType;


import okio.Buffer;

import retrofit2.Converter;

public final class b_2<T> implements Converter<T, RequestBody> {
  public static final MediaType a = MediaType.get("application/json; charset=UTF-8");
  public static final Charset b = Charset.forName("UTF-8");

  public final Gson c;
  public final TypeAdapter<T> d;

  public b_2(Gson gson, TypeAdapter<T> adapter) {
    this.c = gson;
    this.d = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), b);
    // Creating the writer through Gson applies that Gson's settings, such as null serialization
    // and HTML escaping, to the output.
    JsonWriter jsonWriter = c.newJsonWriter(writer);
    d.write(jsonWriter, value);
    // Closing flushes the chars held by the OutputStreamWriter into the buffer. Without it,
    // readByteString below could miss the end of the JSON.
    jsonWriter.close();
    // readByteString takes all written bytes out of the buffer, so the body holds exactly one
    // encoded value.
    return RequestBody.create(a, buffer.readByteString());
  }
}
