/*
 * Connects the red-paper layout's views to a RedPaperViewModel and a
 * RedPaperFragment.WithdrawActions handler. The setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask overlaps them. Bit 0x1 marks click, 0x2 marks vm,
 * 0x4 marks a full invalidation, and 0x8 shifted left by 0 to 7 marks the eight observed LiveData
 * slots. Texts and selection states come from LiveData values, and three click listeners forward
 * taps to whichever handler is current.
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

public class FragmentRedPaperBindingImpl extends FragmentRedPaperBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and slots 1 to 8 go in this order to the eight views handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_red_paper, 1);
        sViewsWithIds.put(R.id.tv_balance_title, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_rule, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_wechat, 6);
        sViewsWithIds.put(R.id.tv_alipay, 7);
        sViewsWithIds.put(R.id.tv_withdraw, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRedPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 is the root plus one slot per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRedPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observed fields, matching LiveData registration slots 0 to
        // 7 in executeBindings and the range that onFieldChange accepts.
        super(bindingComponent, root, 8
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag then marks the root view with this binding, so a later bind call on that view
        // can find it.
        setRootTag(root);
        // Sets the invalidation bit, so the first executeBindings installs the click listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x4, so this single
            // bit forces a full refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or change callback until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes the value by BR id and returns false for ids other than click and vm. The cast is
        // unchecked, so a value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.RedPaperFragment.WithdrawActions) variable);
        } else if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.RedPaperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperFragment.WithdrawActions click) {
        this.mClick = click;
        synchronized (this) {
            // The listeners read mClick at tap time, so a new handler takes effect without
            // reinstalling them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 is part of every LiveData mask, so a new vm re-reads all eight getters and moves
            // each slot's registration to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported as BR.all mark anything dirty; any other property id is ignored
        // and returns false.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            // Slot n maps to bit 0x8 << n. For example, slot 3 gives 0x40, which lies inside the
            // mask 0x46 and refreshes tvCount.
            mDirtyFlags |= 0x8L << localFieldId;
        }
        // Reports whether the slot is one of the eight registered by executeBindings.
        return localFieldId >= 0 && localFieldId < 8;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a change arriving mid-pass
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tvBalanceTitle: vm.getWechatOpenId()
        if ((dirtyFlags & 0xeL) != 0) {
            // With no vm the LiveData is null, slot 0's registration is dropped, and
            // tvBalanceTitle gets null text.
            androidx.lifecycle.LiveData<String> live0 = mVm != null ? mVm.getWechatOpenId() : null;
            // Observing this LiveData in slot 0 routes its updates back through onFieldChange as
            // localFieldId 0.
            updateLiveDataRegistration(0, live0);
            String value = live0 != null ? live0.getValue() : null;
            this.tvBalanceTitle.setText(value);
        }
        // tvBalance: vm.getUserAvatarUrl()
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.LiveData<String> live1 = mVm != null ? mVm.getUserAvatarUrl() : null;
            updateLiveDataRegistration(1, live1);
            String value = live1 != null ? live1.getValue() : null;
            this.tvBalance.setText(value);
        }
        // tvRule: vm.getWithdrawRule()
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.lifecycle.LiveData<String> live2 = mVm != null ? mVm.getWithdrawRule() : null;
            updateLiveDataRegistration(2, live2);
            String value = live2 != null ? live2.getValue() : null;
            this.tvRule.setText(value);
        }
        // tvCount: vm.getWithdrawCountText()
        if ((dirtyFlags & 0x46L) != 0) {
            androidx.lifecycle.LiveData<String> live3 = mVm != null ? mVm.getWithdrawCountText() : null;
            updateLiveDataRegistration(3, live3);
            String value = live3 != null ? live3.getValue() : null;
            this.tvCount.setText(value);
        }
        // tvWithdraw: vm.getWithdrawText()
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.lifecycle.LiveData<String> live4 = mVm != null ? mVm.getWithdrawText() : null;
            updateLiveDataRegistration(4, live4);
            String value = live4 != null ? live4.getValue() : null;
            this.tvWithdraw.setText(value);
        }
        // tvWechat: vm.getWechatBindFlag()
        if ((dirtyFlags & 0x106L) != 0) {
            // A null or false value leaves tvWechat unselected; only a stored TRUE selects it.
            androidx.lifecycle.LiveData<Boolean> live5 = mVm != null ? mVm.getWechatBindFlag() : null;
            updateLiveDataRegistration(5, live5);
            Boolean value = live5 != null ? live5.getValue() : null;
            this.tvWechat.setSelected(Boolean.TRUE.equals(value));
        }
        // tvAlipay: vm.getWechatBindFlag()
        if ((dirtyFlags & 0x206L) != 0) {
            // Reads the same getWechatBindFlag LiveData as slot 5 but registers it as slot 6.
            // tvAlipay is selected when the value is null or false and cleared on TRUE, which is
            // the inverse of tvWechat.
            androidx.lifecycle.LiveData<Boolean> live6 = mVm != null ? mVm.getWechatBindFlag() : null;
            updateLiveDataRegistration(6, live6);
            Boolean value = live6 != null ? live6.getValue() : null;
            this.tvAlipay.setSelected(!Boolean.TRUE.equals(value));
        }
        // tvWithdraw: vm.getWithdrawEnabled()
        if ((dirtyFlags & 0x406L) != 0) {
            androidx.lifecycle.LiveData<Boolean> live7 = mVm != null ? mVm.getWithdrawEnabled() : null;
            updateLiveDataRegistration(7, live7);
            Boolean value = live7 != null ? live7.getValue() : null;
            // Null counts as enabled; only an explicit FALSE disables tvWithdraw.
            this.tvWithdraw.setEnabled(!Boolean.FALSE.equals(value));
        }
        // Listeners are set only on a full invalidation. Each one checks mClick when tapped, so
        // taps before a handler is set do nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvWechat.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.enableWithdraw();
                }
            });
            this.tvAlipay.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.disableWithdraw();
                }
            });
            this.tvWithdraw.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onWithdrawClick();
                }
            });
        }
    }

    /**
     * Starts with every bit set, but the field is initialised before the constructor body runs,
     * and its invalidateAll then replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
