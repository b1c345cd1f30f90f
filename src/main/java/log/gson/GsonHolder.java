/*
 * Builds one Gson per holder. It serializes nulls, skips final, transient and static fields, and
 * writes Double values through DoubleSerializer.
 */
package log.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonHolder {
    public static GsonHolder instance = null;
    public Gson gson = null;

    public GsonHolder() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapter(Double.class, new DoubleSerializer(this))
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .serializeNulls().create();
        }
    }
}
