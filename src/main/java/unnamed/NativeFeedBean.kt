/*
 * Carries a required module type for a native feed entry, with isDialog defaulting to true and did
 * to empty.
 */
package unnamed

data class NativeFeedBean(
    val isDialog: Boolean = true,
    val module_type: String,
    val did: String = ""
) {
    override fun toString(): String {
        return "NativeFeedBean(isDialog=$isDialog, module_type=$module_type, did=$did)"
    }
}
