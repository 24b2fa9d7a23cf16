// Stand-in for the content SDK's draw-player page (com.bytedance.sdk.dp.host.act.DPDrawPlayActivity), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;

/**
 * The SDK's full-screen player. The stand-in has no player page: a start request is logged.
 */
public class DPDrawPlayActivity extends Activity {
    public static void startForInnerPush(Object feed, int primaryOption, int secondaryOption, String scene,
                                         IDPDrawListener listener, IDPAdListener adListener) {
        Log.d("DPDrawPlayActivity", "startForInnerPush scene=" + scene);
    }
}
