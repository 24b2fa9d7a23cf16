/*
 * Concrete binding for fragment_oneworld. mapBindings fills thirteen slots: the root, a tagged
 * TextView in slot 1, and the eleven ids listed in the static table. Three dirty bits track
 * changes: 0x1 for the view model, 0x2 for the click handler and 0x4 for a full rebind. Only a
 * full rebind attaches the tap listener on the TextView, and that listener calls the current click
 * handler.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.BR;

public class FragmentOneworldBindingImpl extends FragmentOneworldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 is the bound TextView, which has no entry here and
        // is found by the tag the layout gives bound views.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_msg_max, 3);
        sViewsWithIds.put(R.id.tv_msg_min, 4);
        sViewsWithIds.put(R.id.tv_yb_num, 5);
        sViewsWithIds.put(R.id.yb_progress_bar, 6);
        sViewsWithIds.put(R.id.task_recycler_view, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.reward_mask, 9);
        sViewsWithIds.put(R.id.reward_tip_layout, 10);
        sViewsWithIds.put(R.id.gold_tip_layout, 11);
        sViewsWithIds.put(R.id.yuanbao_tip_layout, 12);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentOneworldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: indexes 0 to 12, matching the highest mapped slot, yuanbaoTipLayout at
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentOneworldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.garrilix.common.widget.YuanbaoRecycerView) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
        );
        // The root and the slot-1 TextView stay private because only this class binds them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the binding tags removes the layout's markers, and setRootTag then stores this
        // binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the full-rebind bit, dropping any 0x1 or 0x2 bits; executeBindings
            // tests only 0x4, so the listener is reattached on the next pass.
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
        // Routes a generic variable id to the typed setter. An unknown id returns false, and a
        // value of the wrong type for a known id throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.OneDayWorldViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.OneDayWorldFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.OneDayWorldViewModel vm) {
        this.mVm = vm;
        // ORs in bit 0x1 so earlier pending bits, such as the 0x4 set in the constructor, survive
        // until executeBindings consumes them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.OneDayWorldFragment click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x2 alone does not reattach the listener: with flags 0x2, 0x2 & 0x4 is 0. The
            // listener already attached reads mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero local fields), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4, so the first pass attaches the listener. Later
        // passes started only by setVm or setClick (0x1 or 0x2) skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                // The null check makes a tap a no-op until setClick supplies a handler.
                if (mClick != null) mClick.onYuanbaoClick();
            });
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets exactly 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
