// Stand-in for the in-house HTTP library com.zzxy.httplibrary (no public artifact), written from the
// app's callers: whether OkHttp's cache may store a response.
package com.zzxy.httplibrary;

import okhttp3.Response;
import okhttp3.internal.cache.CacheStrategy;

public class HttpCacheUtils {
    public static boolean isCacheable(Response response) {
        return CacheStrategy.isCacheable(response, response.request());
    }
}
