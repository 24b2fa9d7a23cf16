/*
 * Gives typed access to the tool_fragment_driving_test layout: a LinearLayout, a TextView, a
 * MagicIndicator and a ViewPager. It also declares one bindable variable named viewModel, whose
 * type is ToolDrivingTestFragment itself rather than a ViewModel class. The subclass constructor
 * hands in the views; the variable's setter is abstract and the getter returns the stored field.
 * The component-less inflate and bind overloads delegate to the deprecated forms with
 * DataBindingUtil's default component.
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
 * Base binding for R.layout.tool_fragment_driving_test; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ToolFragmentDrivingTestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout selectorView;

  @NonNull
  public final android.widget.TextView driveTypeText;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Null until setViewModel runs. It holds the fragment, so the binding keeps a reference to that
   * fragment for as long as the binding itself is reachable.
   */
  @Bindable
  protected com.garrilix.qws.ui.fragment.ToolDrivingTestFragment mViewModel;

  /**
   * The views arrive already cast, in the same order as the fields they are assigned to.
   */
  protected ToolFragmentDrivingTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout selectorView, android.widget.TextView driveTypeText, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorView = selectorView;
    this.driveTypeText = driveTypeText;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * ToolFragmentDrivingTestBindingImpl stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.garrilix.qws.ui.fragment.ToolDrivingTestFragment viewModel);

  @Nullable
  public com.garrilix.qws.ui.fragment.ToolDrivingTestFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentDrivingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDrivingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDrivingTestBinding>inflateInternal(inflater, R.layout.tool_fragment_driving_test, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentDrivingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDrivingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, with layout params not
    // resolved against any parent.
    return ViewDataBinding.<ToolFragmentDrivingTestBinding>inflateInternal(inflater, R.layout.tool_fragment_driving_test, null, false, component);
  }

  public static ToolFragmentDrivingTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDrivingTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tool_fragment_driving_test tree.
    return (ToolFragmentDrivingTestBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_driving_test);
  }
}
