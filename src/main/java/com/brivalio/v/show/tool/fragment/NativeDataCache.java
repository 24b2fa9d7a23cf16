/*
 * Process-wide store of native feed items keyed by group ID, split into a primary map and a
 * secondary map that callers fill and empty explicitly. A second item with the same group ID
 * replaces the first, and every method ignores null.
 */
package com.brivalio.v.show.tool.fragment;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeDataCache {

    private static volatile NativeDataCache instance;

    private Map<Long, IDPNativeData> primaryCache = new ConcurrentHashMap<>();
    private Map<Long, IDPNativeData> secondaryCache = new ConcurrentHashMap<>();

    private NativeDataCache() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures that only one is created.
     */
    public static NativeDataCache getInstance() {
        if (instance == null) {
            synchronized (NativeDataCache.class) {
                if (instance == null) {
                    instance = new NativeDataCache();
                }
            }
        }
        return instance;
    }

    public void cachePrimary(IDPNativeData data){
        if (data == null){
            return;
        }
        primaryCache.put(data.getGroupId(),data);
    }

    public void removePrimary(IDPNativeData data){
        if (data == null){
            return;
        }
        primaryCache.remove(data.getGroupId());
    }

    public void removeSecondary(IDPNativeData data){
        if (data == null){
            return;
        }
        secondaryCache.remove(data.getGroupId());
    }
    
    public void cacheSecondary(IDPNativeData data){
        if (data == null){
            return;
        }
        secondaryCache.put(data.getGroupId(),data);
    }
}
