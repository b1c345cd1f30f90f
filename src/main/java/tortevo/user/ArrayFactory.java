/*
 * Shared IntFunction that creates an Integer array of the requested length, suited to
 * Stream.toArray.
 */
package tortevo.user;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    public static final ArrayFactory instance = new ArrayFactory();

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        return new Integer[i];
    }
}
