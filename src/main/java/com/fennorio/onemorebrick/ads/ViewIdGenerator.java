/*
 * Hands out ids with a lock-free compare-and-set loop on one shared counter, so concurrent callers
 * each get a different value.
 */
package com.fennorio.onemorebrick.ads;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out view ids on API levels without View.generateViewId(). */
public final class ViewIdGenerator {
    private static final int MAX_VIEW_ID = 16777215;
    private static final AtomicInteger counter = new AtomicInteger(1);

    public static int nextId() {
        int id;
        int newValue;
        do {
            id = counter.get();
            newValue = id + 1;
            // Wraps back to 1 so ids stay positive: when the counter reaches 16777215, the value
            // stored next is 1.
            if(newValue > MAX_VIEW_ID) {
                newValue = 1;
            }
        } while(!counter.compareAndSet(id, newValue));
        return id;
    }
}
