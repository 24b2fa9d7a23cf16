/*
 * Binds the idiom answer screen to its view model: the title and hint text follow vm.idiomText and
 * vm.explain, vm.collected switches between the answering panel and the result panel, and three
 * buttons forward clicks to the click handler. Setters and LiveData changes only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask they touch. The constructor must end with
 * invalidateAll, because the 0x4 bit it sets is the only one that installs the click listeners.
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

public class ToolFragmentIdiomAnswerBindingImpl extends ToolFragmentIdiomAnswerBinding {

    /**
     * The layout has no included bindings, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the bindings array for each view with an id; slot 0 is the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.layout_answer, 4);
        sViewsWithIds.put(R.id.rv_enter_answer, 5);
        sViewsWithIds.put(R.id.tv_explain, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.rv_answer_word, 8);
        sViewsWithIds.put(R.id.layout_result, 9);
        sViewsWithIds.put(R.id.tv_level, 10);
        sViewsWithIds.put(R.id.iv_result, 11);
        sViewsWithIds.put(R.id.result_idiom_rv, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentIdiomAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array, with the root in slot 0
        // and each view listed in sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ToolFragmentIdiomAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 vm.idiomText, 1 vm.explain, 2 vm.collected.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.ImageView) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full refresh needs only 0x4, since every mask in
            // executeBindings includes it.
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
        // Returns false for any id other than click or vm; a value of the wrong type fails at the
        // cast.
        if (BR.click == variableId) {
            setClick((com.garrilix.qws.ui.fragment.ToolIdiomAnswerFragment.ClickHandler) variable);
        } else if (BR.vm == variableId) {
            setVm((com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.qws.ui.fragment.ToolIdiomAnswerFragment.ClickHandler click) {
        // Bit 0x1 starts no view update in executeBindings, because the listeners read mClick when
        // clicked, so a new handler takes effect without rebinding them.
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel vm) {
        // Bit 0x2 is in all three LiveData masks, so a new or null view model re-reads and
        // re-registers all three fields.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes mark a field dirty; for example, field 2 shifts 0x8 left by 2
        // to 0x20.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            // 0x8 idiomText, 0x10 explain, 0x20 collected
            mDirtyFlags |= 0x8L << localFieldId;
        }
        // True tells the base class that this change needs a rebind; ids outside 0..2 are not
        // fields of this binding.
        return localFieldId >= 0 && localFieldId < 3;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the rebind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel vm = mVm;
        // Title: vm.idiomText (flags vm 0x2, all 0x4, field 0x8)
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> idiomText = vm != null ? vm.getIdiomText() : null;
            // Moves the observer in slot 0 to the current LiveData, or drops it when vm or its
            // idiomText is null, so later value changes arrive through onFieldChange.
            updateLiveDataRegistration(0, idiomText);
            this.tvTitle.setText(idiomText != null ? idiomText.getValue() : null);
        }
        // Hint: vm.explain (field 0x10)
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.MutableLiveData<String> explain = vm != null ? vm.getExplain() : null;
            updateLiveDataRegistration(1, explain);
            this.tvExplain.setText(explain != null ? explain.getValue() : null);
        }
        // Answering panel or result panel: vm.collected (field 0x20)
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> collected = vm != null ? vm.getCollected() : null;
            updateLiveDataRegistration(2, collected);
            // A null LiveData or a null or false value counts as not collected; for example, the
            // value true hides layoutAnswer and shows layoutResult.
            boolean showResult = collected != null && Boolean.TRUE.equals(collected.getValue());
            this.layoutAnswer.setVisibility(showResult ? View.GONE : View.VISIBLE);
            this.layoutResult.setVisibility(showResult ? View.VISIBLE : View.GONE);
        }
        // Listeners are set once per full refresh, and each checks mClick at click time, so clicks
        // made before a handler is set do nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onBack();
                }
            });
            this.tvTips.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onTipsClick();
                }
            });
            this.btnNext.setOnClickListener(v -> {
                if (mClick != null) {
                    mClick.onRetry();
                }
            });
        }
    }

    /**
     * All ones only until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
