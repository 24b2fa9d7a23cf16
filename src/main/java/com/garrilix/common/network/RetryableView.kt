package com.garrilix.common.network

/** A page that can load its data again, from its error view's retry button. */
interface RetryableView {
    fun retry()
}
