/*
 * Declares the typed view fields and static factory methods for the activity_login layout, while a
 * subclass such as ActivityLoginBindingImpl supplies the views and the binding logic. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_login, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id.
 * DataBindingUtil.getDefaultComponent() fills in when no component is passed. The non-deprecated
 * forms only add that default and delegate to the deprecated component-taking forms, which do the
 * work.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.brivalio.v.show.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor from views the subclass pulls out of
   * the inflated layout.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreeProtocol;

  @NonNull
  public final DrawableCenterTextView dctvAlipayLogin;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpAgreeProtocol;

  @NonNull
  public final Group gpWechatLogin;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ShapeConstraintLayout sclWechatLogin;

  @NonNull
  public final AppCompatTextView tvBtnJump;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvProtocolName;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks; ActivityLoginBindingImpl passes 0. The parameter order here must match the order of
   * the casts in the subclass constructor call.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreeProtocol, DrawableCenterTextView dctvAlipayLogin,
      FrameLayout flStatusBar, Group gpAgreeProtocol, Group gpWechatLogin,
      AppCompatImageView ivBadge, AppCompatImageView ivBgTop, AppCompatImageView ivTitle,
      ShapeConstraintLayout sclWechatLogin, ShapeableImageView sivHeadImg,
      ShapeImageView sivWechatLogin, AppCompatTextView tvBtnJump, AppCompatTextView tvMoney,
      AppCompatTextView tvProtocolName, AppCompatTextView tvTip, AppCompatTextView tvWechatLogin,
      View vLine, View vLineFive, View vLineFour, View vLineThree, View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.flStatusBar = flStatusBar;
    this.gpAgreeProtocol = gpAgreeProtocol;
    this.gpWechatLogin = gpWechatLogin;
    this.ivBadge = ivBadge;
    this.sclWechatLogin = sclWechatLogin;
    this.tvBtnJump = tvBtnJump;
    this.tvMoney = tvMoney;
    this.tvProtocolName = tvProtocolName;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, via the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns an ActivityLoginBinding for R.layout.activity_login; any
    // other type would fail with a ClassCastException.
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }
}
