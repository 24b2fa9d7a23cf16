/*
 * Binds the drama detail fragment layout, whose root frame holds three included layouts plus a
 * status bar frame and a pause icon. The constructor maps the inflated tree, adopts the included
 * bindings as children and calls invalidateAll. After that, each full rebind wires two tap
 * listeners and runs the children's bindings. Invalidation, pending checks and the lifecycle owner
 * are passed down to the three children, so the screen rebinds as one unit.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.BR;

public class FragmentDramaDetailBindingImpl extends FragmentDramaDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the three includes, which land in binding slots 1, 2 and 3 in
        // the order of the layout names; the constructor's casts of bindings[1] to bindings[3]
        // must follow this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"top_gold_yb", "drama_detail_bottom", "add_money_anim"},
            new int[] {1, 2, 3},
            new int[] {com.brivalio.v.show.R.layout.top_gold_yb, com.brivalio.v.show.R.layout.drama_detail_bottom, com.brivalio.v.show.R.layout.add_money_anim});
        // Views found only by id take the slots after the includes, 4 and 5 of the six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.iv_pause, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDramaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array indexed as in
        // sIncludes and sViewsWithIds; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDramaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (com.brivalio.v.show.databinding.AddMoneyAnimBinding) bindings[3]
                , (com.brivalio.v.show.databinding.DramaDetailBottomBinding) bindings[2]
                , (com.brivalio.v.show.databinding.TopGoldYbBinding) bindings[1]
                , (android.widget.ImageView) bindings[5]
        );
        // Registering the includes as contained bindings makes them children of this binding for
        // the framework.
        setContainedBinding(this.includeTopGold);
        setContainedBinding(this.includeBottom);
        setContainedBinding(this.includeAddMoney);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind; setClick sets 0x1 and setViewModel sets 0x2.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so their work is redone when executeBindingsOn runs below.
        includeTopGold.invalidateAll();
        includeBottom.invalidateAll();
        includeAddMoney.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding.
        if (includeTopGold.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (includeAddMoney.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.DPDramaDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.DPDramaDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is pushed into each child so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeTopGold.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
        includeAddMoney.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (the local field count is 0), so there is
        // nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are installed only on a full rebind. Each reads mClick when tapped, so a
            // handler set later through setClick works without reinstalling, and a null handler
            // makes the tap do nothing.
            this.ivPause.setOnClickListener(v -> {
                com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector click = mClick;
                if (click != null) {
                    click.unlockIfLocked();
                }
            });
            this.includeBottom.getRoot().setOnClickListener(v -> {
                com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector click = mClick;
                if (click != null) {
                    click.showSelector();
                }
            });
        }
        // Children are rebound in the same pass, after the listeners.
        executeBindingsOn(includeTopGold);
        executeBindingsOn(includeBottom);
        executeBindingsOn(includeAddMoney);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
