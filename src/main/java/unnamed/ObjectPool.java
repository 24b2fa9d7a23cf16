package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps released objects for reuse. acquire() gives the last released one, or null when empty;
 * release() refuses an object that is already pooled.
 */
public class ObjectPool<T> {
  private final List<T> pool = new ArrayList<>();

  public T acquire() {
    return pool.isEmpty() ? null : pool.remove(pool.size() - 1);
  }

  public boolean release(T element) {
    for (T pooled : pool) {
      if (pooled == element) {
        return false;
      }
    }
    return pool.add(element);
  }

  public void clear() {
    pool.clear();
  }
}
