/*
 * Answers status questions for channel types from a map of type keys to integer codes: any entry
 * means registered, 1 means enabled and 2 means activated, for the two recognised keys.
 */
package unnamed

import com.google.gson.Gson

/**
 * 渠道类型状态注册表
 */
object ChannelTypeRegistry {

    private val gson = Gson()

    private var statusMap: Map<String, Int> = emptyMap()
    private val tag = javaClass.name

    /**
     * 是否开启
     */
    fun isEnabled(type: String): Boolean {
        // Any other type reports false, even when it is registered.
        return when (type) {
            "xrhbfbkjlsp" -> statusMap[type] == 1

            "zfbqdmrscksp" -> statusMap[type] == 1

            else -> false
        }
    }

    /**
     * 是否注册成功
     */
    fun isRegistered(type: String): Boolean {
        // Any stored code counts, whatever its value.
        return statusMap[type] != null
    }

    /**
     * 渠道是否激活
     */
    fun isActivated(type: String): Boolean {
        return when (type) {
            "xrhbfbkjlsp" -> statusMap[type] == 2

            "zfbqdmrscksp" -> {
                statusMap[type] == 2
            }

            else -> false
        }
    }
}
