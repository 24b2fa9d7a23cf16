/*
 * Hosts the fragment supplied by a DpFragmentHolder inside the drawVideoLay container and forwards
 * its own destroy, hidden, pause and resume callbacks to that fragment. initView creates the
 * holder, attaches it with null and shows it through the child fragment manager. Each forwarding
 * method skips the call while the holder or its fragment is null.
 */
package com.brivalio.v.show.tool.fragment;

import android.os.Bundle;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentToolDrawVideoBinding;
import com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel;

import unnamed.DpFragmentHolder;

public class ToolDrawVideoFragment extends BaseDbFragment<HomeDrawVideoViewModel, FragmentToolDrawVideoBinding> {

    private DpFragmentHolder drawVideoHelper;
    public ToolDrawVideoFragment() {
        super();
        getClass().getSimpleName();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_tool_draw_video;
    }

    @Override
    public void createObserver() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setClick(this);
        getMDatabind().setViewModel(mViewModel);
        drawVideoHelper = new DpFragmentHolder();
        drawVideoHelper.attach(null);
        // Uses the child fragment manager, so the shown fragment is nested under this one.
        drawVideoHelper.show(getChildFragmentManager(), R.id.drawVideoLay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drawVideoHelper != null && drawVideoHelper.getFragment() != null) {
            drawVideoHelper.getFragment().onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment does not deliver onHiddenChanged to nested fragments, so the flag
        // is passed on by hand.
        if (drawVideoHelper != null && drawVideoHelper.getFragment() != null) {
            drawVideoHelper.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (drawVideoHelper != null && drawVideoHelper.getFragment() != null) {
            drawVideoHelper.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drawVideoHelper != null && drawVideoHelper.getFragment() != null) {
            drawVideoHelper.getFragment().onResume();
        }
    }

}
