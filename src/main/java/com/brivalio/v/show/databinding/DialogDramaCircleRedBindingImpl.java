/*
 * Wires the dialog's views to its four variables. mapBindings fills ten slots: slot 0 is the root,
 * slot 1 the text view wired to onCloseClick, slot 2 the included default page binding, and slots
 * 3 to 9 the views with ids. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then applies only the parts whose bits are set, forwards retry and
 * resource to the included page, and runs that page's bindings. Bit 0x10 marks a full invalidation
 * and is part of every mask.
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
import com.brivalio.v.show.BR;

public class DialogDramaCircleRedBindingImpl extends DialogDramaCircleRedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. The include sits inside the root view (index 0), and its binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tap_text_one, 3);
        sViewsWithIds.put(R.id.tv_tap_text_two, 4);
        sViewsWithIds.put(R.id.tv_max_amount, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.btn_watch, 9);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogDramaCircleRedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogDramaCircleRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order, so each cast pulls its matching slot, for example
        // btnWatch from slot 9 and layoutStatus from slot 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Makes this binding the container of the included one, so the included page's rebind
        // requests go through this binding.
        setContainedBinding(this.layoutStatus);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and the four variables use 0x1 to 0x8, so after this
            // call every mask in executeBindings matches.
            mDirtyFlags = 0x10L;
        }
        // The included page is invalidated as well, so its own bindings run again too.
        layoutStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page counts as pending here, so executePendingBindings is
        // not skipped when only the child is dirty.
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are compared with this module's BR values. An unknown id returns false so the caller
        // can tell the variable was not taken, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.retryView == variableId) {
            setRetryView((com.garrilix.common.network.RetryableView) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler) variable);
        } else if (BR.showAd == variableId) {
            setShowAd((java.lang.Boolean) variable);
        } else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.ResultState<?>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRetryView(@Nullable com.garrilix.common.network.RetryableView retryView) {
        this.mRetryView = retryView;
        synchronized (this) {
            // Bit 0x1 is retryView; executeBindings tests it with mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryView);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is clickHandler. No mask in executeBindings includes it, because the click
            // listeners read mClickHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setShowAd(@Nullable java.lang.Boolean showAd) {
        this.mShowAd = showAd;
        synchronized (this) {
            // Bit 0x4 is showAd, tested with mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showAd);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.ResultState<?> resource) {
        this.mResource = resource;
        synchronized (this) {
            // Bit 0x8 is resource, tested with mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included page gets the same lifecycle owner, since it has a binding of its own.
        layoutStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            java.lang.Boolean showAd = mShowAd;
            // Only TRUE shows the button; null and FALSE both give GONE.
            this.btnWatch.setVisibility(Boolean.TRUE.equals(showAd) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.garrilix.common.network.ResultState<?> resource = mResource;
            // Forwards the resource to the included page's own setter; a null resource is passed
            // on as null.
            this.layoutStatus.setPageData(resource);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.garrilix.common.network.RetryableView retryView = mRetryView;
            this.layoutStatus.setPageStatus(retryView);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are set only on a full invalidation. Each reads mClickHandler when
            // clicked, so a handler set later still gets clicks and a null handler ignores them.
            this.mboundView1.setOnClickListener(v -> {
                com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
            });
            this.btnWatch.setOnClickListener(v -> {
                com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onWatchVideo();
                }
            });
        }
        // Runs the included page's pending bindings in the same pass, after this binding's own.
        executeBindingsOn(layoutStatus);
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll then narrows them to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
