package unnamed;

import android.app.Activity;

import com.garrilix.common.app.AppKTKt;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * The withdrawal's one-click phone check (NetEase number check): the SIM's number is fetched
 * ahead, then the check's tokens go to appViewModel.yiDunAuth, from where the withdraw panel has
 * the server bind the phone.
 */
public class WithdrawDialogHelper {
    /** The app's number-check business id (a placeholder until the app is registered). */
    private static final String BUSINESS_ID = "YOUR_YIDUN_BUSINESS_ID";
    private static final String TAG = "WithdrawDialogHelper";
    private static WithdrawDialogHelper instance;

    public static synchronized WithdrawDialogHelper getInstance() {
        if (instance == null) instance = new WithdrawDialogHelper();
        return instance;
    }

    private QuickLogin quickLogin(Activity activity) {
        QuickLogin login = QuickLogin.getInstance();
        login.init(activity.getApplicationContext(), BUSINESS_ID);
        return login;
    }

    /** Runs the check; a failure is toasted. */
    public void showWithdrawAlert(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        quickLogin(activity).onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                AppKTKt.getAppViewModel().getYiDunAuth().setValue(new YiDunTokenModel(YDToken, accessCode));
            }

            @Override
            public void onGetTokenError(String YDToken, String msg) {
                Logger.d(TAG, "onePass error " + msg);
                ToastUtils.showShortFormat("一键验证失败，请稍后重试");
            }
        });
    }

    /** Fetches the SIM's number ahead of the check; with showStatus a failure is toasted. */
    public void showWithdrawTip(Activity activity, boolean showStatus) {
        if (activity == null || activity.isFinishing()) return;
        quickLogin(activity).prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                Logger.d(TAG, "prefetched " + mobileNumber);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                Logger.d(TAG, "prefetch error " + msg);
                if (showStatus) ToastUtils.showShortFormat("当前网络环境不支持一键验证");
            }
        });
    }
}
