// Stand-in for the NetEase Yidun number-check SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.listener;

/** Told the check's token and the carrier's access code, or why the check failed. */
public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);
}
