/*
 * Declares the typed view holder for a lottery grid cell: the prize image, the selection overlay
 * and a LotteryData item variable whose setter the subclass implements to trigger a rebind. The
 * static inflate overloads inflate R.layout.item_nine_lottery_grid, and the bind overloads wrap a
 * view that is already inflated. The variants without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones, which do the work.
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
 * Base binding for R.layout.item_nine_lottery_grid; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPrize;

  @NonNull
  public final android.view.View vSelect;

  @Bindable
  protected com.garrilix.common.bean.LotteryData mItem;

  /**
   * The views arrive already located in the inflated tree by the subclass, which maps each one by
   * id to a slot of its array.
   */
  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPrize, android.view.View vSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrize = ivPrize;
    this.vSelect = vSelect;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.LotteryData item);

  @Nullable
  public com.garrilix.common.bean.LotteryData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached to any
    // view group and gets no layout params from one.
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, null, false, component);
  }

  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNineLotteryGridBinding) ViewDataBinding.bind(component, view, R.layout.item_nine_lottery_grid);
  }
}
