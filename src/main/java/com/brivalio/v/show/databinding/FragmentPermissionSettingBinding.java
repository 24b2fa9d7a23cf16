/*
 * Binds the fragment_permission_setting layout and exposes its status-bar frame, title bar and
 * list as public final fields. The concrete subclass looks up the three views by id and passes
 * them to the protected constructor, which stores them. Static inflate and bind methods either
 * create the views or wrap an existing tree. There are no bindable variables, so callers configure
 * the views directly.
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
 * Base binding for R.layout.fragment_permission_setting; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentPermissionSettingBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once in the constructor and not null afterwards.
   */
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * The view parameters follow the order the fields are declared in; the subclass takes them from
   * slots 1, 3 and 2 in turn.
   */
  protected FragmentPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.hjq.bar.TitleBar titleBar) {
    // The super call comes first, and then the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_permission_setting and returns the binding the
    // library builds for that layout.
    return ViewDataBinding.<FragmentPermissionSettingBinding>inflateInternal(inflater, R.layout.fragment_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, without layout params from a
    // container.
    return ViewDataBinding.<FragmentPermissionSettingBinding>inflateInternal(inflater, R.layout.fragment_permission_setting, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout.
   */
  public static FragmentPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPermissionSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_permission_setting);
  }
}
