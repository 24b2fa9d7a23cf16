/*
 * Holds the fields of a WeChat OAuth access-token response, which Gson fills by the JSON names
 * given in @SerializedName. Every parameter has a default, so fields missing from the JSON keep
 * their empty or zero defaults. Only accessToken and openid can be read from outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class WechatAccessToken(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expires_in")
    private val expiresIn: Int = 0,
    @SerializedName("openid")
    val openid: String = "",
    @SerializedName("refresh_token")
    private val refreshToken: String = "",
    @SerializedName("scope")
    private val scope: String = "",
    @SerializedName("unionid")
    private val unionid: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WechatAccessToken) return false

        if (accessToken != other.accessToken) return false
        if (expiresIn != other.expiresIn) return false
        if (openid != other.openid) return false
        if (refreshToken != other.refreshToken) return false
        if (scope != other.scope) return false
        if (unionid != other.unionid) return false

        return true
    }

    /**
     * The hash combines the same six fields in the same order as equals, with multiplier 31, so
     * equal tokens hash alike.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn
        result = 31 * result + openid.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionid.hashCode()
        return result
    }

    override fun toString(): String {
        return "WechatAccessTokenModel(accessToken=$accessToken, expiresIn=$expiresIn, openid=$openid, refreshToken=$refreshToken, scope=$scope, unionid=$unionid)"
    }
}
