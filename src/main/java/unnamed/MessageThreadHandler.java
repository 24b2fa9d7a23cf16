/*
 * Lets callers post Runnables and Messages to a HandlerThread before its Looper exists. Until
 * onLooperPrepared creates the Handler on the new thread, sendMessageAtTime stores each message in
 * timedMessages with its absolute uptime; after that, calls go straight to the Handler. A
 * QueueDrainer posted first on the looper forwards the stored messages with their original times.
 * start2 must be called for the thread, and so the Handler, to exist; until then everything stays
 * buffered.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.framwork.core.sysinfo.QueueUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageThreadHandler {
    /**
     * Matches buffered timed messages by callback; a null key matches entries with no message or
     * no callback, otherwise the message's callback must equal the key.
     */
    final static QueueUtils.Matcher<TimedMessage, Runnable> timedCallbackMatcher = new QueueUtils.Matcher<TimedMessage, Runnable>() {
        @Override
        public boolean matches(TimedMessage item, Runnable key) {
            if (key == null) {
                return item == null || item.message == null || item.message.getCallback() == null;
            }
            return item != null && item.message != null && key.equals(item.message.getCallback());
        }
    };
    /**
     * Same rule as above, applied to plain Messages.
     */
    final static QueueUtils.Matcher<Message, Runnable> messageCallbackMatcher = new QueueUtils.Matcher<Message, Runnable>() {
        @Override
        public boolean matches(Message item, Runnable key) {
            if (key == null) {
                return item == null || item.getCallback() == null;
            }
            return item != null && key.equals(item.getCallback());
        }
    };
    /**
     * Messages sent before the Handler exists, each paired with its absolute uptime, later
     * forwarded by QueueDrainer.
     */
    private final Queue<TimedMessage> timedMessages = new ConcurrentLinkedQueue<>();
    private final Queue<Message> messages = new ConcurrentLinkedQueue<>();
    private final HandlerThread thread;
    /**
     * Guards the handoff: the buffering in sendMessageAtTime and the Handler assignment both run
     * under this lock, so no message can be buffered after the drainer has been posted.
     */
    private final Object lock = new Object();
    /**
     * volatile so the unlocked null check in sendMessageAtTime sees the Handler published by the
     * looper thread.
     */
    private volatile Handler handler;

    public MessageThreadHandler(String threadName) {
        thread = new LooperThread(threadName);
    }

    private Message obtainMessage(Runnable runnable) {
        return Message.obtain(this.handler, runnable);
    }

    /**
     * Negative delays are clamped to zero; e.g. a delay of -5 at uptime 1000 schedules the message
     * for 1000.
     */
    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        return this.sendMessageAtTime(msg, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * Removes the callback from both buffers and from the live Handler, so it is cancelled whether
     * or not it was already forwarded.
     */
    public final void removeCallback(Runnable callback) {
        if (!this.timedMessages.isEmpty() || !this.messages.isEmpty()) {
            QueueUtils.removeMatching(this.timedMessages, callback, timedCallbackMatcher);
            QueueUtils.removeMatching(this.messages, callback, messageCallbackMatcher);
        }
        if (handler != null) {
            handler.removeCallbacks(callback);
        }
    }

    public final boolean postDelayed(Runnable callback, long delayMillis) {
        return this.sendMessageDelayed(this.obtainMessage(callback), delayMillis);
    }

    public void start2() {
        thread.start();
    }

    /**
     * Double-checked: the message is buffered only if the Handler is still null under the lock,
     * and the returned true then means buffered rather than enqueued.
     */
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        if (null == handler) {
            synchronized (lock) {
                if (null == handler) {
                    this.timedMessages.add(new TimedMessage(msg, uptimeMillis));
                    return true;
                }
            }
        }
        return this.handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean post(Runnable r) {
        return this.sendMessageDelayed(this.obtainMessage(r), 0);
    }

    /**
     * Runs as the first task on the looper thread and forwards everything buffered before the
     * Handler existed.
     */
    class QueueDrainer implements Runnable {
        @Override
        public void run() {
            drainMessages();
            drainTimedMessages();
        }

        /**
         * Each message goes to the front of the queue, so messages polled later end up ahead of
         * ones polled earlier.
         */
        void drainMessages() {
            while (!messages.isEmpty()) {
                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(messages.poll());
                }
            }
        }

        /**
         * Re-sends with the stored absolute uptime, so delays count from the original send; times
         * already past run as soon as possible.
         */
        void drainTimedMessages() {
            while (!timedMessages.isEmpty()) {
                final TimedMessage timedMessage = timedMessages.poll();
                if (handler != null) {
                    handler.sendMessageAtTime(timedMessage.message, timedMessage.time);
                }
            }
        }
    }

    class LooperThread extends HandlerThread {
        LooperThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                // Can only initialize the Handler here in the thread.
                handler = new Handler();
            }
            // Posted only after the Handler is set under the lock, so every message buffered
            // earlier is already in timedMessages when the drainer runs.
            handler.post(new QueueDrainer());
            // Keep the looper running even if a message throws.
            for (; ; ) {
                try {
                    Looper.loop();
                } catch (Throwable e) {

                }
            }
        }
    }

    /**
     * Buffer entry pairing a message with its absolute uptime in milliseconds.
     */
    static class TimedMessage {

        TimedMessage(Message message, long time) {
            this.message = message;
            this.time = time;
        }

        Message message;
        long time;
    }

}
