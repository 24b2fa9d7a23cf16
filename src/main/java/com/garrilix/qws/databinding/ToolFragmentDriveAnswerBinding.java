/*
 * Gives typed access to the six views of the tool_fragment_drive_answer layout: a TitleBar, a
 * LinearLayout, two TextViews, a ProgressBar and a ViewPager2. It declares no variables, so
 * callers set view state directly through these final fields. Inflate overloads build a new tree
 * and bind overloads wrap an existing one. The forms without a component pass DataBindingUtil's
 * default to the deprecated ones.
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
 * Base binding for R.layout.tool_fragment_drive_answer; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ToolFragmentDriveAnswerBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.LinearLayout layoutProgress;

  @NonNull
  public final android.widget.TextView tvProgressText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters must follow the field order. tvProgressText and tvTime are both TextViews, so
   * swapping them would compile and bind each field to the other view.
   */
  protected ToolFragmentDriveAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, android.widget.LinearLayout layoutProgress, android.widget.TextView tvProgressText, android.widget.ProgressBar progressBar, android.widget.TextView tvTime, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.layoutProgress = layoutProgress;
    this.tvProgressText = tvProgressText;
    this.progressBar = progressBar;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ToolFragmentDriveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDriveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tool_fragment_drive_answer and returns its binding;
    // attachToRoot true adds the new tree to root.
    return ViewDataBinding.<ToolFragmentDriveAnswerBinding>inflateInternal(inflater, R.layout.tool_fragment_drive_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentDriveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDriveAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, with layout params not
    // resolved against any parent.
    return ViewDataBinding.<ToolFragmentDriveAnswerBinding>inflateInternal(inflater, R.layout.tool_fragment_drive_answer, null, false, component);
  }

  public static ToolFragmentDriveAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDriveAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tool_fragment_drive_answer tree.
    return (ToolFragmentDriveAnswerBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_drive_answer);
  }
}
