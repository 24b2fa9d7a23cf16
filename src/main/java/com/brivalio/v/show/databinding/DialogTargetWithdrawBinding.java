/*
 * Declares the binding for dialog_target_withdraw: two TextViews exposed as final fields and one
 * bindable TargetWithdrawDialog.ClickHandler. The Impl passes the views to the constructor and
 * implements setClickHandler, while getClickHandler returns the stored value. The static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, filling in DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Base binding for R.layout.dialog_target_withdraw; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  /**
   * Withdraw button; the Impl sets its click listener to call the handler's onWithdrawClick.
   */
  @NonNull
  public final android.widget.TextView btnWithdraw;

  /**
   * TextView with id tv_rta_money; no variable writes to it, so callers set its text directly.
   */
  @NonNull
  public final android.widget.TextView tvRtaMoney;

  /**
   * Read by the installed listeners at click time, so a later replacement is used on the next
   * click.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.TargetWithdrawDialog.ClickHandler mClickHandler;

  /**
   * Views arrive in field order, cast by the Impl from their mapped slots.
   */
  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnWithdraw,
      android.widget.TextView tvRtaMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.tvRtaMoney = tvRtaMoney;
  }

  /**
   * Also reachable through setVariable with BR.clickHandler.
   */
  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.TargetWithdrawDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.TargetWithdrawDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The parent supplies layout params; with attachToRoot false the view is not added to it.
   */
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated.
   */
  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTargetWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_target_withdraw);
  }
}
