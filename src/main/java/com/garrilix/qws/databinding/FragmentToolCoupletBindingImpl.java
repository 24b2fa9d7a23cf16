/*
 * Binds the fragment_tool_couplet layout. It locates the views once, tracks changed inputs in the
 * mDirtyFlags bitmask, and in executeBindings forwards the page status and page data to the
 * included default page only when their bit or the invalidate-all bit is set. Each setter stores
 * its value, sets one bit and requests a rebind; executeBindings reads and clears the mask under
 * the object's lock. Clicks on the two couplet views reach onClick through OnClickCallback, and
 * onClick calls the current controller. Invalidation, pending-binding checks and the lifecycle
 * owner are passed to the included binding.
 */
package com.garrilix.qws.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.network.PageData;
import com.garrilix.common.network.RetryableView;
import com.garrilix.qws.BR;
import com.garrilix.qws.ui.fragment.ToolCoupletFragment;

import unnamed.OnClickCallback;

public class FragmentToolCoupletBindingImpl extends FragmentToolCoupletBinding implements OnClickCallback.Listener {

    /**
     * One included layout, layout_default_page, sits inside the view at slot 1 (clRoot) and is
     * stored at slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids take slots 5 through 10. Slots 0 to 3 are the root, clRoot and the two
     * couplet views, which are bound directly.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // 11 slots, indices 0 to 10; this must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"layout_default_page"},
                new int[]{4},
                new int[]{com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.qws.R.id.fl_status_bar, 5);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_tab_title, 6);
        sViewsWithIds.put(com.garrilix.qws.R.id.nsl_couplet, 7);
        sViewsWithIds.put(com.garrilix.qws.R.id.cl_couplet, 8);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_first_couplet, 9);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_second_couplet, 10);
    }

    public FragmentToolCoupletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentToolCoupletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the included page at id 0. The casts follow the
        // base constructor's order: slot 8 (cl_couplet) comes first, slot 1 becomes clRoot and
        // slot 6 (tv_tab_title) comes last.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.clRoot.setTag(null);
        // Makes the included binding a child of this one, so that its rebinds go through this
        // binding.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were needed only to locate these views during mapping, so they are cleared
        // here.
        this.stvFirstCouplet.setTag(null);
        this.stvSecondCouplet.setTag(null);
        setRootTag(root);
        // Id 1 is stvFirstCouplet, which calls changeOne; id 2 is stvSecondCouplet, which calls
        // copyWords. These ids must match onClick.
        mCallback1 = new OnClickCallback(this, 1);
        mCallback2 = new OnClickCallback(this, 2);
        // Sets the invalidate-all bit, so the first pass attaches both listeners and pushes both
        // variables even while they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value. 0x10 is in every mask tested in
            // executeBindings, so this one bit forces every update.
            mDirtyFlags = 0x10L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page also counts, so anything waiting on this binding also
        // waits for the child.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // controller, callback and pageData are layout variable ids, and callback maps to
        // setPageStatus. Any other id returns false.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((com.garrilix.qws.ui.fragment.ToolCoupletFragment.Controller) variable);
        } else if (BR.callback == variableId) {
            setPageStatus((RetryableView) variable);
        } else if (BR.pageData == variableId) {
            setPageData((PageData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageData(@Nullable PageData pageData) {
        this.mPageData = pageData;
        synchronized (this) {
            // 0x8 marks pageData, which the mask 0x18 matches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    public void setController(@Nullable ToolCoupletFragment.Controller controller) {
        this.mController = controller;
        synchronized (this) {
            // 0x2 marks the controller. No mask in executeBindings contains it, because onClick
            // reads mController when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setPageStatus(@Nullable RetryableView pageStatus) {
        this.mPageStatus = pageStatus;
        synchronized (this) {
            // 0x4 marks pageStatus, which the mask 0x14 matches.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included page uses the same lifecycle owner.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists here; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, int fieldId) {
        // Bit 0x1 is set only for a BR.all change in the included page. hasPendingBindings reports
        // it, but no mask in executeBindings tests it.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock means setters called during this pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.RetryableView pageStatus = mPageStatus;
        com.garrilix.common.network.PageData pageData = mPageData;
        // 0x18 is pageData (0x8) plus invalidate-all (0x10).
        long dirtyFlagsOrJ = dirtyFlags & 0x18L;

        // 0x14 is pageStatus (0x4) plus invalidate-all (0x10). Example: after setPageStatus alone
        // the mask is 0x4, so 0x4 & 0x14 pushes the status while 0x4 & 0x18 is zero and page data
        // is left untouched. After invalidateAll, 0x10 matches both masks.
        if ((dirtyFlags & 0x14L) != 0) {
            layoutDefaultPage.setPageStatus(pageStatus);
        }
        if (dirtyFlagsOrJ != 0) {
            layoutDefaultPage.setPageData(pageData);
        }
        // Listeners are set only on a full invalidation. They stay fixed because the controller is
        // resolved at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.stvFirstCouplet.setOnClickListener(mCallback1);
            this.stvSecondCouplet.setOnClickListener(mCallback2);
        }
        // The child pass runs after the values above were handed to it, so they apply in this same
        // pass.
        executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean controllerJavaLangObjectNull = false;
        com.garrilix.qws.ui.fragment.ToolCoupletFragment.Controller controller = mController;


        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {

            switch (sourceId) {
                case 1: {
                    controller.changeOne();
                    break;
                }
                case 2: {
                    controller.copyWords();
                    break;
                }
            }
        }

    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): controller
        flag 2 (0x4L): pageStatus
        flag 3 (0x8L): pageData
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
