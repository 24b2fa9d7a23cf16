/*
 * Binds the withdraw/deposit layout. Five text views follow LiveData strings from the view model,
 * and five views forward clicks to the click handler. mDirtyFlags holds one bit per cause: 0x1 for
 * setClick, 0x2 for setVm, 0x4 for a full refresh, and 0x8 to 0x80 for the five LiveData slots.
 * Setters, invalidateAll and onFieldChange set these bits under the lock and request a rebind.
 * executeBindings then takes the bits and refreshes only the views whose mask they hit.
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

public class FragmentWithdrawDepositBindingImpl extends FragmentWithdrawDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is found by id. The numbers are slot indexes in the bindings
        // array, and slot 0 is left for the tagged root.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_income, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_gold, 9);
        sViewsWithIds.put(R.id.tv_sub, 10);
        sViewsWithIds.put(R.id.tv_switch_red, 11);
        sViewsWithIds.put(R.id.tv_switch_gold, 12);
        sViewsWithIds.put(R.id.tv_withdraw, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWithdrawDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one for each LiveData that executeBindings registers as slots 0
        // to 4.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 appears in every mask in executeBindings, so a full refresh rereads all five
            // texts and reinstalls the listeners.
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
        // An id that matches neither click nor vm returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ProxyClick) variable);
        } else if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.WithdrawDepositViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            // 0x1 is in none of the masks in executeBindings. The listeners read mClick when
            // clicked, so a new handler needs no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.WithdrawDepositViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 is in each of the five text masks, so a new view model, or null, makes every
            // text binding fetch its LiveData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with BR.all counts. Any other property id is ignored and nothing
        // is marked dirty.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            // Each LiveData slot owns one bit above the setter and refresh bits. For example, slot
            // 0 gives 0x8, slot 2 gives 0x20 and slot 4 gives 0x80.
            mDirtyFlags |= 0x8L << localFieldId;
        }
        // Returning true tells the caller a rebind is needed. That holds only for the five slots
        // registered in executeBindings.
        return localFieldId >= 0 && localFieldId < 5;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tvTitle: vm.getTitleText()
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe is 0x8 (slot 0), 0x4 (refresh) and 0x2 (vm) combined. A change in the title
            // LiveData alone sets 0x8 and refreshes only this view.
            androidx.lifecycle.LiveData<String> live0 = mVm != null ? mVm.getTitleText() : null;
            // Registering slot 0 moves the observer from any earlier LiveData to live0, or drops
            // it when live0 is null. This way only the current view model's data can mark the slot
            // dirty.
            updateLiveDataRegistration(0, live0);
            // With no view model or no LiveData, the text is set to null, which clears what was
            // shown.
            String value = live0 != null ? live0.getValue() : null;
            this.tvTitle.setText(value);
        }
        // tvGold: vm.getGoldText()
        if ((dirtyFlags & 0x16L) != 0) {
            // Mask 0x16 is 0x10, 0x4 and 0x2 combined, the same pattern for slot 1. The masks
            // 0x26, 0x46 and 0x86 below cover slots 2, 3 and 4.
            androidx.lifecycle.LiveData<String> live1 = mVm != null ? mVm.getGoldText() : null;
            updateLiveDataRegistration(1, live1);
            String value = live1 != null ? live1.getValue() : null;
            this.tvGold.setText(value);
        }
        // tvSub: vm.getSubText()
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.lifecycle.LiveData<String> live2 = mVm != null ? mVm.getSubText() : null;
            updateLiveDataRegistration(2, live2);
            String value = live2 != null ? live2.getValue() : null;
            this.tvSub.setText(value);
        }
        // tvNickname: vm.getNicknameText()
        if ((dirtyFlags & 0x46L) != 0) {
            androidx.lifecycle.LiveData<String> live3 = mVm != null ? mVm.getNicknameText() : null;
            updateLiveDataRegistration(3, live3);
            String value = live3 != null ? live3.getValue() : null;
            this.tvNickname.setText(value);
        }
        // tvId: vm.getIdText()
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.lifecycle.LiveData<String> live4 = mVm != null ? mVm.getIdText() : null;
            updateLiveDataRegistration(4, live4);
            String value = live4 != null ? live4.getValue() : null;
            this.tvId.setText(value);
        }
        // Listeners are installed only on a full refresh, such as the constructor's invalidateAll.
        // Each one checks mClick at click time, so clicks before setClick do nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvIncome.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.toIncomeStatement();
                }
            });
            this.tvSwitchGold.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.switchToGoldCoin();
                }
            });
            this.tvSwitchRed.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.switchToRedPaper();
                }
            });
            this.tvWithdraw.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.toWithDrawDialog();
                }
            });
            this.ivHead.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.toUserSetting();
                }
            });
        }
    }

    /**
     * Replaced by 0x4 in the constructor's invalidateAll before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
