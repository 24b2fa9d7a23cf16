/*
 * Abstract base for the default page layout. It holds the four views its subclass finds in the
 * inflated tree and the two bindable variables. The setters are abstract so the subclass can mark
 * its dirty bits and request a rebind, while the getters just return the stored fields. The static
 * inflate and bind overloads all end in the ViewDataBinding helpers with
 * R.layout.layout_default_page, and the shorter forms supply the default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Base binding for R.layout.layout_default_page: the loading/error view of a page. pageData gives the
 * status and message; pageStatus (BR callback) retries from the error view.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  /**
   * Holds the message and retry views; the subclass shows it only for the ERROR status.
   */
  @NonNull
  public final android.widget.LinearLayout llPageError;

  @NonNull
  public final android.widget.ProgressBar pbPageLoading;

  @NonNull
  public final android.widget.TextView tvPageMessage;

  @NonNull
  public final android.widget.TextView tvPageRetry;

  /**
   * A null value, or one whose status is SUCCESS, hides the whole page.
   */
  @Bindable
  protected com.garrilix.common.network.PageData mPageData;

  /**
   * Read when the retry view is clicked, so replacing it takes effect at the next click without a
   * rebind.
   */
  @Bindable
  protected com.garrilix.common.network.RetryableView mPageStatus;

  /**
   * The view fields are final and set once here.
   */
  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llPageError,
      android.widget.ProgressBar pbPageLoading,
      android.widget.TextView tvPageMessage,
      android.widget.TextView tvPageRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPageError = llPageError;
    this.pbPageLoading = pbPageLoading;
    this.tvPageMessage = tvPageMessage;
    this.tvPageRetry = tvPageRetry;
  }

  public abstract void setPageData(@Nullable com.garrilix.common.network.PageData pageData);

  @Nullable
  public com.garrilix.common.network.PageData getPageData() {
    return mPageData;
  }

  public abstract void setPageStatus(@Nullable com.garrilix.common.network.RetryableView pageStatus);

  @Nullable
  public com.garrilix.common.network.RetryableView getPageStatus() {
    return mPageStatus;
  }

  /**
   * attachToRoot true also adds the inflated root to root.
   */
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from layout_default_page.
   */
  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding) ViewDataBinding.bind(component, view, R.layout.layout_default_page);
  }
}
