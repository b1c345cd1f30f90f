/*
 * Untyped function that turns one object into another.
 */
package util.function;

public interface Transformer {
    Object apply(Object obj);
}
