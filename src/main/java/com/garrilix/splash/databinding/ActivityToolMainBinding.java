/*
 * Declares the main activity's binding: the pager and bottom navigation it exposes, the viewModel
 * variable, and static factories that inflate activity_tool_main or wrap a view inflated from it.
 * MainActivity builds on viewPager and navView, adding one menu item per config tab and moving the
 * pager when an item is picked. Binding succeeds only for a root whose tag DataBinderMapperImpl
 * recognises.
 */
package com.garrilix.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.splash.R;

/**
 * Base binding for R.layout.activity_tool_main; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ActivityToolMainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.garrilix.splash.widget.MaxBottomNavigationView navView;

  /**
   * Set through the subclass's setViewModel; MainActivity passes its own view model.
   */
  @Bindable
  protected com.garrilix.splash.viewmodel.MainViewModel mViewModel;

  protected ActivityToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager, com.garrilix.splash.widget.MaxBottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable com.garrilix.splash.viewmodel.MainViewModel viewModel);

  @Nullable
  public com.garrilix.splash.viewmodel.MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, through the module mapper, returns the Impl for its
    // root tag.
    return ViewDataBinding.<ActivityToolMainBinding>inflateInternal(inflater, R.layout.activity_tool_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolMainBinding>inflateInternal(inflater, R.layout.activity_tool_main, null, false, component);
  }

  public static ActivityToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityToolMainBindingImpl for this layout's tag.
    return (ActivityToolMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_tool_main);
  }
}
