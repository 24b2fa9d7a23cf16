/*
 * Locates the quiz fragment's five views in the inflated tree and hands them to the base binding;
 * no data is bound. The static table maps each view id to a slot, and mapBindings fills a six-slot
 * array with the root in slot 0. The private constructor casts each slot to its view type and
 * passes the views in the order of the base constructor's parameters. invalidateAll and
 * executeBindings only set and clear one dirty bit.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class ToolFragmentQuizBindingImpl extends ToolFragmentQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot after the root's slot 0, and the casts in the private
        // constructor must use the same numbers.
        sViewsWithIds.put(R.id.layout_top_redpaper_yuanbao, 1);
        sViewsWithIds.put(R.id.answer_interval_view, 2);
        sViewsWithIds.put(R.id.reward_small_redpaper, 3);
        sViewsWithIds.put(R.id.reward_fb, 4);
        sViewsWithIds.put(R.id.fl_anim, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ToolFragmentQuizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolFragmentQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base's alphabetical parameters: slot 2 goes first
        // as answerIntervalView, and slot 5 goes second as flAnim.
        super(bindingComponent, root, 0
                , (com.brivalio.reward.show.ui.view.DttxView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.brivalio.reward.show.ui.view.DoubleRedPaperView) bindings[4]
                , (com.brivalio.reward.show.ui.view.SingleRedPaperView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        boolean variableSet = true;
        // Returns true for any id while storing nothing, as there are no variables.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
