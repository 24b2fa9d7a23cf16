/*
 * Gives callers typed access to the red-packet dialog's views and its click handler. The five view
 * fields are fixed at construction. The handler field is filled by the subclass's setClickHandler
 * and read when clicks arrive. The static inflate overloads create the layout with or without a
 * parent, and bind wraps a view tree that is already inflated. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.garrilix.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.splash.R;

/**
 * Base binding for R.layout.dialog_new_user_red_packet; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogNewUserRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moneyTv;

  @NonNull
  public final android.widget.ImageView takeIv;

  @NonNull
  public final android.widget.TextView autoTakeTv;

  @NonNull
  public final android.widget.TextView downTimeTv;

  @NonNull
  public final android.widget.ImageView closeIv;

  /**
   * Protected so that the subclass's click listeners can read it at click time; it is null until
   * setClickHandler runs.
   */
  @Bindable
  protected com.garrilix.splash.dialog.NewUserRedPacketDialog.ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Each view arrives
   * already cast, and the fields are final, so a binding never points at other views.
   */
  protected DialogNewUserRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView moneyTv, android.widget.ImageView takeIv, android.widget.TextView autoTakeTv, android.widget.TextView downTimeTv, android.widget.ImageView closeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTv = moneyTv;
    this.takeIv = takeIv;
    this.autoTakeTv = autoTakeTv;
    this.downTimeTv = downTimeTv;
    this.closeIv = closeIv;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.splash.dialog.NewUserRedPacketDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.splash.dialog.NewUserRedPacketDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserRedPacketBinding>inflateInternal(inflater, R.layout.dialog_new_user_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's own layout_ attributes are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<DialogNewUserRedPacketBinding>inflateInternal(inflater, R.layout.dialog_new_user_red_packet, null, false, component);
  }

  public static DialogNewUserRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a tree that is already inflated and casts the result to this type.
    return (DialogNewUserRedPacketBinding) ViewDataBinding.bind(component, view, R.layout.dialog_new_user_red_packet);
  }
}
