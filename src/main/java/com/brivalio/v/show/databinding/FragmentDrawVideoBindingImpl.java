/*
 * Keeps the feed page's views in step with a HomeDrawVideoViewModel and routes taps to a
 * HomeDrawVideoFragment. A 64-bit dirty mask records what changed: 0x1 for the fragment, 0x2 for
 * the view model and one bit per observed LiveData. Setters and LiveData callbacks set bits and
 * request a rebind. executeBindings takes and clears the mask under the lock, then updates only
 * the groups whose bits are set. Each rerun of the data group rereads all eleven LiveData values
 * and re-registers the observers on the current view model's objects.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brivalio.v.show.R;
import com.brivalio.v.show.BR;

/**
 * The feed page's binding: the balances, hints, yuanbao countdown, user id and the "+amount" texts
 * of the reward animation follow the view model's LiveData; the balance texts, the yuanbao entry
 * and the "5 yuan" countdown call the fragment's handlers.
 */
public class FragmentDrawVideoBindingImpl extends FragmentDrawVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Sixteen views are located by id into slots 10 to 25, while slots
        // 1 to 9 hold the views that carry binding expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.overlay_view, 11);
        sViewsWithIds.put(R.id.gold_target_view, 12);
        sViewsWithIds.put(R.id.yb_target_view, 13);
        sViewsWithIds.put(R.id.sign_in_icon, 14);
        sViewsWithIds.put(R.id.sign_total_text, 15);
        sViewsWithIds.put(R.id.withdraw_button, 16);
        sViewsWithIds.put(R.id.countdown_layout, 17);
        sViewsWithIds.put(R.id.countdown_text, 18);
        sViewsWithIds.put(R.id.vedio_appear_view, 19);
        sViewsWithIds.put(R.id.tx_guide_view, 20);
        sViewsWithIds.put(R.id.animation_container, 21);
        sViewsWithIds.put(R.id.gold_layout, 22);
        sViewsWithIds.put(R.id.gold_fly_view, 23);
        sViewsWithIds.put(R.id.yb_layout, 24);
        sViewsWithIds.put(R.id.yb_fly_view, 25);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDrawVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: 0 is the root, 1 to 9 the expression-bound views, 10 to 25 the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentDrawVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 matches the LiveData slots 0 to 10 registered in executeBindings.
        super(bindingComponent, root, 11
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (com.garrilix.common.widget.TxGuideView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[19]
                , (com.garrilix.common.widget.BarrageView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These nine views are tagged in the layout so mapBindings can find them; the tags are
        // cleared once they are mapped.
        this.goldScaleView.setTag(null);
        this.goldTipText.setTag(null);
        this.ybScaleView.setTag(null);
        this.ybTipText.setTag(null);
        this.userIdText.setTag(null);
        this.ybCountdownText.setTag(null);
        this.animGoldText.setTag(null);
        this.animYbText.setTag(null);
        this.ybRewardLay.setTag(null);
        setRootTag(root);
        // Sets all thirteen used bits and schedules the first pass, which installs the listeners
        // and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1fff sets bits 0 to 12: the fragment, the view model and the eleven LiveData slots
            // at bits 2 to 12.
            mDirtyFlags = 0x1fffL;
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
        // Variable ids this layout does not declare are left alone and reported by returning
        // false.
        if (BR.fragment == variableId) {
            setFragment((com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment) variable);
        } else if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Only the listener group checks this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 is inside the 0x1ffe mask, so a new view model rereads and re-registers all
            // eleven LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /** LiveData field i (the order of executeBindings) changed: its flag is 1 << (i + 2). */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes from slots 0 to 10 mark a bit. For example, a change to
        // getIdText in slot 6 sets 1 << 8 = 0x100, which falls in the 0x1ffe mask.
        if (fieldId == BR.all && localFieldId >= 0 && localFieldId < 11) {
            synchronized (this) {
                mDirtyFlags |= 1L << (localFieldId + 2);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask together under the lock means a change arriving
            // mid-pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on the same view model.
        com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel vm = mVm;
        if ((dirtyFlags & 0x1L) != 0) {
            // Each listener reads mFragment when tapped, so a fragment set later is used without
            // reinstalling, and a null fragment makes the tap do nothing.
            this.goldScaleView.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.syncCoinsToApp();
                }
            });
            this.ybScaleView.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.syncYbToApp();
                }
            });
            this.countdownLayout.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.onRedAdClick();
                }
            });
            this.ybRewardLay.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.onYbRewardClick();
                }
            });
        }
        // 0x1ffe covers the view model bit and all eleven LiveData bits. Any one of them reruns
        // the whole group, not only the changed view.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            LiveData<java.lang.String> fcLiveData = vm == null ? null : vm.getFcLiveData();
            // The slot number passed here decides which bit onFieldChange sets for this LiveData:
            // slot 0 maps to 1 << 2 = 0x4.
            updateLiveDataRegistration(0, fcLiveData);
            java.lang.String fcLiveDataValue = fcLiveData == null ? null : fcLiveData.getValue();
            LiveData<java.lang.String> redIdDataLiveData = vm == null ? null : vm.getRedIdDataLiveData();
            updateLiveDataRegistration(1, redIdDataLiveData);
            java.lang.String redIdDataLiveDataValue = redIdDataLiveData == null ? null : redIdDataLiveData.getValue();
            LiveData<java.lang.Boolean> flagLiveData = vm == null ? null : vm.getFlagLiveData();
            updateLiveDataRegistration(2, flagLiveData);
            java.lang.Boolean flagLiveDataValue = flagLiveData == null ? null : flagLiveData.getValue();
            LiveData<java.lang.String> emptyTextLiveData = vm == null ? null : vm.getEmptyTextLiveData();
            updateLiveDataRegistration(3, emptyTextLiveData);
            java.lang.String emptyTextLiveDataValue = emptyTextLiveData == null ? null : emptyTextLiveData.getValue();
            LiveData<java.lang.Boolean> boolLiveData = vm == null ? null : vm.getBoolLiveData();
            updateLiveDataRegistration(4, boolLiveData);
            java.lang.Boolean boolLiveDataValue = boolLiveData == null ? null : boolLiveData.getValue();
            LiveData<java.lang.String> emptyLiveData = vm == null ? null : vm.getEmptyLiveData();
            updateLiveDataRegistration(5, emptyLiveData);
            java.lang.String emptyLiveDataValue = emptyLiveData == null ? null : emptyLiveData.getValue();
            LiveData<java.lang.String> idText = vm == null ? null : vm.getIdText();
            updateLiveDataRegistration(6, idText);
            java.lang.String idTextValue = idText == null ? null : idText.getValue();
            LiveData<java.lang.Boolean> boolFlag = vm == null ? null : vm.getBoolFlag();
            updateLiveDataRegistration(7, boolFlag);
            java.lang.Boolean boolFlagValue = boolFlag == null ? null : boolFlag.getValue();
            LiveData<java.lang.String> adLiveData = vm == null ? null : vm.getAdLiveData();
            updateLiveDataRegistration(8, adLiveData);
            java.lang.String adLiveDataValue = adLiveData == null ? null : adLiveData.getValue();
            LiveData<java.lang.String> redIdLiveData = vm == null ? null : vm.getRedIdLiveData();
            updateLiveDataRegistration(9, redIdLiveData);
            java.lang.String redIdLiveDataValue = redIdLiveData == null ? null : redIdLiveData.getValue();
            LiveData<java.lang.String> adEcpmLiveData = vm == null ? null : vm.getAdEcpmLiveData();
            // The last slot, 10, maps to 1 << 12 = 0x1000, the top bit of both 0x1fff and 0x1ffe.
            updateLiveDataRegistration(10, adEcpmLiveData);
            java.lang.String adEcpmLiveDataValue = adEcpmLiveData == null ? null : adEcpmLiveData.getValue();
            // A null view model or null LiveData value gives null text, which a TextView shows as
            // empty.
            this.goldScaleView.setText(fcLiveDataValue);
            this.ybScaleView.setText(redIdDataLiveDataValue);
            // Boolean.TRUE.equals treats null and false alike, so a missing value hides the tip
            // with GONE.
            this.goldTipText.setVisibility(Boolean.TRUE.equals(flagLiveDataValue) ? View.VISIBLE : View.GONE);
            this.goldTipText.setText(emptyTextLiveDataValue);
            this.ybTipText.setVisibility(Boolean.TRUE.equals(boolLiveDataValue) ? View.VISIBLE : View.GONE);
            this.ybTipText.setText(emptyLiveDataValue);
            this.userIdText.setText(idTextValue);
            // The reward row follows the same rule; its tap listener stays installed while it is
            // hidden.
            this.ybRewardLay.setVisibility(Boolean.TRUE.equals(boolFlagValue) ? View.VISIBLE : View.GONE);
            this.ybCountdownText.setText(adLiveDataValue);
            this.animGoldText.setText(redIdLiveDataValue);
            this.animYbText.setText(adEcpmLiveDataValue);
        }
    }

    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor before any pass
     * reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
