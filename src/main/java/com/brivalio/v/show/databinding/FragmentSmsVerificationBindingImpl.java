/*
 * Wires the SMS verification layout to a ClickProxy handler. The submit view and the send-code
 * view call onSubmit and onSendCode on whatever handler is set when tapped. Nothing is observed:
 * onFieldChange declines every change, and the vm and click setters only set bits 0x2 and 0x1.
 * executeBindings acts only on the 0x4 invalidation bit, which the constructor sets through
 * invalidateAll.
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

public class FragmentSmsVerificationBindingImpl extends FragmentSmsVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four id-mapped views take slots 2 to 5. Slot 1 is a bound view without an id in this
        // table, kept as mboundView1.
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_send_code, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSmsVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are root, mboundView1 and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (com.hjq.bar.TitleBar) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and mboundView1 before setRootTag marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings checks.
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
        // Returns false for ids other than click and vm, so the caller knows the variable was not
        // taken.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.SMSVerificationFragment.ClickProxy) variable);
        } else if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.SMSVerificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.SMSVerificationFragment.ClickProxy click) {
        this.mClick = click;
        synchronized (this) {
            // No listener is reinstalled; existing listeners pick up the new mClick on the next
            // tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.SMSVerificationViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // The view model is stored, but executeBindings reads nothing from it; only the bit
            // and rebind follow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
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
            // Taking and clearing the bits together under the lock keeps concurrent setters from
            // losing their marks.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Installed on a full invalidation. With mClick null, taps on mboundView1 or tvSendCode do
        // nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onSubmit();
                }
            });
            this.tvSendCode.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onSendCode();
                }
            });
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
