/*
 * Gives typed access to the web page layout. The static inflate and bind methods build the binding
 * through ViewDataBinding, and the constructor stores the located views as final fields. The three
 * bindable variables (error message, retry target, title bar alpha) are read here, while their
 * setters are left abstract for the subclass.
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
 * Base binding for R.layout.activity_web (the web page: status bar and title bar includes, the web
 * view, its progress bar and an error message with a retry button); the Impl subclass locates the
 * views in the inflated tree and passes them to the constructor.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout flTranslucent;

  @NonNull
  public final LayoutStatusBarBinding includeStatusBar;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final com.garrilix.common.webview.JLWebView webView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Backing values for the three bindable variables. This class only reads them in the getters, so
   * each stays null until the subclass's setter writes it.
   */
  @Bindable
  protected java.lang.String mErrorMessage;

  @Bindable
  protected com.garrilix.common.network.RetryableView mRetryableView;

  @Bindable
  protected java.lang.Boolean mTitleBarAlpha;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
   * from it. The six views must already be resolved, since they are stored as final fields and
   * never looked up again here.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentLayout, android.widget.LinearLayout flTranslucent, LayoutStatusBarBinding includeStatusBar, LayoutTitleBarBinding includeTitleBar, com.garrilix.common.webview.JLWebView webView, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.flTranslucent = flTranslucent;
    this.includeStatusBar = includeStatusBar;
    this.includeTitleBar = includeTitleBar;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  public abstract void setErrorMessage(@Nullable java.lang.String errorMessage);

  @Nullable
  public java.lang.String getErrorMessage() {
    return mErrorMessage;
  }

  public abstract void setRetryableView(@Nullable com.garrilix.common.network.RetryableView retryableView);

  @Nullable
  public com.garrilix.common.network.RetryableView getRetryableView() {
    return mRetryableView;
  }

  public abstract void setTitleBarAlpha(@Nullable java.lang.Boolean titleBarAlpha);

  @Nullable
  public java.lang.Boolean getTitleBarAlpha() {
    return mTitleBarAlpha;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web under root, attaching it only when attachToRoot is true; when
    // not attached, root can still supply layout parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_web layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityWebBinding) ViewDataBinding.bind(component, view, R.layout.activity_web);
  }
}
