/*
 * Binds the web activity's layout. The constructor maps the inflated tree into slots. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * consumes those bits to update the error box and retry button, then rebinds the status-bar and
 * title-bar includes. The bits are 0x1 errorMessage, 0x2 retryableView, 0x4 titleBarAlpha and 0x8
 * full invalidation; every access to mDirtyFlags after construction happens under the instance
 * lock.
 */
package com.garrilix.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.BR;

/**
 * Slots: 0 root, 1 flTranslucent (hosts the includes 2 and 3), 4 the error box (shown while
 * errorMessage is not empty), 5 its message, 6 its retry button (calls retryableView.retry()),
 * 7 contentLayout, 8 webView, 9 progressBar.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; slot 1 hosts two includes, the status bar in slot 2 and the title bar
        // in slot 3, each inflated from its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_status_bar", "layout_title_bar"},
                new int[]{2, 3},
                new int[]{R.layout.layout_status_bar, R.layout.layout_title_bar});
        // These three views are looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.web_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a ten-entry array, indexed by these slots, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (LayoutStatusBarBinding) bindings[2]
                , (LayoutTitleBarBinding) bindings[3]
                , (com.garrilix.common.webview.JLWebView) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
        );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.flTranslucent.setTag(null);
        setContainedBinding(this.includeStatusBar);
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the retry button would get no listener, since
        // only the 0x8 bit installs one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone makes executeBindings redo both of its blocks.
            mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so each is invalidated separately.
        includeStatusBar.invalidateAll();
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts too, even when this binding's own bits are clear.
        return includeStatusBar.hasPendingBindings() || includeTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell the variable is not in this layout; a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.errorMessage == variableId) {
            setErrorMessage((java.lang.String) variable);
        } else if (BR.retryableView == variableId) {
            setRetryableView((com.garrilix.common.network.RetryableView) variable);
        } else if (BR.titleBarAlpha == variableId) {
            setTitleBarAlpha((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable java.lang.String errorMessage) {
        this.mErrorMessage = errorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    @Override
    public void setRetryableView(@Nullable com.garrilix.common.network.RetryableView retryableView) {
        this.mRetryableView = retryableView;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retryableView);
        super.requestRebind();
    }

    @Override
    public void setTitleBarAlpha(@Nullable java.lang.Boolean titleBarAlpha) {
        this.mTitleBarAlpha = titleBarAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarAlpha);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes hold their own lifecycle owner, so it is passed down explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        includeStatusBar.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter running during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessage = mErrorMessage;
        // 0x9 means errorMessage (0x1) or full invalidation (0x8). Example: null or "" makes
        // hasError false, hides the box and blanks the text; "timeout" shows the box with that
        // text.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean hasError = !TextUtils.isEmpty(errorMessage);
            this.mboundView4.setVisibility(hasError ? View.VISIBLE : View.GONE);
            this.mboundView5.setText(errorMessage);
        }
        // The listener reads mRetryableView at click time, so a later setRetryableView needs no
        // rebind; with none set, a click does nothing.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView6.setOnClickListener(v -> {
                com.garrilix.common.network.RetryableView retryableView = mRetryableView;
                if (retryableView != null) {
                    retryableView.retry();
                }
            });
        }
        // The includes rebind after this binding's own views, in the same pass.
        executeBindingsOn(includeStatusBar);
        executeBindingsOn(includeTitleBar);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
