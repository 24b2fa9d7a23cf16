// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.listener;

/** Told the outcome of {@link com.netease.nis.quicklogin.QuickLogin#prefetchMobileNumber}. */
public abstract class QuickLoginPreMobileListener {
    public abstract void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    public abstract void onGetMobileNumberError(String YDToken, String msg);
}
