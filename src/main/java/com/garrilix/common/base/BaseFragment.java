package com.garrilix.common.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of plain (non-binding) pages: onVisible each time the page comes into view (resumed and not
 * hidden), a place for the page's status-bar setup, and whether the page is gone.
 */
public abstract class BaseFragment extends Fragment {

    /** The page came into view: resumed while shown, or shown again while resumed. */
    public void onVisible() {
    }

    /** Sets up the status bar for this page; the default leaves it as it is. */
    public void initImmersionBar() {
    }

    /** True when the page can no longer show anything: detached, without view, or its activity finishing. */
    public boolean isPageDestroyed() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || !isAdded() || getView() == null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }
}
