/*
 * Mutable holder for a failed request's server-error flag, error code and message.
 */
package unnamed

data class RequestFailModel constructor(
    var serverError: Boolean = false,
    var errCode: Int = 0,
    var errMsg: String = ""
)
