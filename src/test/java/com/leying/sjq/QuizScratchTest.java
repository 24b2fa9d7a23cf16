package com.leying.sjq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.MakePaymentDialog;
import com.brivalio.v.show.ui.dialog.NineLotteryFragment;
import com.garrilix.common.dialog.PayBindDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.ServerState;
import unnamed.AppConfigManager;
import unnamed.DeviceUtil;
import unnamed.UidManager;

public class QuizScratchTest extends AppTestBase {
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void lottery() {
        ServerState.User user = server.state.userForDevice(DeviceUtil.getAndroidId());
        UidManager.getInstance().setUid(user.uid);
        user.quizProgress = 3;
        AppConfigManager.appConfig.auto_jump_time = 1;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] reported = {-1};
        NineLotteryFragment lottery = new NineLotteryFragment(i -> { reported[0] = i; return kotlin.Unit.INSTANCE; });
        lottery.showNow(home.getSupportFragmentManager(), "nineLotteryFragment");
        runUntil("pay bind", () -> !find(home.getWindow().getDecorView(), PayBindDialog.class).isEmpty());
        System.out.println("draws " + user.lotteryDraws + " coins " + user.quizCoins);
        PayBindDialog bind = find(home.getWindow().getDecorView(), PayBindDialog.class).get(0);
        bind.findViewById(R.id.payBindBtn).performClick();
        runUntil("payment", () -> !find(home.getWindow().getDecorView(), MakePaymentDialog.class).isEmpty());
        System.out.println("alipay " + user.alipayUserId + " captcha " + user.captchaPassed + " phone " + user.verifiedPhone + " coins " + user.quizCoins + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
