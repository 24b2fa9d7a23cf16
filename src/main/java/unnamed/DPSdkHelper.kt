package unnamed

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * The content SDK for the screens: whether it is ready, and its news list widget.
 */
class DPSdkHelper private constructor() {

    fun createNewsWidget(params: DPWidgetNewsParams): IDPWidget = DPSdk.factory().createNewsOneTab(params)

    companion object {
        private val instance = DPSdkHelper()

        /** The SDK is initialised, so its widgets can be built. */
        @JvmStatic
        val isEnabled: Boolean
            get() = DPSdk.isInitSuccess()

        @JvmStatic
        fun getInstance(): DPSdkHelper = instance
    }
}
