/*
 * Declares the binding for dialog_unlock_drama: an ad FrameLayout and three TextViews as final
 * fields, plus bindable ClickHandler and Boolean showAd variables. The Impl passes the views to
 * the constructor and implements both abstract setters; the getters return the stored fields. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, filling in DataBindingUtil.getDefaultComponent() when
 * no component is given.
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
 * Base binding for R.layout.dialog_unlock_drama; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogUnlockDramaBinding extends ViewDataBinding {
  /**
   * Container whose visibility the Impl derives from showAd.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Unlock button; the Impl sets its listener to call the handler's onUnlockClick.
   */
  @NonNull
  public final android.widget.TextView btnUnlock;

  /**
   * No variable writes to tvTip or tvUnlockCount, so callers set their text directly.
   */
  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvUnlockCount;

  /**
   * Read at click time by the Impl's listeners, so a replacement takes effect without rebinding
   * them.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler mClickHandler;

  /**
   * Boxed Boolean: null and false both hide adContainer in the Impl, and only true shows it.
   */
  @Bindable
  protected java.lang.Boolean mShowAd;

  /**
   * Views arrive in field order, cast by the Impl from slots 5, 4, 3 and 2.
   */
  protected DialogUnlockDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnUnlock,
      android.widget.TextView tvTip,
      android.widget.TextView tvUnlockCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnUnlock = btnUnlock;
    this.tvTip = tvTip;
    this.tvUnlockCount = tvUnlockCount;
  }

  /**
   * Also reachable through setVariable with BR.clickHandler.
   */
  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.DramaUnlockDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Also reachable through setVariable with BR.showAd, which casts the argument to Boolean.
   */
  public abstract void setShowAd(@Nullable java.lang.Boolean showAd);

  @Nullable
  public java.lang.Boolean getShowAd() {
    return mShowAd;
  }

  /**
   * The parent supplies layout params; with attachToRoot false the view is not added to it.
   */
  @NonNull
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockDramaBinding>inflateInternal(inflater, R.layout.dialog_unlock_drama, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockDramaBinding>inflateInternal(inflater, R.layout.dialog_unlock_drama, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated.
   */
  public static DialogUnlockDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockDramaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnlockDramaBinding) ViewDataBinding.bind(component, view, R.layout.dialog_unlock_drama);
  }
}
