/*
 * Function that casts its argument to Integer and returns it unchanged, throwing
 * ClassCastException for any other type. A single shared INSTANCE is exposed.
 */
package app.beltarex.listener;

import java.util.function.Function;

public final class ToIntegerFunction implements Function {
    public static final ToIntegerFunction INSTANCE = new ToIntegerFunction();

    @Override
    public final Object apply(Object obj) {
        return (Integer) obj;
    }
}
