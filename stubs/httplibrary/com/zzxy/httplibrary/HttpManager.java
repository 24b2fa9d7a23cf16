// Stand-in for the in-house HTTP library com.zzxy.httplibrary (no public artifact), written from the
// app's callers: one Retrofit over OkHttp whose base URL is a setting (HttpConfigManager.getBaseUrl).
package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private Retrofit retrofit;
    private String retrofitBaseUrl;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** A service of the app's server; a changed base URL setting takes effect on the next call. */
    public synchronized <T> T create(Class<T> service) {
        String baseUrl = HttpConfigManager.getInstance().getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // on a device Retrofit answers on the main thread; off Dalvik it would not
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }
}
