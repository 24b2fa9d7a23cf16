/*
 * Wires the tool_fragment_brush_idiom layout: it finds flTranslucent and btnStart by id and gives
 * btnStart a click listener that forwards to the current NavigationHandler. Each setter stores its
 * value, raises its own dirty bit and asks for a rebind, and setVariable routes by BR id to those
 * setters. executeBindings consumes all bits but acts only on the one set by invalidateAll. The
 * view model is stored but not read during binding.
 */
package com.garrilix.qws.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.qws.R;
import com.garrilix.qws.BR;

public class ToolFragmentBrushIdiomBindingImpl extends ToolFragmentBrushIdiomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 1 holds the
        // FrameLayout and slot 2 the TextView, with the root at 0, for 3 slots.
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.btn_start, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentBrushIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolFragmentBrushIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 is the full-rebind bit, separate from 0x1 (handler) and
            // 0x2 (view model).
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
        // Ids this layout does not declare make the method return false without changing anything.
        if (BR.navigationHandler == variableId) {
            setNavigationHandler((com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment.NavigationHandler) variable);
        } else if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException here; null passes the cast.
            setViewModel((com.garrilix.qws.viewmodel.ToolBrushIdiomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationHandler(@Nullable com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment.NavigationHandler navigationHandler) {
        this.mNavigationHandler = navigationHandler;
        synchronized (this) {
            // executeBindings never tests bit 0x1, because the listener reads the handler field
            // when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.qws.viewmodel.ToolBrushIdiomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // Only a full invalidation installs the listener. For example, construction sets 0x4, so
        // the first pass attaches it. A later setNavigationHandler leaves flags at 0x1; 0x1 & 0x4
        // is 0, so the existing listener is kept.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnStart.setOnClickListener(v -> {
                // The handler is read at click time, so a handler set after binding is used, and
                // while it is null a click does nothing.
                if (mNavigationHandler != null) {
                    mNavigationHandler.onNavigate();
                }
            });
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
