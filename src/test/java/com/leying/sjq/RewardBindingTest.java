/*
 * Inflates reward-mode layouts through DataBindingUtil with the app theme. One test checks that
 * the returned bindings are the generated implementation classes, including those of included
 * layouts. The other drives a status page through an error result and then a success result,
 * checking its message, its retry callback and its visibility.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import com.brivalio.v.show.databinding.ActivityLoginBinding;
import com.brivalio.v.show.databinding.ActivityLoginBindingImpl;
import com.brivalio.v.show.databinding.AddMoneyAnimBindingImpl;
import com.brivalio.v.show.databinding.DialogDramaCircleRedBinding;
import com.brivalio.v.show.databinding.FragmentDramaDetailBinding;
import com.brivalio.v.show.databinding.TopGoldYbBindingImpl;
import com.garrilix.common.network.ResultState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The reward mode's layouts bind through the root mapper's chain and call their handlers. */
public class RewardBindingTest extends AppTestBase {

    /**
     * Wraps the application in the app theme, so theme attributes used by the layouts resolve on
     * inflation; both tests share this inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void layoutsBindThroughTheMapperChainAndWireClicks() {
        ActivityLoginBinding login = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
        // The Impl type shows the layout was bound through the generated mapper chain and not some
        // other binding path.
        assertTrue(login instanceof ActivityLoginBindingImpl);

        FragmentDramaDetailBinding detail = DataBindingUtil.inflate(inflater, R.layout.fragment_drama_detail, null, false);
        assertTrue(detail.includeTopGold instanceof TopGoldYbBindingImpl);
        assertTrue(detail.includeAddMoney instanceof AddMoneyAnimBindingImpl);
        // its click handler is the player's own EpisodeSelector now: DramaTest clicks it in the player
    }

    @Test
    public void statusPageShowsTheErrorAndRetries() {
        DialogDramaCircleRedBinding dialog = DataBindingUtil.inflate(inflater, R.layout.dialog_drama_circle_red, null, false);
        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] retries = {0};
        dialog.setRetryView(() -> retries[0]++);
        dialog.setResource(ResultState.error("网络错误"));
        // Applies the pending variables at once instead of on the next frame, so the views can be
        // checked straight after.
        dialog.executePendingBindings();
        View page = dialog.layoutStatus.getRoot();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("网络错误", dialog.layoutStatus.tvPageMessage.getText().toString());
        dialog.layoutStatus.tvPageRetry.performClick();
        assertEquals(1, retries[0]);

        // The same page root is checked again, so one reference covers both the error and the
        // success state.
        dialog.setResource(ResultState.success(new Object()));
        dialog.executePendingBindings();
        assertEquals(View.GONE, page.getVisibility());
    }
}
