/*
 * Shows the view model's cache size in the last text view of the settings screen. Three dirty bits
 * drive it: 0x1 when the observed totalCache LiveData changes, 0x2 when setViewModel swaps the
 * model, and 0x4 for a full refresh. executeBindings clears them, and for any of the three it
 * re-reads totalCache and re-registers the observer.
 */
package com.garrilix.qws.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.qws.R;
import com.garrilix.qws.BR;

/**
 * Slots: 0 root, 1 flTranslucent, 2 the title bar, 3-5 the three rows, 6 the cache size (observes
 * viewModel.totalCache, local field 0, and shows it in MB).
 */
public class ToolFragmentSettingBindingImpl extends ToolFragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views with ids; the cache-size text in slot 6 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_title_clear_cache, 3);
        sViewsWithIds.put(R.id.tv_title_destroy_account, 4);
        sViewsWithIds.put(R.id.tv_title_recall_auth, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ToolFragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the five listed views and the cache-size text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolFragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (com.hjq.bar.TitleBar) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Both bound views drop their layout tags; setRootTag then ties this binding to root.
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because the only mask in executeBindings, 0x7, includes it.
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
        // viewModel is the only variable of this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.qws.viewmodel.ToolSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.qws.viewmodel.ToolSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of field 0, the totalCache LiveData, marks 0x1; anything else
        // reports no change.
        if (localFieldId == 0 && fieldId == BR.all) {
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change made during this pass waits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.garrilix.qws.viewmodel.ToolSettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalCache = viewModel == null ? null : viewModel.getTotalCache();
            // Registers the observer on the current totalCache, or removes it when there is none,
            // so a new value arrives in onFieldChange.
            updateLiveDataRegistration(0, viewModelTotalCache);
            java.lang.Integer totalCache = viewModelTotalCache == null ? null : viewModelTotalCache.getValue();
            // Example: a value of 35 shows "35MB"; a null model, LiveData or value shows an empty
            // string.
            this.mboundView6.setText(totalCache == null ? "" : totalCache + "MB");
        }
    }

    /**
     * All ones only until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
