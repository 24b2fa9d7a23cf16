package com.garrilix.common.network

/**
 * A page's data with its status: loading (maybe with old data), loaded, or failed with a message.
 */
class ResultState<T>(
    override val status: Status,
    val data: T?,
    override val message: String?
) : PageData {

    fun getDataOrNull(): T? = data

    companion object {
        @JvmStatic
        fun <T> loading(data: T?): ResultState<T> = ResultState(Status.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T): ResultState<T> = ResultState(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?): ResultState<T> = ResultState(Status.ERROR, null, message)
    }
}
