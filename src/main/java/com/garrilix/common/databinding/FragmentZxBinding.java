/*
 * Abstract binding for the fragment_zx layout, exposing its back button, two text buttons and web
 * view. It also holds a bindable ZXFragment reference that the subclass reads when those buttons
 * are clicked. Variables reach the subclass through setFragment and setUserMeSettingModel.
 * Instances come from the static bind and inflate factories, whose default-component overloads
 * delegate to the deprecated ones that take a component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.common.webview.JLWebView;

public abstract class FragmentZxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final JLWebView webView;

  /**
   * Stays null until setFragment is called; the subclass checks it for null on each click.
   */
  @Bindable
  protected ZXFragment mFragment;

  /**
   * Parameter order differs from field order: logoutTv comes first and backIv second, so the
   * subclass must pass its slots to match.
   */
  protected FragmentZxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutTv, ImageView backIv, TextView confirmTv, TextView title, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutTv = logoutTv;
    this.backIv = backIv;
    this.confirmTv = confirmTv;
    this.webView = webView;
  }

  /**
   * Implemented by the subclass, which stores the fragment and schedules a rebind.
   */
  public abstract void setFragment(@Nullable ZXFragment fragment);

  public abstract void setUserMeSettingModel(@Nullable UserMeSettingModel userMeSettingModel);

  public static FragmentZxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for R.layout.fragment_zx.
    return (FragmentZxBinding)bind(component, view, R.layout.fragment_zx);
  }

  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentZxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (FragmentZxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zx, null, false, component);
  }
}
