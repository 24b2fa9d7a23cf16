/*
 * Typed handles and factories for the layout fragment_dpdrama_history, which exposes a title bar,
 * a refresh container and a list. The layout declares no variables, so the class holds only the
 * three view references, set once by the constructor from views the subclass finds. Each factory
 * either inflates the layout or attaches to an existing view through the data binding library.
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
 * Base binding for R.layout.fragment_dpdrama_history; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentDpdramaHistoryBinding extends ViewDataBinding {
  /**
   * Final references fixed at construction; the NonNull marks mean the subclass must find all
   * three views in the tree.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * _localFieldCount goes to the base class; the subclass passes 0 because it observes nothing.
   */
  protected FragmentDpdramaHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      com.hjq.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it matches calling the deprecated overload with
    // DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaHistoryBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentDpdramaHistoryBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_history, null, false, component);
  }

  public static FragmentDpdramaHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view and casts the library's result to this layout's binding
    // type.
    return (FragmentDpdramaHistoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dpdrama_history);
  }
}
