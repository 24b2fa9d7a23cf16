/*
 * Declares the typed binding for the settings layout. It exposes the options container and the
 * reminder switch, holds a UserMeSettingModel and a SettingFragment as bindable variables, and
 * offers static factories to inflate or bind the layout. The concrete subclass supplies the
 * setters and wires taps to the fragment.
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
 * Base binding for R.layout.fragment_setting; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Container taken from bindings slot 4 by the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout optionLayout;

  /**
   * Switch whose taps the subclass forwards to saveReminderSetting, taken from slot 3.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchReminder;

  @Bindable
  protected com.garrilix.common.destroy.UserMeSettingModel mVm;

  /**
   * Unlike the other bindings here, the handler is the fragment class itself rather than a nested
   * handler type.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.SettingFragment mClick;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout optionLayout,
      androidx.appcompat.widget.SwitchCompat switchReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout = optionLayout;
    this.switchReminder = switchReminder;
  }

  public abstract void setVm(@Nullable com.garrilix.common.destroy.UserMeSettingModel vm);

  @Nullable
  public com.garrilix.common.destroy.UserMeSettingModel getVm() {
    return mVm;
  }

  /**
   * Implementations mark the binding dirty and schedule a rebind instead of updating views in this
   * call.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.SettingFragment click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.SettingFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the layout without a parent; the caller attaches the root.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for fragment_setting; a view from another layout makes the cast
    // fail.
    return (FragmentSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_setting);
  }
}
