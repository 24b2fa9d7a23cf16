/*
 * Typed handles for fragment_drama_detail: a status bar container, a pause image, and three
 * included layouts, each exposed as its own binding object. Two bindable variables, an
 * EpisodeSelector for clicks and a DPDramaDetailViewModel, are set through abstract setters. Their
 * implementations store the values in the protected fields that the getters read. Factories
 * inflate or attach through the data binding library, which supplies the concrete subclass.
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
 * Base binding for R.layout.fragment_drama_detail; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * The three include fields are binding objects, not views; the included views are reached
   * through their own fields.
   */
  @NonNull
  public final com.brivalio.v.show.databinding.AddMoneyAnimBinding includeAddMoney;

  @NonNull
  public final com.brivalio.v.show.databinding.DramaDetailBottomBinding includeBottom;

  @NonNull
  public final com.brivalio.v.show.databinding.TopGoldYbBinding includeTopGold;

  @NonNull
  public final android.widget.ImageView ivPause;

  /**
   * Null until setClick runs; read back by getClick.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector mClick;

  /**
   * Null until setViewModel runs; read back by getViewModel.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.DPDramaDetailViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical order of field name; the subclass maps its slots onto them.
   */
  protected FragmentDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar,
      com.brivalio.v.show.databinding.AddMoneyAnimBinding includeAddMoney,
      com.brivalio.v.show.databinding.DramaDetailBottomBinding includeBottom,
      com.brivalio.v.show.databinding.TopGoldYbBinding includeTopGold,
      android.widget.ImageView ivPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeAddMoney = includeAddMoney;
    this.includeBottom = includeBottom;
    this.includeTopGold = includeTopGold;
    this.ivPause = ivPause;
  }

  /**
   * Implementations store the value in mClick; getClick returns it unchanged.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.DPDramaDetailFragment.EpisodeSelector getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.DPDramaDetailViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.DPDramaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent, following LayoutInflater's attach rules.
    return ViewDataBinding.<FragmentDramaDetailBinding>inflateInternal(inflater, R.layout.fragment_drama_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<FragmentDramaDetailBinding>inflateInternal(inflater, R.layout.fragment_drama_detail, null, false, component);
  }

  public static FragmentDramaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view and casts the library's result to this type.
    return (FragmentDramaDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_drama_detail);
  }
}
