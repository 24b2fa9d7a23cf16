package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.BR;

public class FragmentDrawVideoBindingImpl extends FragmentDrawVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.overlay_view, 2);
        sViewsWithIds.put(R.id.gold_layout, 3);
        sViewsWithIds.put(R.id.gold_target_view, 4);
        sViewsWithIds.put(R.id.gold_scale_view, 5);
        sViewsWithIds.put(R.id.yb_layout, 6);
        sViewsWithIds.put(R.id.yb_target_view, 7);
        sViewsWithIds.put(R.id.yb_scale_view, 8);
        sViewsWithIds.put(R.id.sign_in_icon, 9);
        sViewsWithIds.put(R.id.sign_total_text, 10);
        sViewsWithIds.put(R.id.withdraw_button, 11);
        sViewsWithIds.put(R.id.countdown_layout, 12);
        sViewsWithIds.put(R.id.countdown_text, 13);
        sViewsWithIds.put(R.id.vedio_appear_view, 14);
        sViewsWithIds.put(R.id.tx_guide_view, 15);
        sViewsWithIds.put(R.id.gold_fly_view, 16);
        sViewsWithIds.put(R.id.yb_fly_view, 17);
        sViewsWithIds.put(R.id.animation_container, 18);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDrawVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentDrawVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((java.lang.Object) variable);
        } else if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable java.lang.Object fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable java.lang.Object vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.goldLayout.setOnClickListener(v -> BindingHandlers.call(mFragment, "syncCoinsToApp", v));
            this.ybLayout.setOnClickListener(v -> BindingHandlers.call(mFragment, "syncYbToApp", v));
            this.countdownLayout.setOnClickListener(v -> BindingHandlers.call(mFragment, "onRedAdClick", v));
            this.vedioAppearView.setOnClickListener(v -> BindingHandlers.call(mFragment, "onYbRewardClick", v));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
