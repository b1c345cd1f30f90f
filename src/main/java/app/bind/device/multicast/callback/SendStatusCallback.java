/*
 * Receives progress text; SendTask passes "send N times" after each completed pass.
 */
package app.bind.device.multicast.callback;

public interface SendStatusCallback {
    void onSent(String s);
}
