/*
 * Declares the binding shape of item_user: one bindable variable, a ToolUserBean.AboutListBean
 * row, with an abstract setter that ItemUserBindingImpl implements, a getter for the stored value,
 * and static inflate and bind factories. It exposes no view fields.
 */
package com.garrilix.qws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.qws.R;

/**
 * Base binding for R.layout.item_user; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.common.bean.ToolUserBean.AboutListBean mItem;

  /**
   * ItemUserBindingImpl passes 0 observed fields, and no views are handed up because this class
   * keeps none.
   */
  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.ToolUserBean.AboutListBean item);

  /**
   * Returns the last value set through setItem, or null before any.
   */
  @Nullable
  public com.garrilix.common.bean.ToolUserBean.AboutListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails in DataBinderMapperImpl unless the view's tag is "layout/item_user_0".
    return (ItemUserBinding) ViewDataBinding.bind(component, view, R.layout.item_user);
  }
}
