package com.garrilix.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of activities that only host a fragment.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /** Puts the fragment into the container, unless it is there already. */
    protected void addFragment(Fragment fragment, int containerId) {
        if (fragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
