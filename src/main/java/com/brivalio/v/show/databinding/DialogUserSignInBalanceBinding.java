/*
 * Exposes the sign-in balance dialog's views as typed final fields and holds three bindable
 * variables: an ad flag, an integer type and a click handler. The static inflate and bind methods
 * route through ViewDataBinding with this layout's resource id. The concrete subclass fills in the
 * views and implements the three setters. Each getter returns the last value passed to its setter,
 * or null before any call. Because the types are boxed, null is a state distinct from false or
 * zero.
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
 * Base binding for R.layout.dialog_user_sign_in_balance; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogUserSignInBalanceBinding extends ViewDataBinding {
  /**
   * A container rather than a text view; the subclass sends its clicks to the handler's
   * onSignClick.
   */
  @NonNull
  public final android.widget.FrameLayout btnSign;

  @NonNull
  public final android.widget.ImageView ivBg;

  /**
   * The subclass wires both close images to the same onConfirm callback.
   */
  @NonNull
  public final android.widget.ImageView ivCloseOne;

  @NonNull
  public final android.widget.ImageView ivCloseTwo;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @NonNull
  public final android.widget.TextView tvGoRule;

  /**
   * Boxed, so an unset value stays null instead of defaulting to false.
   */
  @Bindable
  protected java.lang.Boolean mShowAd;

  @Bindable
  protected java.lang.Integer mType;

  /**
   * The subclass's listeners read this at tap time, so while it is null, all four clickable views
   * do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.UserSignInBalanceDialog.ClickHandler mClickHandler;

  /**
   * Argument order must match the subclass's super call, which passes views by slot index rather
   * than by name.
   */
  protected DialogUserSignInBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout btnSign,
      android.widget.ImageView ivBg,
      android.widget.ImageView ivCloseOne,
      android.widget.ImageView ivCloseTwo,
      android.widget.TextView tvAmount,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvCountDownNum,
      android.widget.TextView tvGoRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.ivBg = ivBg;
    this.ivCloseOne = ivCloseOne;
    this.ivCloseTwo = ivCloseTwo;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvCountDownNum = tvCountDownNum;
    this.tvGoRule = tvGoRule;
  }

  /**
   * Implementations store the value, flag it dirty and schedule a rebind; this class only declares
   * the contract.
   */
  public abstract void setShowAd(@Nullable java.lang.Boolean showAd);

  @Nullable
  public java.lang.Boolean getShowAd() {
    return mShowAd;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.UserSignInBalanceDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.UserSignInBalanceDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root during inflation.
   */
  @NonNull
  @Deprecated
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, null, false, component);
  }

  public static DialogUserSignInBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSignInBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserSignInBalanceBinding) ViewDataBinding.bind(component, view, R.layout.dialog_user_sign_in_balance);
  }
}
