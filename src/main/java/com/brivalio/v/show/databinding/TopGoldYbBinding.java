/*
 * Declares the typed binding for R.layout.top_gold_yb and exposes nine of its views as final
 * fields. They are two AppCompatTextViews, an AppCompatImageView and two ConstraintLayouts, plus
 * two ShapeTextViews and two ShapeViews from the com.hjq.shape library. The layout has no
 * variables, so callers set texts and listeners on these fields themselves. A subclass finds the
 * views by id and passes them to the constructor. The inflate and bind overloads go through
 * ViewDataBinding with this layout id and supply DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
 * Base binding for R.layout.top_gold_yb; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class TopGoldYbBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView goldTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout redPacketTxLay;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvGoWithdraw;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvYbGoWithdraw;

  @NonNull
  public final com.hjq.shape.view.ShapeView svBgGold;

  @NonNull
  public final com.hjq.shape.view.ShapeView svBgYb;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ybTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ybTxLay;

  /**
   * The parameters run in alphabetical order of field name, so a subclass must pass each located
   * view in its matching position. The two ShapeTextView parameters share a type, as do the two
   * ShapeView ones, so swapping either pair would still compile.
   */
  protected TopGoldYbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView goldTv,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.constraintlayout.widget.ConstraintLayout redPacketTxLay,
      com.hjq.shape.view.ShapeTextView stvGoWithdraw,
      com.hjq.shape.view.ShapeTextView stvYbGoWithdraw,
      com.hjq.shape.view.ShapeView svBgGold,
      com.hjq.shape.view.ShapeView svBgYb,
      androidx.appcompat.widget.AppCompatTextView ybTv,
      androidx.constraintlayout.widget.ConstraintLayout ybTxLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldTv = goldTv;
    this.ivBack = ivBack;
    this.redPacketTxLay = redPacketTxLay;
    this.stvGoWithdraw = stvGoWithdraw;
    this.stvYbGoWithdraw = stvYbGoWithdraw;
    this.svBgGold = svBgGold;
    this.svBgYb = svBgYb;
    this.ybTv = ybTv;
    this.ybTxLay = ybTxLay;
  }

  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent: attachToRoot true adds the root to it, while false uses the
    // parent only for layout params.
    return ViewDataBinding.<TopGoldYbBinding>inflateInternal(inflater, R.layout.top_gold_yb, root, attachToRoot, component);
  }

  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopGoldYbBinding>inflateInternal(inflater, R.layout.top_gold_yb, null, false, component);
  }

  public static TopGoldYbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopGoldYbBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (TopGoldYbBinding) ViewDataBinding.bind(component, view, R.layout.top_gold_yb);
  }
}
