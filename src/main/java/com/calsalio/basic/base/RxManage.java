/*
 * Holds at most one Subscription per key. Registering under a key already in use first cancels the
 * old subscription, and clear cancels them all.
 */
package com.calsalio.basic.base;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Subscriptions kept by key, so a flow can cancel the one it started.
 */
public class RxManage {
    private final Map<String, Subscription> subscriptions = new HashMap<>();

    public synchronized void register(String key, Subscription subscription) {
        // Cancels any earlier subscription under this key, so put does not drop it while it is
        // still running.
        unregister(key);
        subscriptions.put(key, subscription);
    }

    public synchronized void unregister(String key) {
        Subscription subscription = subscriptions.remove(key);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public synchronized void clear() {
        for (Subscription subscription : subscriptions.values()) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }
}
