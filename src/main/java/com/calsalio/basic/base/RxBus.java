/*
 * Keeps one serialized subject per registration, grouped in a map by tag, together with its
 * main-thread subscription and owner class. register builds the entry, post pushes an event into
 * every subject under the tag, unregister removes one entry by the stream register returned, and
 * clear removes all entries of an owner class. Map access is synchronized on the single instance,
 * and post copies the list under the lock but emits outside it.
 */
package com.calsalio.basic.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * An in-process event bus by tag: register an action under a tag (for an owner class), post to
 * the tag, and drop an owner's registrations when it goes away.
 */
public final class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private static final class Entry {
        final String tag;
        final Class<?> owner;
        /**
         * One subject per registration, so unregistering one action never affects another action
         * under the same tag.
         */
        final Subject<Object, Object> subject;
        final Subscription subscription;

        Entry(String tag, Class<?> owner, Subject<Object, Object> subject, Subscription subscription) {
            this.tag = tag;
            this.owner = owner;
            this.subject = subject;
            this.subscription = subscription;
        }
    }

    private final Map<String, List<Entry>> entries = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /** Runs action on the main thread for every post to tag; returns the tag's stream for unregister. */
    public synchronized Observable register(String tag, Action1<Object> action, Class<?> owner) {
        // toSerialized lets post call onNext from several threads at once without breaking the
        // subject's contract.
        Subject<Object, Object> subject = PublishSubject.create().toSerialized();
        // observeOn moves every action call to the main thread, so post may be called from any
        // thread.
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(action);
        entries.computeIfAbsent(tag, k -> new ArrayList<>()).add(new Entry(tag, owner, subject, subscription));
        return subject;
    }

    public synchronized void unregister(String tag, Observable observable) {
        List<Entry> list = entries.get(tag);
        if (list == null) {
            return;
        }
        for (Iterator<Entry> it = list.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            // Matches by identity, so only the exact Observable that register returned is removed;
            // a list emptied here stays in the map under its tag.
            if (entry.subject == observable) {
                entry.subscription.unsubscribe();
                it.remove();
            }
        }
    }

    /** Drops every registration made for owner. */
    public synchronized void clear(Class<?> owner) {
        for (List<Entry> list : entries.values()) {
            for (Iterator<Entry> it = list.iterator(); it.hasNext(); ) {
                Entry entry = it.next();
                if (entry.owner == owner) {
                    entry.subscription.unsubscribe();
                    it.remove();
                }
            }
        }
    }

    public void post(String tag, Object event) {
        List<Entry> list;
        synchronized (this) {
            // The copy lets an action register or unregister during delivery without a
            // ConcurrentModificationException; an unknown tag reaches nobody.
            list = entries.containsKey(tag) ? new ArrayList<>(entries.get(tag)) : new ArrayList<>();
        }
        for (Entry entry : list) {
            entry.subject.onNext(event);
        }
    }
}
