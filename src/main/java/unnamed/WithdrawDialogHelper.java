package unnamed;

import android.app.Activity;

import com.garrilix.common.app.AppKTKt;

/**
 * The withdrawal's one-click phone check: the SIM's number is fetched ahead, then the check's
 * tokens go to appViewModel.yiDunAuth, from where the withdraw panel has the server check the phone.
 */
public class WithdrawDialogHelper {
    private static WithdrawDialogHelper instance;

    public static synchronized WithdrawDialogHelper getInstance() {
        if (instance == null) instance = new WithdrawDialogHelper();
        return instance;
    }

    /** Runs the check; a failed or left check is toasted. */
    public void showWithdrawAlert(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        NetVerifier.getService().verifyPhone(activity, (token, accessCode) -> {
            if (token.isEmpty() || accessCode.isEmpty()) {
                ToastUtils.showShortFormat("一键验证失败，请稍后重试");
            } else {
                AppKTKt.getAppViewModel().getYiDunAuth().setValue(new YiDunTokenModel(token, accessCode));
            }
            return kotlin.Unit.INSTANCE;
        }, "withdraw");
    }

    /** Fetches the SIM's number ahead of the check; force fetches it again. */
    public void showWithdrawTip(Activity activity, boolean force) {
        if (activity == null || activity.isFinishing()) return;
        NetVerifier.getService().openAuthPage(activity, force);
    }
}
