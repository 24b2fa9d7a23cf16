// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin.listener), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.listener;

/** The answer to QuickLogin.prefetchMobileNumber. */
public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
