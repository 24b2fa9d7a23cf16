/*
 * Concrete binding for the unlock-drama dialog, with dirty bits 0x1 for clickHandler, 0x2 for
 * showAd and 0x4 for a full invalidation. Setters store their value, set their bit, notify
 * observers and request a rebind. executeBindings takes and clears the bits, sets adContainer's
 * visibility when showAd changed or everything is invalid, and installs the close and unlock
 * listeners only on a full invalidation. Each listener reads mClickHandler when clicked.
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

public class DialogUnlockDramaBindingImpl extends DialogUnlockDramaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold the named views; slot 0 is the root and slot 1 the untagged close
        // TextView.
        sViewsWithIds.put(R.id.tv_unlock_count, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.btn_unlock, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogUnlockDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the untagged TextView and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogUnlockDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, from 5 down to 2.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag used to find the TextView that gets the close listener.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with 0x4, which passes both tests in executeBindings.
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
        // Example: setVariable(BR.showAd, true) calls setShowAd and returns true; an unknown id
        // returns false and changes nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler) variable);
        } else if (BR.showAd == variableId) {
            setShowAd((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // OR keeps other pending bits; 0x4 from the constructor becomes 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setShowAd(@Nullable java.lang.Boolean showAd) {
        this.mShowAd = showAd;
        synchronized (this) {
            // Sets bit 0x2, which the 0x6 mask in executeBindings picks up to update visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showAd);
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
        // The mask 0x6 joins the showAd bit 0x2 and the full bit 0x4. Example: setShowAd(true)
        // after the first pass leaves 0x2; 0x2 & 0x6 is nonzero, so the container becomes VISIBLE,
        // and 0x2 & 0x4 is 0, so the listeners are not rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.Boolean showAd = mShowAd;
            // Boolean.TRUE.equals treats null like false, so an unset showAd gives GONE, and the
            // container takes no space.
            this.adContainer.setVisibility(Boolean.TRUE.equals(showAd) ? View.VISIBLE : View.GONE);
        }
        // Listeners are installed only on a full invalidation, which the constructor always
        // triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                // Copies the field to a local so the null check and the call use the same handler
                // even if the field changes in between.
                com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
            });
            this.btnUnlock.setOnClickListener(v -> {
                com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onUnlockClick();
                }
            });
        }
    }

    /**
     * Read and written under this object's lock; any nonzero value counts as a pending binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
