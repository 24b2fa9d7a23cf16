package unnamed

/**
 * The one-click phone check's answer: the check's token and the carrier's access token, which the
 * server verifies.
 */
data class YiDunTokenModel(
    var token: String = "",
    var accessToken: String = ""
)
