/*
 * Provides one process-wide cache manager, built lazily on the first getInstance call, which
 * creates a cache store from the given context and creates and initialises a static helper.
 * getHelper returns that static helper, so it is null until getInstance has run once. clear
 * delegates to the store.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class CacheManager {

    private static volatile CacheManager instance;

    private static CacheHelper helper;

    private final CacheStore cacheStore;

    private CacheManager(@NonNull Context context) {
        cacheStore = new CacheStore(context);
        helper = new CacheHelper(0);
        helper.init();
    }

    public static CacheManager getInstance(Context context) {
        // The unlocked check skips synchronizing once the volatile instance is published.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    public static CacheHelper getHelper() {
        return helper;
    }

    public void clear() {
        cacheStore.clear();
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }
}
