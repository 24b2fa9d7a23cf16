/*
 * Walks a new user's first start by hand and writes a PNG of each screen: the launch screen, the
 * agreement with its dialog, the splash, then the home that the server's tool switch picks. The
 * app.mode system property sets that switch before launch. show prints each screen's name and
 * draws its decor view into a bitmap once the view has a size.
 */
package com.leying.sjq;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.splash.R;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.dialog.UserAgreementDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a new user would (README: "Start the program"): the launcher, the agreement
 * (agreed), the splash with the server's config, then the home the config chooses. Prints each screen
 * and saves screenshots under app/target/. Run with -Dtest=StartApp; -Dapp.mode=reward picks the reward home.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Any other value of app.mode, or none, gives 1 and the tool home; reward gives 0 and
        // MainActivity.
        server.state.toolSwitch = "reward".equals(System.getProperty("app.mode")) ? 0 : 1;
        Activity screen = launchApp();
        show(screen);
        AgreementActivity agreement = startNext(AgreementActivity.class);
        UserAgreementDialog[] dialog = new UserAgreementDialog[1];
        // The dialog is stored into the array inside the condition, and both its attachment and
        // its view must exist before its agree button can be clicked.
        runUntil("agreement dialog", () -> (dialog[0] = (UserAgreementDialog) ((FragmentActivity) agreement)
                .getSupportFragmentManager().findFragmentByTag("UserAgreementDialog")) != null && dialog[0].getView() != null);
        show(agreement);
        dialog[0].getView().findViewById(R.id.tv_agree).performClick();
        // The permission answer is delivered by hand, granting phone state, as no system dialog
        // answers the request here.
        agreement.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        show(startNext(HomeSplashActivity.class));
        // The home class is loaded by name from the same switch, so one path serves both modes.
        String home = server.state.toolSwitch == 1 ? "com.garrilix.splash.activity.ToolMainActivity" : "com.garrilix.splash.activity.MainActivity";
        @SuppressWarnings("unchecked")
        Class<? extends Activity> homeClass = (Class<? extends Activity>) Class.forName(home);
        show(startNext(homeClass));
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("[start] showing " + name);
        View root = activity.getWindow().getDecorView();
        // A screen that was never laid out has zero width; it is only printed, since a bitmap of
        // zero size cannot be created.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, with one file per activity class,
        // overwritten on each run.
        File file = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getAbsolutePath());
    }
}
