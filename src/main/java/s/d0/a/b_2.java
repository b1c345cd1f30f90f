package s.d0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import p.d0;
import p.y;

import q.e_2;
import q.f_2;

import s.h_2;

public final class b_2<T> implements h_2<T, d0> {
  /**
   * The declared charset matches b, the encoding the writer actually uses.
   */
  public static final y a = y.b("application/json; charset=UTF-8");
  public static final Charset b = Charset.forName("UTF-8");

  public final Gson c;
  public final TypeAdapter<T> d;

  public b_2(Gson gson, TypeAdapter<T> adapter) {
    this.c = gson;
    this.d = adapter;
  }

  @Override
  public d0 convert(T value) throws IOException {
    f_2 buffer = new f_2();
    Writer writer = new OutputStreamWriter(new e_2(buffer), b);
    // Going through Gson applies its configured writer options, such as null serialization and
    // HTML escaping.
    JsonWriter jsonWriter = c.newJsonWriter(writer);
    d.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter; reading the buffer before this would lose buffered
    // characters.
    jsonWriter.close();
    return d0.create(a, buffer.L());
  }
}
