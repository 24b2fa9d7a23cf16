/*
 * Declares the typed view fields and static factories for the add_money_anim layout, on the same
 * pattern as ActivityLoginBinding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.add_money_anim, and each bind overload ends in ViewDataBinding.bind with that id.
 * The default component fills in when none is given, and a subclass supplies the views through the
 * constructor.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class AddMoneyAnimBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinTwo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final FrameLayout flGlow;

  @NonNull
  public final FrameLayout flShine;

  /**
   * Views are assigned to fields in parameter order, so a subclass must pass them in this order,
   * each cast to the declared type.
   */
  protected AddMoneyAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, FrameLayout flMoney, TextView tvAmount, ImageView ivCoin,
      ImageView ivCoinTwo, TextView tvLabel, FrameLayout flGlow, FrameLayout flShine,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flMoney = flMoney;
    this.tvAmount = tvAmount;
    this.ivCoin = ivCoin;
    this.ivCoinTwo = ivCoinTwo;
    this.tvLabel = tvLabel;
    this.flGlow = flGlow;
    this.flShine = flShine;
  }

  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give an unattached root view.
    return ViewDataBinding.<AddMoneyAnimBinding>inflateInternal(inflater, R.layout.add_money_anim, null, false, component);
  }

  public static AddMoneyAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMoneyAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns an AddMoneyAnimBinding for R.layout.add_money_anim.
    return (AddMoneyAnimBinding) ViewDataBinding.bind(component, view, R.layout.add_money_anim);
  }

  @NonNull
  @Deprecated
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here.
    return ViewDataBinding.<AddMoneyAnimBinding>inflateInternal(inflater, R.layout.add_money_anim, root, attachToRoot, component);
  }
}
