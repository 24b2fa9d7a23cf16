/*
 * Finds the six id-mapped views of tool_fragment_drive_answer in one walk of the inflated tree,
 * casts them into the base class's fields and keeps the LinearLayout root separately. There are no
 * variables or observed fields. The binding pass therefore only clears the dirty flag that the
 * constructor's invalidateAll set, and hasPendingBindings turns false after the first pass.
 */
package com.garrilix.qws.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.qws.R;

public class ToolFragmentDriveAnswerBindingImpl extends ToolFragmentDriveAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 6 line up with the casts below and with the base constructor's parameter
        // order; slot 0 is the root, giving 7 slots.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_progress, 2);
        sViewsWithIds.put(R.id.tv_progress_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolFragmentDriveAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolFragmentDriveAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable objects are registered, which is why onFieldChange
        // never triggers a rebind.
        super(bindingComponent, root, 0
                , (com.hjq.bar.TitleBar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id without storing it, since the layout declares no variables.
        boolean variableSet = true;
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
            // Read and reset under the lock, so a requestRebind that races with this pass leaves
            // its bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
