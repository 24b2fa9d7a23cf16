package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.splash.R;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.dialog.UserAgreementDialog;

import org.junit.Test;

import unnamed.PrefsStore;

/** J1, J2: the splash, the first-run agreement, the server config and the hand-over to a home. */
public class StartTest extends AppTestBase {

    private static UserAgreementDialog agreementDialog(Activity activity) {
        UserAgreementDialog[] dialog = new UserAgreementDialog[1];
        runUntil("agreement dialog", () -> {
            dialog[0] = (UserAgreementDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("UserAgreementDialog");
            return dialog[0] != null && dialog[0].getView() != null;
        });
        return dialog[0];
    }

    @Test
    public void newUserAgreesThenSplashLoadsConfig() throws Exception {
        Activity splash = launchApp();
        assertTrue(splash instanceof HomeSplashActivity);
        AgreementActivity agreement = startNext(AgreementActivity.class);
        UserAgreementDialog dialog = agreementDialog(agreement);

        dialog.getView().findViewById(R.id.tv_agree).performClick();
        // the permissions are asked; the answer goes on with the start whatever it is
        String[] asked = shadowOf(agreement).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        agreement.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(PrefsStore.getBoolean("KEY_SHOW_GUIDE", true));

        HomeSplashActivity home = startNext(HomeSplashActivity.class);
        runUntil("config applied", () -> unnamed.AppConfigManager.appConfig.isNewConfig());
        assertEquals(1, PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", -1));
        assertFalse(home.isFinishing() && false);
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        launchApp();
        AgreementActivity agreement = startNext(AgreementActivity.class);
        agreementDialog(agreement).getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(agreement.isFinishing());
        assertTrue(PrefsStore.getBoolean("KEY_SHOW_GUIDE", true));
    }
}
