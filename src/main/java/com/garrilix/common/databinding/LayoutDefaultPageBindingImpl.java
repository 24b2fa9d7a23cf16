/*
 * Concrete default-page binding. The constructor finds slots 1 to 4 by id and schedules a full
 * pass. The two setters mark bits 0x1 (pageData) and 0x2 (page status) and request a rebind.
 * executeBindings turns the page's status into the visibility of the root, the spinner and the
 * error box, and installs the retry listener. Full invalidation is bit 0x4, and mDirtyFlags is
 * accessed under the instance lock.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.BR;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; the root is slot 0 and the four children are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_page_loading, 1);
        sViewsWithIds.put(R.id.ll_page_error, 2);
        sViewsWithIds.put(R.id.tv_page_message, 3);
        sViewsWithIds.put(R.id.tv_page_retry, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes executeBindings redo both of its blocks.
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
        if (BR.pageData == variableId) {
            setPageData((com.garrilix.common.network.PageData) variable);
        } else if (BR.callback == variableId) {
            setPageStatus((com.garrilix.common.network.RetryableView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageData(@Nullable com.garrilix.common.network.PageData pageData) {
        this.mPageData = pageData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    public void setPageStatus(@Nullable com.garrilix.common.network.RetryableView pageStatus) {
        this.mPageStatus = pageStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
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
            // Reads and clears the bits in one locked step, so a setter running during the pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means pageData (0x1) or full invalidation (0x4); a change of page status alone (0x2)
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrilix.common.network.PageData pageData = mPageData;
            com.garrilix.common.network.Status status = pageData == null ? null : pageData.getStatus();
            // Cases: null or SUCCESS hides the page; LOADING shows it with only the spinner; ERROR
            // shows it with only the error box; any other status shows it with both children
            // hidden.
            this.mboundView0.setVisibility(status == null || status == com.garrilix.common.network.Status.SUCCESS ? View.GONE : View.VISIBLE);
            this.pbPageLoading.setVisibility(status == com.garrilix.common.network.Status.LOADING ? View.VISIBLE : View.GONE);
            this.llPageError.setVisibility(status == com.garrilix.common.network.Status.ERROR ? View.VISIBLE : View.GONE);
            // The message is set only for ERROR, where pageData is known to be non-null; otherwise
            // the old text stays in the hidden box.
            if (status == com.garrilix.common.network.Status.ERROR) {
                this.tvPageMessage.setText(pageData.getMessage());
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener reads mPageStatus at click time, so bit 0x2 needs no work here; with
            // none set, a click does nothing.
            this.tvPageRetry.setOnClickListener(v -> {
                if (mPageStatus != null) {
                    mPageStatus.retry();
                }
            });
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
