/*
 * Builds Retrofit services, each over its own new OkHttp client with timeouts and
 * HeaderInterceptor. A second interceptor redirects requests for services built with
 * WechatApi.baseUrl to that setting's current value. The two lazy properties each build a
 * WechatApi service once, on first access.
 */
package com.garrilix.mvvm.net

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private val apiService: WechatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(WechatApi::class.java, WechatApi.baseUrl)
}

val wechatApiService: WechatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(WechatApi::class.java, WechatApi.baseUrl)
}

/**
 * Retrofit services of outside APIs (WeChat's). A service made for the WeChat API's address setting
 * follows that setting: its calls go to the setting's current host.
 */
class NetworkApi private constructor() {

    fun <T> getApi(service: Class<T>, baseUrl: String): T {
        // Compared once, when the service is built. A service made with the same URL keeps
        // following the setting even after the setting changes.
        val followsSetting = baseUrl == WechatApi.baseUrl
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor { chain ->
                var request = chain.request()
                if (followsSetting) {
                    // Read on every request, so a change takes effect on the next call. A
                    // malformed value throws here and fails that call.
                    val now = HttpUrl.get(WechatApi.baseUrl)
                    // Only scheme, host and port are replaced. The path from the original base URL
                    // stays, so a new value with a different path prefix still uses the old path.
                    request = request.newBuilder()
                        .url(request.url().newBuilder().scheme(now.scheme()).host(now.host()).port(now.port()).build())
                        .build()
                }
                chain.proceed(request)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    companion object {
        val instance: NetworkApi by lazy { NetworkApi() }
    }
}
