/*
 * Binds the add-money animation layout, which sets no values. The static map gives each view id a
 * slot, mapBindings fills ten slots from the inflated tree, and the constructor passes slots 1 to
 * 9 to the base class as view fields. The dirty flags record only a full invalidation, and
 * executeBindings just clears them, so the binding only holds view references.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class AddMoneyAnimBindingImpl extends AddMoneyAnimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, which is why the
        // size passed to mapBindings is 10.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.fl_money, 2);
        sViewsWithIds.put(R.id.fl_glow, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.fl_shine, 6);
        sViewsWithIds.put(R.id.iv_coin_two, 7);
        sViewsWithIds.put(R.id.tv_label, 8);
        sViewsWithIds.put(R.id.text_view, 9);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AddMoneyAnimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddMoneyAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order, so each cast picks the slot of its matching view;
        // changing the map or this argument order without the other mismatches views. The zero is
        // the count of observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout used to mark a bound view, then setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; any non-zero value means a rebind is pending.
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
        // Returns true for any id and stores nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
