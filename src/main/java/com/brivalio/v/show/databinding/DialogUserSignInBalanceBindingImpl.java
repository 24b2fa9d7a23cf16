/*
 * Implements the sign-in balance dialog binding. It maps a nine-slot tree whose root sits in slot
 * 0 and passes the eight id-bearing views to the base constructor in the order of its parameter
 * list. Each variable owns one dirty bit (showAd 0x1, type 0x2, clickHandler 0x4), and
 * invalidateAll owns 0x8. setVariable dispatches by BR id; the typed setters store the value, set
 * the flag and request a rebind; executeBindings consumes the flags. Only the 0x8 bit leads to
 * work, installing four click listeners that consult the current handler when tapped.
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

public class DialogUserSignInBalanceBindingImpl extends DialogUserSignInBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every slot from 1 to 8 has an id entry here; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_close_one, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_count_down_num, 4);
        sViewsWithIds.put(R.id.btn_sign, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_go_rule, 7);
        sViewsWithIds.put(R.id.iv_close_two, 8);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogUserSignInBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogUserSignInBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is btn_sign, and it goes first because the base constructor lists btnSign
        // first. Reordering either side would put a view in the wrong field or fail a cast.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending variable bits are dropped here; executeBindings
            // tests only 0x8.
            mDirtyFlags = 0x8L;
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
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was not consumed. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.showAd == variableId) {
            setShowAd((java.lang.Boolean) variable);
        } else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((com.brivalio.v.show.ui.dialog.UserSignInBalanceDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowAd(@Nullable java.lang.Boolean showAd) {
        this.mShowAd = showAd;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAd);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
        synchronized (this) {
            // Example: after construction the flags are 0x8. setType(2) makes them 0xA, and the
            // next executeBindings pass sees 0x8 set, installs the listeners and resets the flags
            // to 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.UserSignInBalanceDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // A later setClickHandler on its own sets only 0x4, which executeBindings does not
            // test, so the listeners are not reinstalled. They reach the new handler through the
            // field.
            mDirtyFlags |= 0x4L;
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
        if ((dirtyFlags & 0x8L) != 0) {
            // Both close images call onConfirm, so the handler cannot tell which close icon was
            // tapped.
            this.ivCloseOne.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onConfirm();
                }
            });
            this.btnSign.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onSignClick();
                }
            });
            this.tvGoRule.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.openRulePage();
                }
            });
            this.ivCloseTwo.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.onConfirm();
                }
            });
        }
    }

    /**
     * The initial all-ones value is replaced with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
