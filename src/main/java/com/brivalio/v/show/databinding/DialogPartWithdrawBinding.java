/*
 * Inflates or attaches dialog_part_withdraw and exposes two of its views, a NumberFlipView and a
 * TextView, as final public fields. The Impl finds those views in the tree and hands them to the
 * protected constructor. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, with the shorter
 * ones filling in DataBindingUtil.getDefaultComponent(). No binding variables are declared, so
 * callers set the content of these views directly.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

/**
 * Base binding for R.layout.dialog_part_withdraw; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
  /**
   * View with id number_flip_view, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final com.garrilix.common.widget.NumberFlipView numberFlipView;

  /**
   * View with id tv_day_rent_money; callers write its text directly, since no variable feeds it.
   */
  @NonNull
  public final android.widget.TextView tvDayRentMoney;

  /**
   * Views arrive in the order of the fields; the Impl casts each from its slot in the mapped
   * array.
   */
  protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.common.widget.NumberFlipView numberFlipView,
      android.widget.TextView tvDayRentMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberFlipView = numberFlipView;
    this.tvDayRentMoney = tvDayRentMoney;
  }

  /**
   * The parent supplies layout params; with attachToRoot false the inflated view is not added to
   * it.
   */
  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must place the returned root in a container itself.
   */
  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated, rather than inflating a new one.
   */
  public static DialogPartWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPartWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_part_withdraw);
  }
}
