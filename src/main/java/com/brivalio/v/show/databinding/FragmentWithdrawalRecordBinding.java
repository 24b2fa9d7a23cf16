/*
 * Declares typed handles to the withdrawal record layout's list, its refresh container, and its
 * empty-state image and text, plus a view model and a click proxy as bindable variables.
 * Subclasses implement the two setters, and the getters return the last stored value or null.
 * Static factories inflate the layout or attach to an existing root, filling in DataBindingUtil's
 * default component when none is given.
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
 * Base binding for R.layout.fragment_withdrawal_record; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentWithdrawalRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emptyImage;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final com.garrilix.common.widget.WithdrawalRecycerView recordList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @Bindable
  protected com.brivalio.v.show.viewmodel.OneDayWorldViewModel mViewModel;

  /**
   * Target of the two click listeners that the subclass installs. They read it on each click.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.WithdrawalRecordFragment mClickProxy;

  /**
   * The parameters follow this class's field order, which differs from the slot order in the
   * subclass: the list is in slot 4 and the refresh layout is in slot 3.
   */
  protected FragmentWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView emptyImage,
      android.widget.TextView emptyText,
      com.garrilix.common.widget.WithdrawalRecycerView recordList,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.OneDayWorldViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.OneDayWorldViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable com.brivalio.v.show.ui.fragment.WithdrawalRecordFragment clickProxy);

  @Nullable
  public com.brivalio.v.show.ui.fragment.WithdrawalRecordFragment getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_withdrawal_record. The result is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentWithdrawalRecordBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view.
    return ViewDataBinding.<FragmentWithdrawalRecordBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_record, null, false, component);
  }

  public static FragmentWithdrawalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of an inflated fragment_withdrawal_record layout for this cast to
    // hold.
    return (FragmentWithdrawalRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_withdrawal_record);
  }
}
