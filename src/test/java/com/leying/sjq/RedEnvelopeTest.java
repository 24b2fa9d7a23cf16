/*
 * Drives the red-envelope group screen under Robolectric against the test server's state. Before
 * each test, this device is mapped to a server user and that uid is set. RedEnvelopesActivity is
 * then started and the test waits until its list holds entries and its bottom bar is visible. Each
 * test clicks views and polls with runUntil until the window or the server user shows the result,
 * then compares the two. The activity is destroyed after every test. Helpers lay the list out at a
 * fixed size so its rows exist, and search the view tree by class.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.activity.RedEnvelopesActivity;
import com.brivalio.v.show.ui.dialog.MakePaymentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.ServerState;
import unnamed.DeviceUtil;
import unnamed.UidManager;

/** The red-envelope group (RedEnvelopesFragment in its RedEnvelopesActivity) over the server stand-in. */
public class RedEnvelopeTest extends AppTestBase {
    private ServerState.User user;
    private ActivityController<RedEnvelopesActivity> controller;
    private RedEnvelopesActivity activity;
    private RecyclerView list;

    @Before
    public void openGroup() {
        user = server.state.userForDevice(DeviceUtil.getAndroidId());
        // The uid is set before the activity is built, so its requests are made as the server user
        // whose fields the assertions read back.
        UidManager.getInstance().setUid(user.uid);
        controller = Robolectric.buildActivity(RedEnvelopesActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.tool_red_recycler_view);
        // Both conditions are awaited: the envelope tests click list rows and the chat test clicks
        // the bottom bar.
        runUntil("the group", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && activity.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
    }

    @After
    public void closeGroup() {
        // Runs the activity through the rest of its lifecycle, so nothing from this test keeps
        // observing or posting into the next one.
        controller.pause().stop().destroy();
    }

    /** Lays the group's list out, so its rows show the adapter's current entries. */
    private void layoutList() {
        // An explicit measure and layout in a fixed 1080 by 1920 frame gives the RecyclerView room
        // to bind rows, so getChildAt has children to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The newest red envelope of the group on screen. */
    private View newestEnvelope() {
        layoutList();
        View envelope = null;
        // Keeps the last laid-out row that holds an envelope view, so the newest is the lowest
        // envelope on screen; rows without that view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_red_item_envelope);
            if (row != null) envelope = row;
        }
        // Fails the test when no laid-out row holds an envelope.
        assertNotNull(envelope);
        return envelope;
    }

    private View decor() {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void tappedEnvelopeIsClaimedAfterTheVideoAndItsCouponShown() {
        // the members' avatars come from the server the app talks to
        assertTrue(String.valueOf(user.redGroup.entries.get(0).get("touxiang"))
                .startsWith(com.zzxy.httplibrary.HttpConfigManager.getInstance().getBaseUrl()));
        newestEnvelope().performClick();
        // a notice, the reward video (stand-in), then the claim and its coupon
        runUntil("coupon dialog", () -> decor().findViewById(R.id.tv_money_text) != null);
        TextView money = decor().findViewById(R.id.tv_money_text);
        // A positive balance shows the claim credited coupons, and the dialog text below is built
        // from that same server value.
        assertTrue(user.coupons > 0);
        assertEquals("+" + user.coupons + "红包券", money.getText().toString());
        // newestEnvelope lays the list out again, so the clicked row now reflects the claim with
        // its done mark shown.
        assertEquals(View.VISIBLE, newestEnvelope().findViewById(R.id.tv_red_item_done).getVisibility());
    }

    @Test
    public void chatMessageAppearsInTheGroup() {
        activity.findViewById(R.id.ll_bottom).performClick();
        runUntil("chat input", () -> activity.getSupportFragmentManager().findFragmentByTag("chatInputDialog") != null);
        DialogFragment input = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("chatInputDialog");
        runUntil("input shown", () -> input.getDialog() != null && input.getDialog().findViewById(R.id.et_send) != null);
        ((EditText) input.getDialog().findViewById(R.id.et_send)).setText("大家好");
        input.getDialog().findViewById(R.id.tv_send).performClick();

        runUntil("message on the server", () -> "大家好".equals(user.redGroup.entries.get(user.redGroup.entries.size() - 1).get("msg")));
        layoutList();
        View newest = list.getChildAt(list.getChildCount() - 1);
        assertEquals("大家好", ((TextView) newest.findViewById(R.id.tv_red_item_msg)).getText().toString());
        assertEquals("我", ((TextView) newest.findViewById(R.id.tv_red_item_name)).getText().toString());
    }

    @Test
    public void cashEnvelopeIsWithdrawnThroughAlipayPhoneAndCaptcha() {
        // Gives the user a coupon balance before the tap; the assertions below expect it spent to
        // zero and one withdrawal of 0.35 recorded.
        user.coupons = 3500;
        // Granting both phone permissions beforehand lets the phone check in the chain go on
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        newestEnvelope().performClick();
        // the video, the cash envelope, Alipay bind, one-click phone check, step 1, captcha, step 2
        runUntil("payment dialog", () -> find((ViewGroup) decor(), MakePaymentDialog.class) != null);
        assertNotNull(user.alipayUserId);
        assertTrue(user.verifiedPhone != null);
        assertEquals(0, user.gold);
        assertEquals(0, user.coupons);
        // the payout stands in the withdrawal records
        assertEquals(1, user.withdrawals.size());
        assertEquals("0.35", user.withdrawals.get(0).money);
    }

    /**
     * Depth-first search returning the first view of the given type: each child is tested before
     * its own children are searched. Returns null when nothing matches.
     */
    private static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return child;
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
