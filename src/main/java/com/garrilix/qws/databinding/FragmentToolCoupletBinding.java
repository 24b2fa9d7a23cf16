/*
 * Exposes the views of the fragment_tool_couplet layout as final fields and declares setters for
 * its page data, controller and page status variables, which a concrete subclass implements.
 * Instances come from inflate, which inflates R.layout.fragment_tool_couplet, or from bind on a
 * view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The setters store into the protected @Bindable fields,
 * which the subclass reads when it binds.
 */
package com.garrilix.qws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.PageData;
import com.garrilix.common.network.RetryableView;
import com.garrilix.qws.R;
import com.garrilix.qws.ui.fragment.ToolCoupletFragment;

public abstract class FragmentToolCoupletBinding extends ViewDataBinding {
  /**
   * Parent of the included default page layout; it sits at slot 1 of the subclass's bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Binding of the included default page; the subclass drives it with the page data and page
   * status.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final NestedScrollView nslCouplet;

  /**
   * In the subclass, clicking this view calls the controller's changeOne.
   */
  @NonNull
  public final ShapeTextView stvFirstCouplet;

  /**
   * In the subclass, clicking this view calls the controller's copyWords.
   */
  @NonNull
  public final ShapeTextView stvSecondCouplet;

  @NonNull
  public final AppCompatTextView tvFirstCouplet;

  @NonNull
  public final AppCompatTextView tvSecondCouplet;

  /**
   * These fields hold the values last passed to the setters, and the subclass reads them when
   * bindings execute.
   */
  @Bindable
  protected PageData mPageData;

  @Bindable
  protected ToolCoupletFragment.Controller mController;

  @Bindable
  protected RetryableView mPageStatus;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array.
   * _localFieldCount is 1 there, for the single included binding.
   */
  protected FragmentToolCoupletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCouplet, ConstraintLayout clRoot, FrameLayout flStatusBar,
      LayoutDefaultPageBinding layoutDefaultPage, NestedScrollView nslCouplet,
      ShapeTextView stvFirstCouplet, ShapeTextView stvSecondCouplet,
      AppCompatTextView tvFirstCouplet, AppCompatTextView tvSecondCouplet,
      AppCompatTextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.nslCouplet = nslCouplet;
    this.stvFirstCouplet = stvFirstCouplet;
    this.stvSecondCouplet = stvSecondCouplet;
    this.tvFirstCouplet = tvFirstCouplet;
    this.tvSecondCouplet = tvSecondCouplet;
  }

  /**
   * Implemented in the subclass, where each setter accepts null, sets one dirty bit and schedules
   * a rebind.
   */
  public abstract void setPageData(@Nullable PageData pageData);

  public abstract void setController(@Nullable ToolCoupletFragment.Controller controller);

  public abstract void setPageStatus(@Nullable RetryableView pageStatus);

  /**
   * With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static FragmentToolCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding attached to its
    // root view.
    return ViewDataBinding.<FragmentToolCoupletBinding>inflateInternal(inflater, R.layout.fragment_tool_couplet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached to any container.
   */
  @NonNull
  public static FragmentToolCoupletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolCoupletBinding>inflateInternal(inflater, R.layout.fragment_tool_couplet, null, false, component);
  }

  /**
   * The cast in the other overload assumes that the view was inflated from fragment_tool_couplet.
   */
  public static FragmentToolCoupletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolCoupletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolCoupletBinding)bind(component, view, R.layout.fragment_tool_couplet);
  }
}
