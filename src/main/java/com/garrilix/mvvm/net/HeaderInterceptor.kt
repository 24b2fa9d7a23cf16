/*
 * Adds a fixed token header and a device header of Android to every request, then passes the
 * rebuilt request on.
 */
package com.garrilix.mvvm.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        //添加请求头
        builder.addHeader("token", "token")
            .build()
        // addHeader appends, so a header with the same name that is already present stays as well.
        builder.addHeader("device", "Android")
            .build()

        val cookieRequest: Request = builder.build()
        val response: Response = chain.proceed(cookieRequest)
        return response
    }
}
