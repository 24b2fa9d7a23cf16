/*
 * Gives typed access to the tool_fragment_idiom_answer layout. It exposes thirteen views: five
 * TextViews, three RecyclerViews, two LinearLayouts, two ImageViews and a FrameLayout. It also
 * declares two bindable variables: a ToolIdiomAnswerFragment.ClickHandler named click and a
 * ToolIdiomAnswerViewModel named vm. The constructor only copies the views it is given into final
 * fields; how the variables reach the views is up to the subclass that implements setClick and
 * setVm. Inflate overloads create a fresh tree, bind overloads attach to an existing one, and the
 * component-less forms delegate with DataBindingUtil's default component.
 */
package com.garrilix.qws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.qws.R;

/**
 * Base binding for R.layout.tool_fragment_idiom_answer; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ToolFragmentIdiomAnswerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  /**
   * Declared as a TextView, so only TextView methods apply to it despite the name.
   */
  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout layoutAnswer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEnterAnswer;

  @NonNull
  public final android.widget.TextView tvExplain;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAnswerWord;

  @NonNull
  public final android.widget.LinearLayout layoutResult;

  @NonNull
  public final android.widget.TextView tvLevel;

  /**
   * An ImageView, like btnNext.
   */
  @NonNull
  public final android.widget.ImageView ivResult;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultIdiomRv;

  @NonNull
  public final android.widget.ImageView btnNext;

  /**
   * Null until setClick is called, so anything reading it through getClick must handle null.
   */
  @Bindable
  protected com.garrilix.qws.ui.fragment.ToolIdiomAnswerFragment.ClickHandler mClick;

  /**
   * Null until setVm is called; exposed through getVm.
   */
  @Bindable
  protected com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel mVm;

  /**
   * Views must arrive in field order. Five TextViews, three RecyclerViews, and two each of
   * LinearLayout and ImageView share types, so a misordered argument still compiles and binds a
   * field to the wrong view.
   */
  protected ToolFragmentIdiomAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, android.widget.TextView ivBack, android.widget.TextView tvTitle, android.widget.LinearLayout layoutAnswer, androidx.recyclerview.widget.RecyclerView rvEnterAnswer, android.widget.TextView tvExplain, android.widget.TextView tvTips, androidx.recyclerview.widget.RecyclerView rvAnswerWord, android.widget.LinearLayout layoutResult, android.widget.TextView tvLevel, android.widget.ImageView ivResult, androidx.recyclerview.widget.RecyclerView resultIdiomRv, android.widget.ImageView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutAnswer = layoutAnswer;
    this.rvEnterAnswer = rvEnterAnswer;
    this.tvExplain = tvExplain;
    this.tvTips = tvTips;
    this.rvAnswerWord = rvAnswerWord;
    this.layoutResult = layoutResult;
    this.tvLevel = tvLevel;
    this.ivResult = ivResult;
    this.resultIdiomRv = resultIdiomRv;
    this.btnNext = btnNext;
  }

  /**
   * Abstract: the subclass decides how storing the handler marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setClick(@Nullable com.garrilix.qws.ui.fragment.ToolIdiomAnswerFragment.ClickHandler click);

  @Nullable
  public com.garrilix.qws.ui.fragment.ToolIdiomAnswerFragment.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel vm);

  @Nullable
  public com.garrilix.qws.viewmodel.ToolIdiomAnswerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ToolFragmentIdiomAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentIdiomAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tool_fragment_idiom_answer and returns its binding;
    // attachToRoot true adds the new tree to root.
    return ViewDataBinding.<ToolFragmentIdiomAnswerBinding>inflateInternal(inflater, R.layout.tool_fragment_idiom_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentIdiomAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentIdiomAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached from any ViewGroup.
    return ViewDataBinding.<ToolFragmentIdiomAnswerBinding>inflateInternal(inflater, R.layout.tool_fragment_idiom_answer, null, false, component);
  }

  public static ToolFragmentIdiomAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentIdiomAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tool_fragment_idiom_answer tree.
    return (ToolFragmentIdiomAnswerBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_idiom_answer);
  }
}
