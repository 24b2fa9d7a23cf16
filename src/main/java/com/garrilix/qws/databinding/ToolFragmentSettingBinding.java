/*
 * Declares the settings screen binding: final references to the title bar and the titled rows, the
 * viewModel variable, and static factories that either inflate tool_fragment_setting or wrap a
 * view already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind
 * with this layout id, and the non-deprecated ones pass DataBindingUtil's default component.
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
 * Base binding for R.layout.tool_fragment_setting; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ToolFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final com.hjq.bar.TitleBar TitleBar;

  @NonNull
  public final android.widget.TextView tvTitleClearCache;

  @NonNull
  public final android.widget.TextView tvTitleDestroyAccount;

  @NonNull
  public final android.widget.TextView tvTitleRecallAuth;

  /**
   * Read through getViewModel; ToolFragmentSettingBindingImpl.setViewModel writes it and schedules
   * the rebind.
   */
  @Bindable
  protected com.garrilix.qws.viewmodel.ToolSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * ToolFragmentSettingBindingImpl passes 1, for totalCache.
   */
  protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, com.hjq.bar.TitleBar TitleBar, android.widget.TextView tvTitleClearCache, android.widget.TextView tvTitleDestroyAccount, android.widget.TextView tvTitleRecallAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.TitleBar = TitleBar;
    this.tvTitleClearCache = tvTitleClearCache;
    this.tvTitleDestroyAccount = tvTitleDestroyAccount;
    this.tvTitleRecallAuth = tvTitleRecallAuth;
  }

  public abstract void setViewModel(@Nullable com.garrilix.qws.viewmodel.ToolSettingViewModel viewModel);

  @Nullable
  public com.garrilix.qws.viewmodel.ToolSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root, and
    // the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root is inflated without parent layout parameters and is
    // not attached.
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, null, false, component);
  }

  /**
   * view must be the root of an inflated tool_fragment_setting; bind maps its existing tree
   * instead of inflating a new one.
   */
  public static ToolFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentSettingBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_setting);
  }
}
