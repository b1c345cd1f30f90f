/*
 * Callback receiving an error described as a plain string.
 */
package module.listener.error;

public interface ErrorListener {
    void onError(String error);
}
