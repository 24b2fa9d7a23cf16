/*
 * Holds no view fields, only the bindable flag variable with an abstract setter and a getter, plus
 * inflate and bind helpers keyed to dialog_make_payment. The constructor passes its arguments
 * straight to ViewDataBinding, so the subclass must supply setFlag and all rebind logic.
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
 * Base binding for R.layout.dialog_make_payment; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogMakePaymentBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it reads null until setFlag runs; callers that unbox getFlag need a null
   * check.
   */
  @Bindable
  protected java.lang.Boolean mFlag;

  protected DialogMakePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFlag(@Nullable java.lang.Boolean flag);

  @Nullable
  public java.lang.Boolean getFlag() {
    return mFlag;
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set there applies to dialogs
    // inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and no container supplies its
    // layout params.
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, null, false, component);
  }

  public static DialogMakePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by the layout id, so the view must be this layout's root for
    // the cast to hold.
    return (DialogMakePaymentBinding) ViewDataBinding.bind(component, view, R.layout.dialog_make_payment);
  }
}
