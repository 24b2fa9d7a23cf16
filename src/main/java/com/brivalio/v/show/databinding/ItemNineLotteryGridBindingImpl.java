/*
 * Fills one lottery grid cell from its LotteryData item: the selection overlay shows when the item
 * is selected, and the prize image loads from the item's url. setItem, or setVariable with
 * BR.item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the object's lock and redraws when either bit is set. mBoundUrl
 * remembers the last loaded url, so repeated rebinds skip the image loader.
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

public class ItemNineLotteryGridBindingImpl extends ItemNineLotteryGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the image and the overlay take slots 1 and 2, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_prize, 1);
        sViewsWithIds.put(R.id.v_select, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemNineLotteryGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNineLotteryGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any id other than BR.item returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.LotteryData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.LotteryData item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the cell
        // redraws. After invalidateAll the flags are 0x2, which passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {
            String url = mItem != null ? mItem.getUrl() : null;
            boolean select = mItem != null && mItem.getSelect();
            // INVISIBLE rather than GONE keeps the overlay's space in the layout while it is
            // hidden. A null item counts as not selected.
            this.vSelect.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
            // The running light rebinds every cell many times a second; the image loads once per url.
            if (url != null && !url.equals(mBoundUrl)) {
                mBoundUrl = url;
                unnamed.ImageLoader.loadImage(getRoot().getContext(), url, this.ivPrize);
            }
        }
    }

    /**
     * A null url leaves both this field and the image as they were.
     */
    @Nullable
    private String mBoundUrl;

    private long mDirtyFlags = 0xffffffffffffffffL;
}
