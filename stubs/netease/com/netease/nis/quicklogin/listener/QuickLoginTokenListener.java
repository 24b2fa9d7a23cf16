// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin.listener), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin.listener;

/** The answer to QuickLogin.onePass: the token and access code the app's server checks the number with. */
public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, int code, String msg);
}
