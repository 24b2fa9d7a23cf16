/*
 * Binds the activity_login layout, which has views but binds no variables. The static
 * sViewsWithIds table maps each view id to a slot in the 22-entry array built by mapBindings, with
 * slot 0 holding the root NestedScrollView, and the private constructor passes each slot, cast, to
 * ActivityLoginBinding's constructor. mDirtyFlags, guarded by the instance lock, records a pending
 * rebind: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.brivalio.v.show.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Slots 1 to 21 are keyed by view id; slot 0, the root, is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.iv_bg_top, 2);
        sViewsWithIds.put(R.id.tv_btn_jump, 3);
        sViewsWithIds.put(R.id.v_line_five, 4);
        sViewsWithIds.put(R.id.siv_head_img, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.v_line_two, 9);
        sViewsWithIds.put(R.id.dctv_alipay_login, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
        sViewsWithIds.put(R.id.v_line_three, 12);
        sViewsWithIds.put(R.id.v_line_four, 13);
        sViewsWithIds.put(R.id.iv_badge, 14);
        sViewsWithIds.put(R.id.scl_wechat_login, 15);
        sViewsWithIds.put(R.id.siv_wechat_login, 16);
        sViewsWithIds.put(R.id.tv_wechat_login, 17);
        sViewsWithIds.put(R.id.gp_wechat_login, 18);
        sViewsWithIds.put(R.id.cb_agree_protocol, 19);
        sViewsWithIds.put(R.id.tv_protocol_name, 20);
        sViewsWithIds.put(R.id.gp_agree_protocol, 21);
    }

    /**
     * -1L sets every bit; the constructor's invalidateAll replaces it with 1L.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView rootScrollView;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root in slot 0 plus the 21 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityLoginBinding's parameter order, not slot order: e.g.
        // cbAgreeProtocol comes first but is slot 19, from R.id.cb_agree_protocol. The 0 means
        // there are no observable fields.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[19]
                , (DrawableCenterTextView) bindings[10]
                , (FrameLayout) bindings[1]
                , (Group) bindings[21]
                , (Group) bindings[18]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (ShapeConstraintLayout) bindings[15]
                , (ShapeableImageView) bindings[5]
                , (ShapeImageView) bindings[16]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[17]
                , (View) bindings[8]
                , (View) bindings[4]
                , (View) bindings[13]
                , (View) bindings[12]
                , (View) bindings[9]
        );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the tag on the slot 0 view once mapBindings has placed it; setRootTag then
        // records this binding on root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that its first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit stands for the whole layout.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields nothing is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values, so the pass only clears the dirty flags;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
