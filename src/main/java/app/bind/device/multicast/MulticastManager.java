/*
 * Sets up shared multicast sending state: each construction makes a new single-thread executor
 * and, on first use, the MulticastSender and SharedState singletons, which it publishes through
 * static fields. SendLoop reads the sender from MulticastManager.sender and loops while running
 * stays true, so a manager must be constructed before a SendLoop runs.
 */
package app.bind.device.multicast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MulticastManager {

    public ExecutorService executor;
    public boolean running = true;

    public static MulticastSender sender;
    public static SharedState stateHolder;

    public static MulticastManager instance;

    public MulticastManager() {
        this.executor = Executors.newSingleThreadExecutor();
        try {
            if (MulticastSender.instance == null) {
                MulticastSender.instance = new MulticastSender();
            }
            sender = MulticastSender.instance;
            if (SharedState.instance == null) {
                SharedState.instance = new SharedState();
            }
            stateHolder = SharedState.instance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
