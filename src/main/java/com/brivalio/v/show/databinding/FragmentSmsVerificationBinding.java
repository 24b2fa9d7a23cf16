/*
 * Declares the typed binding for the SMS verification layout. It exposes the code and phone
 * inputs, a TitleBar and the send-code text, holds a ClickProxy handler and an
 * SMSVerificationViewModel as bindable variables, and provides inflate and bind factories. The
 * concrete subclass implements the setters and forwards taps to the handler.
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
 * Base binding for R.layout.fragment_sms_verification; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
  /**
   * Input for the received code, taken from bindings slot 2.
   */
  @NonNull
  public final android.widget.EditText etCode;

  /**
   * Phone number input, taken from slot 3; the subclass binds nothing into it, so callers read it
   * directly.
   */
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * Tapping it calls ClickProxy.onSendCode in the subclass.
   */
  @NonNull
  public final android.widget.TextView tvSendCode;

  /**
   * Handler read at tap time by the subclass's listeners.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.SMSVerificationFragment.ClickProxy mClick;

  @Bindable
  protected com.brivalio.v.show.viewmodel.SMSVerificationViewModel mVm;

  /**
   * _localFieldCount is 0 in the subclass, which observes no fields.
   */
  protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.EditText etPhone,
      com.hjq.bar.TitleBar titleBar,
      android.widget.TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Implemented to store the handler, set a dirty bit and schedule a rebind.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.SMSVerificationFragment.ClickProxy click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.SMSVerificationFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.SMSVerificationViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.SMSVerificationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sms_verification and builds the binding type registered
    // for it.
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller must place the root view.
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, null, false, component);
  }

  public static FragmentSmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // A view not inflated from fragment_sms_verification makes this cast fail.
    return (FragmentSmsVerificationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sms_verification);
  }
}
