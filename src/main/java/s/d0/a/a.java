/*
 * Supplies Retrofit with Gson-based converters for request and response bodies. Both factory
 * methods look up the Gson TypeAdapter for the declared type and ignore the annotations they are
 * given. Request values go through b_2 and response bodies through c_2, and both share this
 * factory's Gson instance.
 */
package s.d0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a extends Converter.Factory {

  public final Gson a;

  public a(Gson gson) {
    this.a = gson;
  }

  /**
   * Builds the factory on a Gson with default settings. Pass a configured Gson to the constructor
   * when custom naming or type adapters are needed.
   */
  public static a a() {
    final Gson gson = new Gson();
    return new a(gson);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
      Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new b_2<>(a, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new c_2<>(a, adapter);
  }
}
