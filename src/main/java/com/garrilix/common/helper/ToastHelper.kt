package com.garrilix.common.helper

import unnamed.ToastUtils

/**
 * Shows a short toast message.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(message: String?) {
        ToastUtils.showShort(message ?: "")
    }
}
