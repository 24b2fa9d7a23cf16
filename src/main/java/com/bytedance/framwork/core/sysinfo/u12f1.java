package com.bytedance.framwork.core.sysinfo;

import java.util.Iterator;
import java.util.Queue;

/**
 * Queue helper of MessageThreadHandler: removes the entries that a matcher pairs with a key.
 */
public class u12f1 {
    /**
     * Tells whether an entry belongs to a key.
     */
    public interface u95a<T, K> {
        boolean ग़(T item, K key);
    }

    /**
     * Removes every entry of the queue that matches key.
     */
    public static <T, K> void ग़(Queue<T> queue, K key, u95a<T, K> matcher) {
        Iterator<T> it = queue.iterator();
        while (it.hasNext()) {
            if (matcher.ग़(it.next(), key)) {
                it.remove();
            }
        }
    }
}
