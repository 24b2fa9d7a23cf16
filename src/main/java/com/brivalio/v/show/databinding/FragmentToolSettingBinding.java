/*
 * Abstract binding for fragment_tool_setting that publishes the reminder switch and the to_main
 * layout as fields and holds two untyped bindable variables, viewModel and click. The concrete
 * subclass implements both setters and installs click listeners that forward to whichever click
 * object is current. The static inflate and bind overloads create or attach the binding for this
 * layout resource.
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
 * Base binding for R.layout.fragment_tool_setting; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentToolSettingBinding extends ViewDataBinding {
  /**
   * The subclass installs a click listener on this switch that forwards to the click variable.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat reminderSwitch;

  /**
   * Exposed for callers; the subclass attaches no listener to it.
   */
  @NonNull
  public final android.widget.LinearLayout toMainLayout;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The subclass's listeners read this field at click time, so replacing it changes what later
   * clicks reach.
   */
  @Bindable
  protected java.lang.Object mClick;

  protected FragmentToolSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat reminderSwitch,
      android.widget.LinearLayout toMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderSwitch = reminderSwitch;
    this.toMainLayout = toMainLayout;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolSettingBinding>inflateInternal(inflater, R.layout.fragment_tool_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller adds getRoot to a container itself.
    return ViewDataBinding.<FragmentToolSettingBinding>inflateInternal(inflater, R.layout.fragment_tool_setting, null, false, component);
  }

  public static FragmentToolSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_tool_setting tree.
    return (FragmentToolSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool_setting);
  }
}
