/*
 * Abstract binding for fragment_tool_main that exposes its MagicIndicator and ViewPager2 as public
 * final fields, plus one bindable variable typed as ToolMainViewModel. Callers get an instance
 * from the inflate overloads, which inflate the resource, or from bind, which wraps an existing
 * root. The concrete subclass fills both view fields from its mapped views and implements
 * setViewModel.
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
 * Base binding for R.layout.fragment_tool_main; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentToolMainBinding extends ViewDataBinding {
  /**
   * Non-null by contract: the subclass passes the view it mapped from the magic_indicator id.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * Mapped from the vp_news id. Like the indicator, it is assigned once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpNews;

  /**
   * Unlike the plain Object variables of the other tool bindings, this one is typed, so a value of
   * the wrong type fails at the setter's cast.
   */
  @Bindable
  protected com.brivalio.v.show.tool.viewmodel.ToolMainViewModel mViewModel;

  protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.viewpager2.widget.ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.tool.viewmodel.ToolMainViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.tool.viewmodel.ToolMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than the View; the inflated root is available from getRoot.
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, root layout attributes are not resolved against a parent and
    // nothing is attached.
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, null, false, component);
  }

  public static FragmentToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolMainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool_main);
  }
}
