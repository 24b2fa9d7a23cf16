/*
 * Concrete binding for fragment_tool_user that maps twelve views: the root and five tagged views
 * in slots 0 to 5, and six id-only views in slots 6 to 11, which go to the base constructor.
 * viewModel and click set dirty bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings
 * installs the five click listeners only on a pass with 0x4 set. Each listener passes mClick, a
 * handler name and the clicked view to BindingHandlers.call.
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

public class FragmentToolUserBindingImpl extends FragmentToolUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example,
        // dati_layout is slot 10 and is passed as the second view argument.
        sViewsWithIds.put(R.id.avatar_image, 6);
        sViewsWithIds.put(R.id.user_id_text, 7);
        sViewsWithIds.put(R.id.setting_list_view, 8);
        sViewsWithIds.put(R.id.item_container, 9);
        sViewsWithIds.put(R.id.dati_layout, 10);
        sViewsWithIds.put(R.id.vivo_hide_layout, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentToolUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentToolUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear as 6, 10,
        // 9, 8, 7, 11. Swapping two of them would either fail a cast or, for the LinearLayouts in
        // slots 9, 10 and 11, silently put a view in the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (com.garrilix.common.widget.UserSettingRecycerView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once mapped; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            // Both variables are plain Object, so these casts cannot fail.
            setViewModel((java.lang.Object) variable);
        } else if (BR.click == variableId) {
            setClick((java.lang.Object) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable java.lang.Object click) {
        this.mClick = click;
        synchronized (this) {
            // Setting click after the first pass leaves the listeners in place; they read the new
            // mClick on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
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
        // Runs on the first pass and after any invalidateAll. A pass with only 0x1 or 0x2 set
        // installs nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            // The lambdas read the field mClick at click time rather than capturing its value when
            // installed.
            this.mboundView1.setOnClickListener(v -> BindingHandlers.call(mClick, "closeActivity", v));
            this.mboundView2.setOnClickListener(v -> BindingHandlers.call(mClick, "openAboutUs", v));
            this.mboundView3.setOnClickListener(v -> BindingHandlers.call(mClick, "checkVersion", v));
            this.mboundView4.setOnClickListener(v -> BindingHandlers.call(mClick, "openPermissions", v));
            this.mboundView5.setOnClickListener(v -> BindingHandlers.call(mClick, "openSettings", v));
        }
    }

    /**
     * Although declared last, this field is initialized before the constructor body runs, so
     * invalidateAll sees this value and replaces it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
