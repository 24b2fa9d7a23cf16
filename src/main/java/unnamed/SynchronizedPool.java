/*
 * Object pool whose acquire, release and clear share one private lock per instance, so those three
 * calls never overlap on the same pool.
 */
package unnamed;

public class SynchronizedPool<T> extends ObjectPool<T> {
  private final Object lock = new Object();

  @Override
  public boolean release(T element) {
    synchronized (lock) {
      return super.release(element);
    }
  }

  @Override
  public void clear() {
    synchronized (lock) {
      super.clear();
    }
  }

  @Override
  public T acquire() {
    synchronized (lock) {
      return super.acquire();
    }
  }
}
