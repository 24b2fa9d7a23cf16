/*
 * Typed handles for fragment_dpdrama_video2: ten views plus the binding of an included
 * add_money_anim layout. As with the other bases, the factories inflate or attach through the data
 * binding library, which constructs the subclass and gives it the located views. No variables are
 * declared, so there are no setters or getters. The included binding is a separate object whose
 * invalidation, lifecycle and rebinding the subclass ties to this one.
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
 * Base binding for R.layout.fragment_dpdrama_video2; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentDpdramaVideo2Binding extends ViewDataBinding {
  /**
   * A binding object for the included layout rather than a view; the included views are reached
   * through its own fields.
   */
  @NonNull
  public final com.brivalio.v.show.databinding.AddMoneyAnimBinding addMoneyAnim;

  @NonNull
  public final android.widget.FrameLayout animContainer;

  @NonNull
  public final android.widget.LinearLayout goldLay;

  @NonNull
  public final android.widget.TextView goldText;

  @NonNull
  public final android.widget.ImageView ivCustomservice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView signIcon;

  @NonNull
  public final android.widget.TextView signInButton;

  @NonNull
  public final android.widget.TextView signTotalText;

  @NonNull
  public final android.widget.TextView ybGoldText;

  /**
   * Parameters arrive in alphabetical order of field name, not slot order; the subclass maps each
   * slot to its parameter.
   */
  protected FragmentDpdramaVideo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivalio.v.show.databinding.AddMoneyAnimBinding addMoneyAnim,
      android.widget.FrameLayout animContainer,
      android.widget.LinearLayout goldLay,
      android.widget.TextView goldText,
      android.widget.ImageView ivCustomservice,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.ImageView signIcon,
      android.widget.TextView signInButton,
      android.widget.TextView signTotalText,
      android.widget.TextView ybGoldText) {
    // The subclass passes 0 observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneyAnim = addMoneyAnim;
    this.animContainer = animContainer;
    this.goldLay = goldLay;
    this.goldText = goldText;
    this.ivCustomservice = ivCustomservice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.signIcon = signIcon;
    this.signInButton = signInButton;
    this.signTotalText = signTotalText;
    this.ybGoldText = ybGoldText;
  }

  @NonNull
  public static FragmentDpdramaVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDpdramaVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent, following the same attach rules as LayoutInflater.
    return ViewDataBinding.<FragmentDpdramaVideo2Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDpdramaVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<FragmentDpdramaVideo2Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video2, null, false, component);
  }

  public static FragmentDpdramaVideo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaVideo2Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view and casts the result to this type.
    return (FragmentDpdramaVideo2Binding) ViewDataBinding.bind(component, view, R.layout.fragment_dpdrama_video2);
  }
}
