/*
 * Binds the dialog_idiom_info layout. It locates the views once, records which inputs changed in
 * the mDirtyFlags bitmask, and in executeBindings pushes only the changed values into the included
 * default page. Each setter stores its value, sets one bit and requests a rebind; executeBindings
 * reads and clears the mask under the object's lock, then tests it against combined masks. Clicks
 * on ivImage and mboundView3 reach onClick through OnClickCallback, and onClick forwards them to
 * the current click handler. Invalidation, pending-binding checks and the lifecycle owner are
 * passed down to both included bindings.
 */
package com.garrilix.qws.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.network.PageData;
import com.garrilix.common.network.RetryableView;
import com.garrilix.qws.BR;
import com.garrilix.qws.ui.dialog.ToolIdiomInfoDialog;

import unnamed.OnClickCallback;

public class DialogIdiomInfoBindingImpl extends DialogIdiomInfoBinding implements OnClickCallback.Listener {

    /**
     * Describes the two layouts included inside the view at slot 1: layout_new_single_idiom goes
     * to slot 4 and layout_default_page to slot 5 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 through 13 so mapBindings can place them. Slots 0 to 3 hold the
     * root and the views this layout binds directly.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Views at slots 0, 1 and 3 that are used here but not exposed on the base class; mboundView3
     * receives the cancel listener.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatImageView mboundView3;

    static {
        // 14 is the size of the bindings array, indices 0 to 13, and it must equal the count given
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_new_single_idiom", "layout_default_page"},
                new int[]{4, 5},
                new int[]{com.garrilix.qws.R.layout.layout_new_single_idiom,
                        com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_statement_title, 6);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_statement_content, 7);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_synonym_title, 8);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_synonym_content, 9);
        sViewsWithIds.put(com.garrilix.qws.R.id.gp_synonym, 10);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_antonym_title, 11);
        sViewsWithIds.put(com.garrilix.qws.R.id.tv_antonym_content, 12);
        sViewsWithIds.put(com.garrilix.qws.R.id.gp_antonym, 13);
    }

    public DialogIdiomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogIdiomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields, and ids 0 and 1 are the ones onFieldChange
        // switches on. The cast order must match the base constructor's parameters: for example,
        // slot 13 (gp_antonym) becomes groupAntonym and slot 10 (gp_synonym) becomes groupSynonym.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
                , (com.garrilix.qws.databinding.LayoutNewSingleIdiomBinding) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // Registers both included bindings as children of this one, so that their rebinds are
        // handled through this binding.
        setContainedBinding(this.layoutDefaultPage);
        setContainedBinding(this.layoutNewSingleIdiom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate views during mapping, so they are cleared once the
        // fields are set.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.ivImage.setTag(null);
        // Ties this binding to the root view so that it can be found from that view later.
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onClick. 1 is ivImage, which calls onConfirm; 2 is
        // mboundView3, which calls onCancel.
        mCallback2 = new OnClickCallback(this, 2);
        mCallback1 = new OnClickCallback(this, 1);
        // Sets the invalidate-all bit, so the first executeBindings attaches the click listeners
        // and pushes every variable, including ones that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial all-ones value. 0x20 alone is enough
            // because every mask tested in executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        // The included layouts are invalidated too; otherwise their own views would not refresh on
        // the next pass.
        layoutNewSingleIdiom.invalidateAll();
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
        if (layoutNewSingleIdiom.hasPendingBindings()) {
            return true;
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setClickHandler((com.garrilix.qws.ui.dialog.ToolIdiomInfoDialog.ClickHandler) variable);
        } else if (BR.callback == variableId) {
            setPageStatus((RetryableView) variable);
        } else if (BR.pageData == variableId) {
            setItemData((PageData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageStatus(@Nullable RetryableView pageStatus) {
        this.mPageStatus = pageStatus;
        synchronized (this) {
            // 0x8 marks pageStatus, which executeBindings forwards when the mask 0x28 matches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setItemData(@Nullable PageData itemData) {
        this.mItemData = itemData;
        synchronized (this) {
            // 0x10 marks itemData, which the mask 0x30 picks up.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ToolIdiomInfoDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // 0x4 marks the click handler. No mask in executeBindings includes it, because onClick
            // reads mClickHandler when the click happens, so a new handler takes effect without
            // rebinding any views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so that both included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutNewSingleIdiom.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutDefaultPage and 1 is layoutNewSingleIdiom. Any other id returns
        // false, which means no change was recorded.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 1:
                return onChangeLayoutNewSingleIdiom((com.garrilix.qws.databinding.LayoutNewSingleIdiomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, int fieldId) {
        // Only a BR.all change in the included page sets bit 0x1; a change to a single field
        // returns false.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutNewSingleIdiom(com.garrilix.qws.databinding.LayoutNewSingleIdiomBinding layoutNewSingleIdiom, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the mask inside the lock means setters called during this pass
            // set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.RetryableView pageStatus = mPageStatus;
        com.garrilix.common.network.PageData itemData = mItemData;
        // 0x28 is pageStatus (0x8) plus invalidate-all (0x20).
        long dirtyFlagsOrJ = dirtyFlags & 0x28L;

        // 0x30 is itemData (0x10) plus invalidate-all (0x20). Example: after only setItemData the
        // mask is 0x10, so 0x10 & 0x30 is nonzero and the data is pushed, while 0x10 & 0x28 is
        // zero and the page status is left alone.
        if ((dirtyFlags & 0x30L) != 0) {
            layoutDefaultPage.setPageData(itemData);
        }
        if (dirtyFlagsOrJ != 0) {
            layoutDefaultPage.setPageStatus(pageStatus);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor triggers.
            // They stay fixed afterwards because the handler is looked up in onClick.
            this.mboundView3.setOnClickListener(mCallback2);
            this.ivImage.setOnClickListener(mCallback1);
        }
        // The child passes run after the values above were handed to layoutDefaultPage, so its new
        // data and status apply in this same pass.
        executeBindingsOn(layoutNewSingleIdiom);
        executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.qws.ui.dialog.ToolIdiomInfoDialog.ClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            switch (sourceId) {
                case 1: {
                    clickHandler.onConfirm();
                    break;
                }
                case 2: {
                    clickHandler.onCancel();
                    break;
                }
            }
        }

    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): layoutNewSingleIdiom
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): pageStatus
        flag 4 (0x10L): itemData
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
