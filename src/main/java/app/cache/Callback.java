/*
 * A single no-argument hook that callers invoke when some work has finished.
 */
package app.cache;

public interface Callback {
    void onComplete();
}
