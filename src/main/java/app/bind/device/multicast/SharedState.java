/*
 * Holds the single static SharedState slot that MulticastManager fills on first construction.
 */
package app.bind.device.multicast;

public class SharedState {
    public static SharedState instance;
}
