/*
 * Parses a JSON array string into an int[] using a new Gson and a TypeToken for int[].
 */
package app.data.tokens;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class IntArrayJsonParser {
    public int[] parseIntArray(String json) {
        Type type = new TypeToken<int[]>() {}.getType();
        Gson gson = new Gson();
        // Gson returns null for null or empty input rather than an empty array.
        int[] array = gson.fromJson(json, type);
        return array;
    }
}
