/*
 * Process-wide string cache in a ConcurrentHashMap; each put stamps the entry with the current
 * time and a one-day lifetime, and get returns the value while fresh and removes the key
 * otherwise.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class StringCache {

  public static final class Entry {
    public String value;
    public long timestamp;
    public long durationMillis;
  }

  public static final Map<String, Entry> cache = new ConcurrentHashMap<>();

  public static void put(final String key, String value) {
    if (value == null)
      value = "";
    Entry entry = cache.get(key);
    // An existing entry is reused and overwritten in place, so each put also restarts its
    // lifetime.
    if (entry == null)
      entry = new Entry();
    entry.value = value;
    entry.durationMillis = TimeUnit.DAYS.toMillis(1);
    entry.timestamp = System.currentTimeMillis();
    cache.put(key, entry);
  }

  public static String get(final String key) {
    final Map<String, Entry> map = cache;
    if (map == null)
      return null;
    final Entry entry = map.get(key);
    if (entry == null)
      return null;
      // Age counts from the last put, and the comparison is strict: an entry exactly one day old
      // is expired.
      if ((System.currentTimeMillis() - entry.timestamp) < entry.durationMillis) {
        if(entry.value != null)
          return entry.value;
      }
    // expired or empty entries are dropped
    map.remove(key);
    return null;
  }
}
