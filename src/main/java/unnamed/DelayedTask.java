package unnamed;

/**
 * A piece of work posted to the main thread by HandlerUtils.
 */
public abstract class DelayedTask implements Runnable {
}
