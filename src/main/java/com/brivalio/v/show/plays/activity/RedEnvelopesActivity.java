/*
 * Hosts one fragment, created with a false flag, in the shared activity_fragment container. It
 * keeps the screen on while the activity is visible and logs a "count_into_fanpai" event each time
 * the activity is created.
 */
package com.brivalio.v.show.plays.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.garrilix.common.base.BaseFragmentActivity;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.fragment.RedEnvelopesFragment;

import unnamed.EventCounter;

public class RedEnvelopesActivity extends BaseFragmentActivity {

    private RedEnvelopesFragment fragment;

    private void showFragment(){
        // Reuses the fragment if this instance already made one, so a second call adds the same
        // object again rather than a new one.
        if(fragment==null) fragment = RedEnvelopesFragment.newInstance(false);
        addFragment(fragment,R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        showFragment();
        EventCounter.getInstance().onEvent(this, "count_into_fanpai");
    }


}
