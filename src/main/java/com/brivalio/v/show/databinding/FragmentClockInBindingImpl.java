/*
 * Concrete binding for the clock-in layout: it finds the views, stores the click proxy and view
 * model, and pushes view model LiveData into the views. Its shared state is the dirty-flag word.
 * Setters and invalidateAll set bits under the object lock, and onFieldChange sets a bit when a
 * watched LiveData changes. executeBindings then swaps the word to zero and updates only the views
 * whose masks match. Bit 0x1 is the click proxy, 0x2 the view model, 0x4 a full refresh, and 0x8
 * through 0x80 the five LiveData slots.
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

public class FragmentClockInBindingImpl extends FragmentClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot in the array built by mapBindings; slots 0, 1 and 7 to
        // 10 have no entry because they get no named field in the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_remind, 2);
        sViewsWithIds.put(R.id.btn_clock_in, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_clock_in, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    /**
     * Views that carry bound values or listeners but have no public field; they are private to
     * this subclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.ProgressBar mboundView10;

    public FragmentClockInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array, one more than the highest slot index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentClockInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one observer slot for each LiveData registered in executeBindings, ids 0 to
        // 4; the casts follow the slot numbers in sViewsWithIds, for example slot 6 is the ad
        // container.
        super(bindingComponent, root, 5
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views and installs the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough because every mask tested in
            // executeBindings includes 0x4.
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
        // Returns false for an unknown id so a caller setting variables by id can tell this layout
        // does not declare it; the casts throw if the value has the wrong type.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.ClockInFragment.ProxyClick) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.ClockInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.ClockInFragment.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 appears in no mask in executeBindings; the listeners read mClick at click
            // time, so a new proxy takes effect without reinstalling them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.ClockInViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every LiveData mask, so a new view model makes the next pass re-read
            // and re-register all five values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes, reported as BR.all, set a bit; any other field id returns
        // false without marking anything.
        if (fieldId != BR.all) {
            return false;
        }
        // The shift moves the slot index onto the LiveData bits: slot 0 gives 0x8, and slot 2
        // gives 0x8 << 2 = 0x20, the bonus text bit.
        synchronized (this) {
            // 0x8 dialogText, 0x10 rewardTip, 0x20 bonusText, 0x40 titleText, 0x80 countValue
            mDirtyFlags |= 0x8L << localFieldId;
        }
        // True for the five registered slots tells the base class that a rebind is needed.
        return localFieldId >= 0 && localFieldId < 5;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock means changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass uses the same view model.
        com.brivalio.v.show.viewmodel.ClockInViewModel viewModel = mViewModel;
        // Button text: viewModel.dialogText (flags viewModel 0x2, all 0x4, field 0x8)
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> dialogText = viewModel != null ? viewModel.getDialogText() : null;
            // Registering under slot 0 moves the observer to this LiveData, or drops it when the
            // value is null, so a later change calls onFieldChange(0, ...) and sets 0x8.
            updateLiveDataRegistration(0, dialogText);
            // Unlike the other texts, a missing value leaves the button's current text in place.
            if (dialogText != null && dialogText.getValue() != null) {
                this.btnClockIn.setText(dialogText.getValue());
            }
        }
        // Days in a row: viewModel.rewardTip (field 0x10)
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.MutableLiveData<String> rewardTip = viewModel != null ? viewModel.getRewardTip() : null;
            updateLiveDataRegistration(1, rewardTip);
            // A missing view model or value passes null, which shows empty text.
            this.mboundView7.setText(rewardTip != null ? rewardTip.getValue() : null);
        }
        // Users checked in today: viewModel.bonusText (field 0x20)
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.lifecycle.MutableLiveData<String> bonusText = viewModel != null ? viewModel.getBonusText() : null;
            updateLiveDataRegistration(2, bonusText);
            this.mboundView8.setText(bonusText != null ? bonusText.getValue() : null);
        }
        // Today's progress as text and bar: viewModel.titleText (0x40), viewModel.countValue (0x80)
        if ((dirtyFlags & 0x46L) != 0) {
            // Mask 0x46 holds only titleText's own bit, so a countValue change (0x80) skips this
            // block and runs the next one alone.
            androidx.lifecycle.MutableLiveData<String> titleText = viewModel != null ? viewModel.getTitleText() : null;
            updateLiveDataRegistration(3, titleText);
            this.mboundView9.setText(titleText != null ? titleText.getValue() : null);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> countValue = viewModel != null ? viewModel.getCountValue() : null;
            updateLiveDataRegistration(4, countValue);
            Integer count = countValue != null ? countValue.getValue() : null;
            // A missing view model or value shows zero progress; a stored 3 sets progress to 3.
            this.mboundView10.setProgress(count != null ? count : 0);
        }
        // Only a full refresh installs listeners, which the constructor's first pass triggers;
        // each lambda checks mClick on every click, so a click does nothing until a proxy is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onRuleClick();
                }
            });
            this.swRemind.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onToggleClick();
                }
            });
            this.btnClockIn.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onButtonClick();
                }
            });
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
