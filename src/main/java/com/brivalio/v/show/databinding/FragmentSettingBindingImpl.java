/*
 * Wires the settings layout to a SettingFragment, so taps on three views call its methods. There
 * are no observable slots, so onFieldChange ignores every change. setVm sets bit 0x1, setClick
 * sets 0x2, and invalidateAll sets 0x4. executeBindings acts only on 0x4, installing listeners
 * that read mClick at tap time.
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

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the switch and the option layout get id-mapped slots, 3 and 4. Slots 1 and 2 hold
        // bound views without ids here, which are kept in private fields.
        sViewsWithIds.put(R.id.switch_reminder, 3);
        sViewsWithIds.put(R.id.option_layout, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are root, mboundView1, mboundView2, the switch and the option layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 4 becomes optionLayout before slot 3
        // becomes switchReminder.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the three privately held views before setRootTag marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only one executeBindings tests, so this is what causes listeners to
            // be installed.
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
        // Returns true only for the vm and click ids; any other id leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.common.destroy.UserMeSettingModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.SettingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.common.destroy.UserMeSettingModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // executeBindings never tests 0x1; the call still schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.SettingFragment click) {
        this.mClick = click;
        synchronized (this) {
            // The listeners already read mClick when tapped, so a new fragment takes effect
            // without reinstalling them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap under the lock means the bits read here are cleared exactly once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after invalidateAll; each listener does nothing while mClick is null.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.finishActivity();
                }
            });
            this.mboundView2.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.showClearHistoryDialog();
                }
            });
            this.switchReminder.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.saveReminderSetting();
                }
            });
        }
    }

    /**
     * Replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
