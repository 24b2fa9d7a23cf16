/*
 * Exposes the about-us fragment layout's version text view and holds two bindable variables: a
 * settings model and the fragment itself as the click target. Instances are created through the
 * static inflate or bind methods, which give ViewDataBinding this layout's resource id. The
 * concrete subclass supplies the view and implements both setters. Each getter returns the last
 * value set, or null before any call.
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
 * Base binding for R.layout.fragment_about_us; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvVersion;

  @Bindable
  protected com.garrilix.common.destroy.UserMeSettingModel mVm;

  /**
   * The subclass's click listener calls finishActivity on this object when tapped, and does
   * nothing while it is null.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.AboutUsFragment mClick;

  /**
   * Only tvVersion is exposed as a field; the root and the other text view stay private to the
   * subclass.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  public abstract void setVm(@Nullable com.garrilix.common.destroy.UserMeSettingModel vm);

  @Nullable
  public com.garrilix.common.destroy.UserMeSettingModel getVm() {
    return mVm;
  }

  /**
   * Implementations flag the change and request a rebind; the installed listener itself is not
   * replaced.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.AboutUsFragment click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.AboutUsFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads accept a custom component, which the non-deprecated overloads
   * replace with the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about_us);
  }
}
