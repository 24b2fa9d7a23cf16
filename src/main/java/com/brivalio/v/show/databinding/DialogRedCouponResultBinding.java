/*
 * Declares the binding for dialog_red_coupon_result: five views, a ConstraintLayout button area
 * and four TextViews, exposed as final fields, plus two bindable variables, a
 * RedCouponResultDialog.ClickHandler and a Boolean seeVideo. The Impl supplies the views to the
 * constructor and implements the abstract setters, which store the value and schedule a rebind.
 * The getters here only read back the stored field. The static inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
 * Base binding for R.layout.dialog_red_coupon_result; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogRedCouponResultBinding extends ViewDataBinding {
  /**
   * Button area; the Impl attaches the see-video click listener to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCouponBtn;

  @NonNull
  public final android.widget.TextView tvAdButton;

  @NonNull
  public final android.widget.TextView tvBaodi;

  @NonNull
  public final android.widget.TextView tvDuanhuanTitle;

  @NonNull
  public final android.widget.TextView tvMoneyText;

  /**
   * Read at click time by the listeners the Impl installs, so replacing the handler takes effect
   * on the next click without re-adding listeners.
   */
  @Bindable
  protected com.brivalio.v.show.plays.dialog.RedCouponResultDialog.ClickHandler mClickHandler;

  /**
   * Boxed Boolean, so null, true and false are three distinct states; getSeeVideo returns null
   * until a value is set.
   */
  @Bindable
  protected java.lang.Boolean mSeeVideo;

  /**
   * Views are passed in field order; the Impl casts each one from its mapped slot.
   */
  protected DialogRedCouponResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCouponBtn,
      android.widget.TextView tvAdButton,
      android.widget.TextView tvBaodi,
      android.widget.TextView tvDuanhuanTitle,
      android.widget.TextView tvMoneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponBtn = clCouponBtn;
    this.tvAdButton = tvAdButton;
    this.tvBaodi = tvBaodi;
    this.tvDuanhuanTitle = tvDuanhuanTitle;
    this.tvMoneyText = tvMoneyText;
  }

  /**
   * Also reachable through setVariable with BR.clickHandler, which casts the argument to this
   * handler type.
   */
  public abstract void setClickHandler(@Nullable com.brivalio.v.show.plays.dialog.RedCouponResultDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.plays.dialog.RedCouponResultDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Also reachable through setVariable with BR.seeVideo; a value that is not a Boolean fails the
   * cast there with ClassCastException.
   */
  public abstract void setSeeVideo(@Nullable java.lang.Boolean seeVideo);

  @Nullable
  public java.lang.Boolean getSeeVideo() {
    return mSeeVideo;
  }

  /**
   * The parent supplies layout params; with attachToRoot false the inflated view is not added to
   * it.
   */
  @NonNull
  public static DialogRedCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCouponResultBinding>inflateInternal(inflater, R.layout.dialog_red_coupon_result, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogRedCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCouponResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCouponResultBinding>inflateInternal(inflater, R.layout.dialog_red_coupon_result, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated.
   */
  public static DialogRedCouponResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCouponResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedCouponResultBinding) ViewDataBinding.bind(component, view, R.layout.dialog_red_coupon_result);
  }
}
