/*
 * Shows the user's withdrawal records, taken from OneDayWorldViewModel, in a pull-to-refresh list
 * that falls back to an empty image and text. initView requests the records once, and each
 * pull-to-refresh requests them again through finishLoad. Every result reaches the single observer
 * set in initData, which fills recordList and toggles the empty views.
 */
package com.brivalio.v.show.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.WithdrawalBean;
import com.garrilix.common.widget.WithdrawalRecycerView;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentWithdrawalRecordBinding;
import com.brivalio.v.show.viewmodel.OneDayWorldViewModel;

import java.util.ArrayList;

import unnamed.RouterNavigator;
import unnamed.PrefsStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WithdrawalRecordFragment extends BaseDbFragment<OneDayWorldViewModel, FragmentWithdrawalRecordBinding> implements WithdrawalRecycerView.OnClickItemWorld {

    private Activity activity;


    @Override
    public void createObserver() {
        super.createObserver();
    }

    @Override
    public void initData() {
        super.initData();
        // Bound to the view lifecycle. Each emission replaces the record list and ends any refresh
        // still running.
        mViewModel.getWithdrawal().observe(getViewLifecycleOwner(), new Observer<WithdrawalBean>() {
            @Override
            public void onChanged(WithdrawalBean worldItemBeans) {
                if (isInvalid()){
                    return;
                }
                // Skips results with no list, or when the binding is already gone.
                if (worldItemBeans==null||getMDatabind()==null||worldItemBeans.getTxian_list()==null){
                    return;
                }
                // The cast needs getTxian_list to return an ArrayList at runtime.
                getMDatabind().recordList.setSleepDateLists((ArrayList<WithdrawalBean.Txian_list>) worldItemBeans.getTxian_list());
                Log.e("object",worldItemBeans.toString());
                // An empty list shows the empty image and text.
                if (worldItemBeans.getTxian_list().size()>0){
                    getMDatabind().refreshLayout.setVisibility(View.VISIBLE);
                    getMDatabind().emptyImage.setVisibility(View.INVISIBLE);
                    getMDatabind().emptyText.setVisibility(View.INVISIBLE);
                } else {
                    getMDatabind().emptyImage.setVisibility(View.VISIBLE);
                    getMDatabind().emptyText.setVisibility(View.VISIBLE);
                }

                // Ends the refresh animation after 1500 ms, marked successful. This also closes a
                // pull that was started through onRefresh.
                getMDatabind().refreshLayout.finishRefresh(1500, true, null);
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setClickProxy(this);
        initImmersionBar();
        mViewModel.requestWithdrawal();
        // A pull gesture goes to onRefresh, which reloads the records through finishLoad.
        getMDatabind().refreshLayout.setOnRefreshListener(this::onRefresh);
        getMDatabind().recordList.setOnClickItemListener(this);
    }



    @Override
    public int layoutId() {
        return R.layout.fragment_withdrawal_record;
    }





    @Override
    public void onClickItemPlay(WithdrawalBean.Txian_list txian_list) {

    }

    /**
     * Passing true takes the finishRefresh branch before the records reload.
     */
    private void onRefresh(RefreshLayout layout) {
        finishLoad(true);
    }

    public void finishActivity() {
        if (activity == null) return;
        activity.finish();
    }

    // Stops the pull indicator and reloads the withdrawal records
    private void finishLoad(boolean autoFinish) {
        if (autoFinish){
            // With true, the indicator is closed after 1000 ms and marked unsuccessful. The
            // request runs either way, and its result closes the refresh again through the
            // observer.
            getMDatabind().refreshLayout.finishRefresh(1000,false,null);
        }else {
            getMDatabind().refreshLayout.finishLoadMore(1000);
        }

        mViewModel.requestWithdrawal();
    }

    public void goToMainActivity() {
        // Stores the flag 去刷视频赚收益 as true before routing to the MainActivity path.
        PrefsStore.INSTANCE.putBoolean("去刷视频赚收益", true);
        RouterNavigator.INSTANCE.navigate("/library_mvvm/MainActivity");
    }

    protected void initImmersionBar() {
        // Same bar styling as the settings screen, applied to the activity captured in initView,
        // so this has to run after that assignment.
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.navigationBarDarkIcon(true, 0.5f);

        immersionBar.init();
    }

}
