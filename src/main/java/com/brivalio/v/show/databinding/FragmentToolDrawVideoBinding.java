/*
 * Abstract binding for the fragment_tool_draw_video layout that holds two untyped bindable
 * variables, click and viewModel. Its static factories either inflate the layout resource through
 * ViewDataBinding.inflateInternal or wrap an already inflated root through ViewDataBinding.bind.
 * The concrete subclass supplies the setters, which record each change and schedule a rebind.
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
 * Base binding for R.layout.fragment_tool_draw_video; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentToolDrawVideoBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setClick, which also marks it dirty and schedules a rebind; getClick
   * returns it as stored.
   */
  @Bindable
  protected java.lang.Object mClick;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The local field count is the number of observable fields the binding tracks; the subclass
   * passes 0.
   */
  protected FragmentToolDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot true the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_tool_draw_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolDrawVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the layout's root without a parent's layout parameters and
    // leaves it unattached.
    return ViewDataBinding.<FragmentToolDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_tool_draw_video, null, false, component);
  }

  public static FragmentToolDrawVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolDrawVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_tool_draw_video tree.
    return (FragmentToolDrawVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool_draw_video);
  }
}
