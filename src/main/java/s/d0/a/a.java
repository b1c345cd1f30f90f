package s.d0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import p.d0;
import p.f0;

import s.h_2;
import s.x;

/**
 * Converter factory that shares one Gson instance across every converter it creates.
 */
public final class a extends h_2.a {

  public final Gson a;

  public a(Gson gson) {
    this.a = gson;
  }

  /**
   * Builds the factory on a default-configured Gson.
   */
  public static a a() {
    final Gson gson = new Gson();
    return new a(gson);
  }

  @Override
  public h_2<?, d0> requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
      x retrofit) {
    // Gson caches adapters per type, so repeated lookups stay cheap.
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new b_2<>(a, adapter);
  }

  @Override
  public h_2<f0, ?> responseBodyConverter(
      Type type, Annotation[] annotations, x retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new c_2<>(a, adapter);
  }
}
