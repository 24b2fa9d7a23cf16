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
 * Base binding for R.layout.fragment_gold_coin; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentGoldCoinBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  @Bindable
  protected java.lang.Object mClick;

  @Bindable
  protected java.lang.Object mViewModel;

  protected FragmentGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRedPaper = rvRedPaper;
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, null, false, component);
  }

  public static FragmentGoldCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoldCoinBinding) ViewDataBinding.bind(component, view, R.layout.fragment_gold_coin);
  }
}
