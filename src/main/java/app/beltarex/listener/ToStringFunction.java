/*
 * Function that casts its argument to String and returns it unchanged, throwing ClassCastException
 * for any other type. A single shared INSTANCE is exposed.
 */
package app.beltarex.listener;

import java.util.function.Function;

public final class ToStringFunction implements Function {
    public static final ToStringFunction INSTANCE = new ToStringFunction();

    @Override
    public final Object apply(Object obj) {
        return (String) obj;
    }
}
