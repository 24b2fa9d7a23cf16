/*
 * Holds a title string alongside an index and a size.
 */
package com.brivalio.v.show.plays.dialog

data class TitleData(
    val index: Int,
    val size: Int,
    val title: String
)
