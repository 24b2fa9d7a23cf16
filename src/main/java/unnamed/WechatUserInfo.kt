/*
 * Gson model of a WeChat user profile, each field bound to its JSON key by @SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor, so JSON missing a
 * key leaves that default in place.
 */
data class WechatUserInfo(
    @SerializedName("city")
    var city: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("headimgurl")
    var headimgurl: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("openid")
    var openid: String = "",
    @SerializedName("privilege")
    var privilege: List<Any> = listOf(),
    @SerializedName("province")
    var province: String = "",
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("unionid")
    var unionid: String = ""
)
