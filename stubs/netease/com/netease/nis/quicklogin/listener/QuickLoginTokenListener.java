// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.listener;

/** Told the outcome of {@link com.netease.nis.quicklogin.QuickLogin#onePass}. */
public abstract class QuickLoginTokenListener {
    /** The user confirmed: YDToken and the operator's access code go to the app's server. */
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    /** The user left the one-click page without confirming. */
    public void onCancelGetToken() {
    }
}
