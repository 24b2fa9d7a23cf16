/*
 * Gives typed entry points for the layout_tool_title layout. Inflate overloads build a new view
 * tree together with its binding, and bind overloads attach a binding to a tree that is already
 * inflated. The class exposes no views or variables of its own, so callers reach the layout
 * through getRoot(). The overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated counterparts, which do the work.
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
 * Base binding for R.layout.layout_tool_title; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class LayoutToolTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LayoutToolTitleBindingImpl passes 0.
   */
  protected LayoutToolTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_tool_title and returns its binding; attachToRoot
    // true adds the new tree to root.
    return ViewDataBinding.<LayoutToolTitleBinding>inflateInternal(inflater, R.layout.layout_tool_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the new root is not added to any ViewGroup, and
    // its layout params are not resolved against a parent.
    return ViewDataBinding.<LayoutToolTitleBinding>inflateInternal(inflater, R.layout.layout_tool_title, null, false, component);
  }

  public static LayoutToolTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_tool_title tree.
    return (LayoutToolTitleBinding) ViewDataBinding.bind(component, view, R.layout.layout_tool_title);
  }
}
