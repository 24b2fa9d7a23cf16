/*
 * Declares the typed view and variable handles for the clock-in screen's layout, plus the static
 * factories that create them. The factories either inflate the layout resource or attach to an
 * already inflated view. Both routes end in the data binding library, which builds the concrete
 * subclass and hands it the five located views. Callers then set the click proxy and the view
 * model through the abstract setters, whose implementations store the values in the two protected
 * fields that the getters read back.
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
 * Base binding for R.layout.fragment_clock_in; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentClockInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnClockIn;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClockIn;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat swRemind;

  /**
   * Holder of click callbacks, written by the subclass's setClick and read by the listeners it
   * installs, so it may be null until a caller sets it.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.ClockInFragment.ProxyClick mClick;

  /**
   * Source of the LiveData values shown on screen; null until setViewModel runs.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.ClockInViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve; the subclass passes
   * 5, one for each LiveData it watches.
   */
  protected FragmentClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnClockIn,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvClockIn,
      androidx.appcompat.widget.SwitchCompat swRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnClockIn = btnClockIn;
    this.refreshLayout = refreshLayout;
    this.rvClockIn = rvClockIn;
    this.swRemind = swRemind;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * at once.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.ClockInFragment.ProxyClick click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.ClockInFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.ClockInViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.ClockInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters; with true, the inflated
   * tree is added to it, following LayoutInflater rules.
   */
  @NonNull
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because it takes an explicit binding component; the plain overloads pass
    // DataBindingUtil's default instead.
    return ViewDataBinding.<FragmentClockInBinding>inflateInternal(inflater, R.layout.fragment_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentClockInBinding>inflateInternal(inflater, R.layout.fragment_clock_in, null, false, component);
  }

  public static FragmentClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_clock_in instead of inflating anew, and
    // casts the library's result to this type.
    return (FragmentClockInBinding) ViewDataBinding.bind(component, view, R.layout.fragment_clock_in);
  }
}
