/*
 * Callback receiving a single message as a plain string.
 */
package module.listener.message;

public interface MessageListener {
    void onMessage(String message);
}
