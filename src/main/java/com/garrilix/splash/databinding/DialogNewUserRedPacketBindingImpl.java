/*
 * Connects the red-packet dialog's views to its click handler. The constructor maps the tree into
 * six slots, hands the five id'd views to the parent and marks everything dirty with
 * invalidateAll. mDirtyFlags, guarded by this object's lock, records what changed: bit 0x2 for a
 * full rebind and bit 0x1 for a new handler. executeBindings takes and clears the bits, and it
 * installs the two image listeners only on a full rebind.
 */
package com.garrilix.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.splash.R;
import com.garrilix.splash.BR;

public class DialogNewUserRedPacketBindingImpl extends DialogNewUserRedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are indexes into the array that mapBindings fills, with 0 for the root
        // ConstraintLayout, hence the size 6 below.
        sViewsWithIds.put(R.id.moneyTv, 1);
        sViewsWithIds.put(R.id.takeIv, 2);
        sViewsWithIds.put(R.id.autoTakeTv, 3);
        sViewsWithIds.put(R.id.downTimeTv, 4);
        sViewsWithIds.put(R.id.closeIv, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewUserRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogNewUserRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 0x2 alone, which is the bit executeBindings tests before it
            // sets the listeners.
            mDirtyFlags = 0x2L;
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
        if (BR.clickHandler == variableId) {
            // Unknown ids return false, and a value of another type fails the cast.
            setClickHandler((com.garrilix.splash.dialog.NewUserRedPacketDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.splash.dialog.NewUserRedPacketDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Only bit 0x1 is set, so the rebind that follows does not re-install the listeners.
            // They read mClickHandler at click time, so they still reach the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
        // Example: after construction the flags are 0x2, so the listeners are set. After a later
        // setClickHandler alone the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.takeIv.setOnClickListener(v -> {
                // A click before any handler is set, or after it is set to null, does nothing.
                if (mClickHandler != null) {
                    mClickHandler.onTakeClick();
                }
            });
            this.closeIv.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onWatchAdClick();
                }
            });
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
