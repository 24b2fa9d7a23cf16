package unnamed;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Builds the content SDK's short-video (draw) feed widget; null while the SDK is not ready.
 */
public class DrawWidgetFactory {
    private static final DrawWidgetFactory INSTANCE = new DrawWidgetFactory();

    public static DrawWidgetFactory get() {
        return INSTANCE;
    }

    public IDPWidget createDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
