/*
 * Binds fragment_tool_users: each setter records a value, marks a dirty bit and requests a rebind,
 * and executeBindings later reads the bits to update only the views that depend on what changed.
 * Bits are 0x1 result, 0x2 userImg, 0x4 proxy and 0x8 for invalidateAll. The included title
 * binding is invalidated, checked, given the lifecycle owner and executed alongside this one.
 */
package com.garrilix.qws.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.Status;
import com.garrilix.qws.R;
import com.garrilix.qws.BR;

import unnamed.ImageLoader;

/**
 * Slots: 0 root (hosts the title include, 1), 2 the avatar (loads userImg), 3 userName, 4 the load
 * state line (hidden once loaded; shows loading or the error, and a tap retries through proxy),
 * 5 recyclerView.
 */
public class FragmentToolUsersBindingImpl extends FragmentToolUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 hosts one include, layout_tool_title, stored in slot 1; the two views with ids
        // fill slots 3 and 5, and slots 0, 2 and 4 are located by their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_tool_title"},
                new int[]{1},
                new int[]{R.layout.layout_tool_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentToolUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentToolUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LayoutToolTitleBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Registers the include as contained by this binding, which makes this one its parent for
        // rebinding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, once the reference is kept.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which executeBindings treats as every branch being dirty: it refreshes
        // the status line, loads the image and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts too, even when this binding has no dirty bits.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.garrilix.common.network.ResultState<com.garrilix.common.bean.ToolUserBean>) variable);
        } else if (BR.userImg == variableId) {
            setUserImg((java.lang.String) variable);
        } else if (BR.proxy == variableId) {
            setProxy((com.garrilix.qws.ui.fragment.ToolUserFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.ResultState<com.garrilix.common.bean.ToolUserBean> result) {
        this.mResult = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setUserImg(@Nullable java.lang.String userImg) {
        this.mUserImg = userImg;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userImg);
        super.requestRebind();
    }

    @Override
    public void setProxy(@Nullable com.garrilix.qws.ui.fragment.ToolUserFragment proxy) {
        this.mProxy = proxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.proxy);
        // Setting proxy changes no view: 0x4 is in none of the masks, and the click listener reads
        // mProxy only when tapped, so a later proxy is used without reinstalling it.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets setters that run during binding
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.ResultState<com.garrilix.common.bean.ToolUserBean> result = mResult;
        java.lang.String userImg = mUserImg;
        // 0x9 is result or invalidateAll. Example: status LOADING shows the fixed loading text;
        // ERROR shows the message, or a fixed fallback when it is empty, followed by the retry
        // text; any other status, or a null result, leaves the text as it was and hides the line.
        if ((dirtyFlags & 0x9L) != 0) {
            Status status = result == null ? null : result.getStatus();
            if (status == Status.LOADING) {
                this.mboundView4.setText("加载中…");
            } else if (status == Status.ERROR) {
                // result cannot be null here, since status is null whenever result is.
                this.mboundView4.setText((TextUtils.isEmpty(result.getMessage()) ? "加载失败" : result.getMessage()) + "，点击重试");
            }
            this.mboundView4.setVisibility(status == Status.LOADING || status == Status.ERROR ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null or empty userImg skips loading, so the image view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(userImg)) {
                ImageLoader.loadImage(this.mboundView2.getContext(), userImg, this.mboundView2);
            }
        }
        // Installed only on invalidateAll, not on each change of proxy.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setOnClickListener(v -> {
                com.garrilix.qws.ui.fragment.ToolUserFragment proxy = mProxy;
                if (proxy != null) {
                    proxy.retry();
                }
            });
        }
        executeBindingsOn(includeTitle);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
