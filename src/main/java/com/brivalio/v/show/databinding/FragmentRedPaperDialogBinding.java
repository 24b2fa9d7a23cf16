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
 * Base binding for R.layout.fragment_red_paper_dialog; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentRedPaperDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  @Bindable
  protected java.lang.Object mClick;

  @Bindable
  protected java.lang.Object mVm;

  protected FragmentRedPaperDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRedPaper = rvRedPaper;
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable java.lang.Object vm);

  @Nullable
  public java.lang.Object getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, null, false, component);
  }

  public static FragmentRedPaperDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPaperDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedPaperDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_red_paper_dialog);
  }
}
