/*
 * Exposes the views of the unlock-success dialog layout as typed final fields and holds the
 * click-handler variable that the layout's listeners call into. Callers get an instance through
 * the static inflate or bind methods, which hand this layout's resource id to ViewDataBinding. The
 * concrete subclass then passes the resolved views to the constructor and implements
 * setClickHandler. The handler sits in a protected field so the subclass's listeners can read it
 * at click time. getClickHandler returns whatever was last set, or null before any call.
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
 * Base binding for R.layout.dialog_unlock_success; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogUnlockSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView goldText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final android.widget.TextView unlockCountText;

  @NonNull
  public final android.widget.TextView ybText;

  /**
   * Read by the subclass's click listeners each time a view is tapped, so a new handler takes
   * effect without rebinding the listeners. While it is null, taps do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler mClickHandler;

  /**
   * Each view argument must already be resolved from the inflated tree. The fields are final, so
   * they cannot be swapped after construction.
   */
  protected DialogUnlockSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmButton,
      android.widget.TextView descText,
      android.widget.TextView goldText,
      android.widget.ProgressBar progressBar,
      android.widget.TextView progressText,
      android.widget.TextView unlockCountText,
      android.widget.TextView ybText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.goldText = goldText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.unlockCountText = unlockCountText;
    this.ybText = ybText;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.DramaUnlockSuccessDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockSuccessBinding>inflateInternal(inflater, R.layout.dialog_unlock_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogUnlockSuccessBinding>inflateInternal(inflater, R.layout.dialog_unlock_success, null, false, component);
  }

  public static DialogUnlockSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast relies on the layout id mapping to
    // this binding type.
    return (DialogUnlockSuccessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_unlock_success);
  }
}
