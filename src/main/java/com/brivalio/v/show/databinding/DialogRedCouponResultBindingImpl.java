/*
 * Concrete binding for the red coupon result dialog, using dirty bits 0x1 for clickHandler, 0x2
 * for seeVideo and 0x4 for a full invalidation. Setters store their value, set their bit, notify
 * property observers and request a rebind. executeBindings later takes and clears the bits and,
 * only when 0x4 is among them, installs click listeners on the untagged TextView at slot 1 and on
 * the coupon button. Those listeners read mClickHandler at click time, so a handler set after
 * binding is still used.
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

public class DialogRedCouponResultBindingImpl extends DialogRedCouponResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 hold the named views; slot 0 is the root and slot 1 the TextView kept in
        // mboundView1.
        sViewsWithIds.put(R.id.tv_duanhuan_title, 2);
        sViewsWithIds.put(R.id.tv_money_text, 3);
        sViewsWithIds.put(R.id.cl_coupon_btn, 4);
        sViewsWithIds.put(R.id.tv_ad_button, 5);
        sViewsWithIds.put(R.id.tv_baodi, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogRedCouponResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the untagged TextView and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogRedCouponResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order (4, 5, 6, 2, 3), not in slot
        // order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag used to find this view, which carries the close listener set in
        // executeBindings.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x4, the only bit that makes executeBindings install
            // the listeners.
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
        // Example: setVariable(BR.seeVideo, true) calls setSeeVideo and returns true; an unknown
        // id returns false and changes nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.brivalio.v.show.plays.dialog.RedCouponResultDialog.ClickHandler) variable);
        } else if (BR.seeVideo == variableId) {
            setSeeVideo((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.plays.dialog.RedCouponResultDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // OR keeps bits from other pending changes; for instance 0x4 left by the constructor
            // becomes 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified after the new value is stored and before the rebind is requested.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setSeeVideo(@Nullable java.lang.Boolean seeVideo) {
        this.mSeeVideo = seeVideo;
        synchronized (this) {
            // Sets bit 0x2; executeBindings tests only 0x4, so this bit changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seeVideo);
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
        // Example: after construction the flags are 0x4, so the first pass adds both listeners; a
        // later setClickHandler alone leaves 0x1, 0x1 & 0x4 is 0, and the listeners already set
        // are kept.
        if ((dirtyFlags & 0x4L) != 0) {
            // The null check runs at click time, so a click before any handler is set does
            // nothing.
            this.mboundView1.setOnClickListener(v -> { if (mClickHandler != null) mClickHandler.onCloseClick(); });
            this.clCouponBtn.setOnClickListener(v -> { if (mClickHandler != null) mClickHandler.onSeeVideoClick(); });
        }
    }

    /**
     * Read and written under this object's lock; any nonzero value counts as a pending binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
