/*
 * Gives typed access to the tool_fragment_brush_idiom layout. It exposes two views, flTranslucent
 * and btnStart, and two bindable variables: a ToolBrushIdiomFragment.NavigationHandler and a
 * ToolBrushIdiomViewModel. The constructor receives views already found in the inflated tree. The
 * variable setters are abstract, so the subclass stores each value, marks it dirty and schedules a
 * rebind, while the getters here only read the protected fields. Inflate and bind overloads
 * without a component delegate to the deprecated forms with DataBindingUtil's default component.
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
 * Base binding for R.layout.tool_fragment_brush_idiom; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ToolFragmentBrushIdiomBinding extends ViewDataBinding {
  /**
   * Final and non-null; assigned once in the constructor from the view found in the tree.
   */
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.TextView btnStart;

  @Bindable
  protected com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment.NavigationHandler mNavigationHandler;

  /**
   * Null until setViewModel is called; exposed only through getViewModel.
   */
  @Bindable
  protected com.garrilix.qws.viewmodel.ToolBrushIdiomViewModel mViewModel;

  /**
   * _localFieldCount is 0 from ToolFragmentBrushIdiomBindingImpl, because neither variable is
   * observed field by field.
   */
  protected ToolFragmentBrushIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, android.widget.TextView btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.btnStart = btnStart;
  }

  /**
   * The implementation stores the handler, sets its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setNavigationHandler(@Nullable com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment.NavigationHandler navigationHandler);

  @Nullable
  public com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment.NavigationHandler getNavigationHandler() {
    return mNavigationHandler;
  }

  public abstract void setViewModel(@Nullable com.garrilix.qws.viewmodel.ToolBrushIdiomViewModel viewModel);

  @Nullable
  public com.garrilix.qws.viewmodel.ToolBrushIdiomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentBrushIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBrushIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tool_fragment_brush_idiom and returns its binding;
    // attachToRoot true adds the new tree to root.
    return ViewDataBinding.<ToolFragmentBrushIdiomBinding>inflateInternal(inflater, R.layout.tool_fragment_brush_idiom, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentBrushIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBrushIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, with layout params not
    // resolved against any parent.
    return ViewDataBinding.<ToolFragmentBrushIdiomBinding>inflateInternal(inflater, R.layout.tool_fragment_brush_idiom, null, false, component);
  }

  public static ToolFragmentBrushIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBrushIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tool_fragment_brush_idiom tree.
    return (ToolFragmentBrushIdiomBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_brush_idiom);
  }
}
