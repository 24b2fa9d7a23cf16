package com.bytedance.framwork.core.sysinfo;

import java.util.Iterator;
import java.util.Queue;

/**
 * Queue helper of MessageThreadHandler: removes the entries that a matcher pairs with a key.
 */
public class QueueUtils {
    /**
     * Tells whether an entry belongs to a key.
     */
    public interface Matcher<T, K> {
        boolean matches(T item, K key);
    }

    /**
     * Removes every entry of the queue that matches key.
     */
    public static <T, K> void removeMatching(Queue<T> queue, K key, Matcher<T, K> matcher) {
        Iterator<T> it = queue.iterator();
        while (it.hasNext()) {
            if (matcher.matches(it.next(), key)) {
                it.remove();
            }
        }
    }
}
