// Stand-in for the NetEase Yidun number-check SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.listener;

/** Told the prefetched (masked) number of the SIM, or why there is none. */
public abstract class QuickLoginPreMobileListener {
    public abstract void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    public abstract void onGetMobileNumberError(String YDToken, String msg);
}
