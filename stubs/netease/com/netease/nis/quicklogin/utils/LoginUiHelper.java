// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin.utils), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

/**
 * Holder of the custom-view callback type used by
 * {@link com.netease.nis.quicklogin.helper.UnifyUiConfig.Builder#addCustomView}.
 */
public class LoginUiHelper {

    /** Told when a custom view added to the login page is clicked. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
