package com.garrilix.mvvm.net

import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.WechatAccessToken
import unnamed.WechatUserInfo

/**
 * WeChat's OAuth API: the access token of a login's code, then the user it belongs to.
 */
interface WechatApi {

    @GET("sns/oauth2/access_token")
    suspend fun getAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String
    ): WechatAccessToken

    @GET("sns/userinfo")
    suspend fun getWechatUserInfo(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String
    ): WechatUserInfo

    companion object {
        /** The system property that sets the WeChat API's address (tests point it at the server stand-in). */
        const val URL_PROPERTY = "wechat.api.url"

        /** A setting: the WeChat API's base URL, WeChat's own unless the property names another. */
        val baseUrl: String
            get() = System.getProperty(URL_PROPERTY, "https://api.weixin.qq.com/")
    }
}
