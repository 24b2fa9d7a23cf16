/*
 * Concrete binding for the video2 layout: it finds eleven views, wires in the binding of the
 * included add_money_anim layout, and keeps that child in step. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child after their own work, so one
 * call on this binding reaches both. This binding holds no values of its own. Its executeBindings
 * only clears its flags and runs the child's pending bindings.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class FragmentDpdramaVideo2BindingImpl extends FragmentDpdramaVideo2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 12 entries, one per slot. For the layout at index 0, the root
        // holds an include named add_money_anim, bound into slot 1 and inflated from
        // R.layout.add_money_anim.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"add_money_anim"},
            new int[] {1},
            new int[] {com.brivalio.v.show.R.layout.add_money_anim});
        // Slots 2 to 11 are named views; slot 1 is filled from the include table instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_lay, 2);
        sViewsWithIds.put(R.id.gold_text, 3);
        sViewsWithIds.put(R.id.yb_gold_text, 4);
        sViewsWithIds.put(R.id.sign_icon, 5);
        sViewsWithIds.put(R.id.sign_total_text, 6);
        sViewsWithIds.put(R.id.sign_in_button, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.iv_customservice, 10);
        sViewsWithIds.put(R.id.anim_container, 11);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDpdramaVideo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDpdramaVideo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 arrives as a binding object because sIncludes declares it; the other casts are
        // views, for example bindings[11] is the animation container.
        super(bindingComponent, root, 0
                , (com.brivalio.v.show.databinding.AddMoneyAnimBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Registers the child binding as contained by this one, so its rebinding is driven from
        // this binding.
        setContainedBinding(this.addMoneyAnim);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full refresh reach the views inside the include.
        addMoneyAnim.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, so callers waiting on this binding also wait on
        // the include.
        if (addMoneyAnim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        addMoneyAnim.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings within this pass.
        executeBindingsOn(addMoneyAnim);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
