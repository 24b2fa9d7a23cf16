/*
 * Concrete binding for fragment_zx that turns clicks on three views into calls on the bound
 * ZXFragment. The constructor fills six binding slots, wraps one ItemClickListener per button with
 * ids 1 to 3, and schedules a first pass. executeBindings then attaches those listeners once, on
 * the invalidate-all bit. Clicks arrive in onItemClick, which reads mFragment at that moment, so a
 * fragment set later is still reached without reattaching listeners.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.R;

public class FragmentZxBindingImpl extends FragmentZxBinding implements unnamed.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view and title slots come from ids; slots 0 to 3 are filled from the views'
        // binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.webview_id, 4);
        sViewsWithIds.put(R.id.usersetting_top, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1;

    public FragmentZxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the three clickable views and the two listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentZxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is logoutTv, [3] backIv, [2] confirmTv, [5] title and [4] webView, matching
        // the parent's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.garrilix.common.webview.JLWebView) bindings[4]
        );
        this.logoutTv.setTag(null);
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmTv.setTag(null);
        setRootTag(root);
        // The number given here is the position onItemClick switches on: 1 logout, 2 confirm, 3
        // back.
        mCallback3 = new unnamed.ItemClickListener(this, 3);
        mCallback1 = new unnamed.ItemClickListener(this, 1);
        mCallback2 = new unnamed.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything is stale; bit 0x2 marks a new fragment.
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
        // Any other id returns false, so the caller knows this layout does not declare it.
        if (BR.userMeSettingModel == variableId) {
            setUserMeSettingModel((com.garrilix.common.destroy.UserMeSettingModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.garrilix.common.destroy.ZXFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners only need attaching once, so a fragment change with only bit 0x2 set skips
        // this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.logoutTv.setOnClickListener(mCallback1);
            this.backIv.setOnClickListener(mCallback3);
            this.confirmTv.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void setUserMeSettingModel(@Nullable com.garrilix.common.destroy.UserMeSettingModel UserMeSettingModel) {
    }

    @Override
    public void setFragment(@Nullable com.garrilix.common.destroy.ZXFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers before scheduling the rebind.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Position 1 comes from logoutTv, 2 from confirmTv and 3 from backIv, per the listeners
        // assigned in executeBindings.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.common.destroy.ZXFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment bound yet, the click does nothing.
                if (fragmentJavaLangObjectNull) {

                    fragment.cancelAccount();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.common.destroy.ZXFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    // Confirm closes the activity, the same as back.
                    fragment.closeActivity();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.common.destroy.ZXFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.closeActivity();
                }
                break;
            }
        }
    }
}
