/*
 * Gson serializer that writes whole-valued doubles as longs, so 3.0 becomes 3 while 2.5 stays 2.5.
 */
package log.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DoubleSerializer implements JsonSerializer<Double> {

    public DoubleSerializer(GsonHolder holder) {
    }

    @Override
    public JsonElement serialize(final Double src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Values beyond long range are clamped by longValue, fail the comparison, and keep the
        // double form.
        return src == src.longValue() ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src);
    }
}
