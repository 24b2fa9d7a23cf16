/*
 * Holds a user id, open id and auth code that Gson reads from snake_case JSON keys; each field
 * defaults to an empty string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AliAccessTokenModel(
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("alipay_open_id")
    var aLiPayOpenId: String = "",
    @SerializedName("auth_code")
    var authCode: String = ""
) {
    override fun toString(): String {
        return "ALiAccessTokenModel(userId=$userId, aLiPayOpenId=$aLiPayOpenId, authCode=$authCode)"
    }
}
