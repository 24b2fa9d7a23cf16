package com.garrilix.mvvm.net

/**
 * Created on first access. The synchronized lazy yields one instance per service.
 */
private val apiService: WechatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(WechatApi::class.java, WechatApi.baseUrl)
}

val wechatApiService: WechatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(WechatApi::class.java, "https://api.weixin.qq.com/")
}
