/*
 * Holds typed references to the title and description text views of the drama detail bottom
 * layout, with no bindable variables. Instances come from the static inflate or bind methods,
 * which hand this layout's resource id to ViewDataBinding. The concrete subclass resolves the two
 * views and passes them to the constructor.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

/**
 * Base binding for R.layout.drama_detail_bottom; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DramaDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The description view comes first in this parameter list, so the subclass passes slot 2 before
   * slot 1.
   */
  protected DramaDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When root is null, there is nothing to attach to and
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DramaDetailBottomBinding>inflateInternal(inflater, R.layout.drama_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<DramaDetailBottomBinding>inflateInternal(inflater, R.layout.drama_detail_bottom, null, false, component);
  }

  public static DramaDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DramaDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the result is cast to this binding type.
    return (DramaDetailBottomBinding) ViewDataBinding.bind(component, view, R.layout.drama_detail_bottom);
  }
}
