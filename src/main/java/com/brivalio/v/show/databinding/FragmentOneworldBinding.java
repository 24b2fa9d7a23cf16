/*
 * Binds the fragment_oneworld layout. Eleven id-bearing views are exposed as public final fields,
 * and two bindable variables, a view model and a click handler, are kept in protected fields. The
 * subclass implements the abstract setters: it stores the value, marks the binding dirty and
 * notifies observers. The getters here return whatever was last set, or null before that. Static
 * inflate and bind methods create or wrap the views and return the concrete subclass.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

/**
 * Base binding for R.layout.fragment_oneworld; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentOneworldBinding extends ViewDataBinding {
  /**
   * Final view fields are assigned once in the constructor and are never null after inflate or
   * bind.
   */
  @NonNull
  public final android.widget.LinearLayout goldTipLayout;

  @NonNull
  public final android.view.View rewardMask;

  @NonNull
  public final android.widget.LinearLayout rewardTipLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.garrilix.common.widget.YuanbaoRecycerView taskRecyclerView;

  @NonNull
  public final android.widget.FrameLayout titleBar;

  @NonNull
  public final android.widget.TextView tvMsgMax;

  @NonNull
  public final android.widget.TextView tvMsgMin;

  @NonNull
  public final android.widget.TextView tvYbNum;

  @NonNull
  public final android.widget.ProgressBar ybProgressBar;

  @NonNull
  public final android.widget.LinearLayout yuanbaoTipLayout;

  @Bindable
  protected com.brivalio.v.show.viewmodel.OneDayWorldViewModel mVm;

  /**
   * The subclass's tap listener reads this field when the tap happens, not when the listener is
   * attached, so replacing the handler needs no rebind.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.OneDayWorldFragment mClick;

  /**
   * The view parameters come in alphabetical field order; the subclass supplies each one from its
   * mapped slot, for example goldTipLayout from slot 11.
   */
  protected FragmentOneworldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout goldTipLayout,
      android.view.View rewardMask,
      android.widget.LinearLayout rewardTipLayout,
      androidx.core.widget.NestedScrollView scrollView,
      com.garrilix.common.widget.YuanbaoRecycerView taskRecyclerView,
      android.widget.FrameLayout titleBar,
      android.widget.TextView tvMsgMax,
      android.widget.TextView tvMsgMin,
      android.widget.TextView tvYbNum,
      android.widget.ProgressBar ybProgressBar,
      android.widget.LinearLayout yuanbaoTipLayout) {
    // The super call has to come first, before the eleven view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.goldTipLayout = goldTipLayout;
    this.rewardMask = rewardMask;
    this.rewardTipLayout = rewardTipLayout;
    this.scrollView = scrollView;
    this.taskRecyclerView = taskRecyclerView;
    this.titleBar = titleBar;
    this.tvMsgMax = tvMsgMax;
    this.tvMsgMin = tvMsgMin;
    this.tvYbNum = tvYbNum;
    this.ybProgressBar = ybProgressBar;
    this.yuanbaoTipLayout = yuanbaoTipLayout;
  }

  /**
   * An implementation has to store vm into mVm and request a rebind; this class only supplies the
   * getter.
   */
  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.OneDayWorldViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.OneDayWorldViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  /**
   * An implementation has to store click into mClick, because the layout's tap handling reads that
   * field.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.OneDayWorldFragment click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.OneDayWorldFragment getClick() {
    // Returns null until setClick has been called, and in that case taps on the bound text are
    // ignored.
    return mClick;
  }

  @NonNull
  public static FragmentOneworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOneworldBinding>inflateInternal(inflater, R.layout.fragment_oneworld, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneworldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneworldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, with no layout params from a
    // container.
    return ViewDataBinding.<FragmentOneworldBinding>inflateInternal(inflater, R.layout.fragment_oneworld, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_oneworld tree.
   */
  public static FragmentOneworldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneworldBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOneworldBinding) ViewDataBinding.bind(component, view, R.layout.fragment_oneworld);
  }
}
