/*
 * Pairs a drama item from the DP SDK with an item type and a column index that defaults to -1.
 */
package unnamed

import com.bytedance.sdk.dp.DPDrama

data class DPDramaModel(
    val columnIndex: Int = -1,
    val itemType: Int,
    val dpDrama: DPDrama? = null
) {
    override fun toString(): String {
        return "DPDramaModel(columnIndex=$columnIndex, itemType=$itemType, dpDrama=$dpDrama)"
    }
}
