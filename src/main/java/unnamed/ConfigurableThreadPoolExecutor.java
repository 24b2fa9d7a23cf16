/*
 * Extends ThreadPoolExecutor with two constructors: one uses AbortPolicy for rejected tasks and
 * the other takes the caller's handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool whose shutdown calls do nothing.
 */
public class ConfigurableThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * AbortPolicy throws RejectedExecutionException when the pool is at its maximum size and the
     * work queue is full.
     */
    private static final RejectedExecutionHandler DEFAULT_REJECTION_HANDLER = new AbortPolicy();

    @Override
    public void shutdown() {

    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns a fresh empty list, and queued tasks are neither removed nor interrupted, so
        // they still run.
        return new ArrayList<>();
    }

    public ConfigurableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, DEFAULT_REJECTION_HANDLER);
    }

    public ConfigurableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
