/*
 * Implements the unlock-success dialog binding. It maps the inflated tree into a nine-slot array,
 * hands the seven id-bearing views to the base constructor, and keeps the root and an id-less text
 * view privately. State lives in a dirty-flag word guarded by the instance lock: setters and
 * invalidateAll set bits and request a rebind, and executeBindings later consumes those bits.
 * Listeners are attached only on a pass that carries the full-invalidate bit, and they read the
 * current handler when clicked.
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

public class DialogUnlockSuccessBindingImpl extends DialogUnlockSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slots 0 and
        // 1 have no entry here because the root and the unnamed text view carry no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unlock_count_text, 2);
        sViewsWithIds.put(R.id.gold_text, 3);
        sViewsWithIds.put(R.id.yb_text, 4);
        sViewsWithIds.put(R.id.desc_text, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.progress_text, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogUnlockSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogUnlockSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns, so at this point the word is all
        // ones. invalidateAll replaces it with 0x2 alone, so the first executeBindings pass
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh. It is the only bit executeBindings tests, so only this
            // path attaches listeners.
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
            setClickHandler((com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 records the handler change, but executeBindings does not test it. The
            // listeners already installed pick up the new handler because they read mClickHandler
            // when tapped. Example: with flags at 0x0, setClickHandler(h) makes them 0x1, and the
            // next pass clears them without touching the listeners.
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
            // Copying and clearing under the lock means a setter that races with this pass either
            // lands before the copy and is consumed, or sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                // Copying the field into a local makes the null check and the call use the same
                // handler even if the field is replaced meanwhile.
                com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCancel();
                }
            });
            this.confirmButton.setOnClickListener(v -> {
                com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onConfirm();
                }
            });
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
