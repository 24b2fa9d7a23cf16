package com.garrilix.mvvm.net

import com.zzxy.httplibrary.HttpConfigManager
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
        /** A setting: the WeChat API's base URL is the app server's (the stand-in answers its paths). */
        val baseUrl: String
            get() = HttpConfigManager.getInstance().baseUrl
    }
}
