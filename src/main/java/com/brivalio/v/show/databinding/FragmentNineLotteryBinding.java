/*
 * Exposes the fragment_nine_lottery layout's seven id-bearing views as public final fields and
 * offers the same inflate and bind entry points as the other layout bindings. The concrete
 * subclass resolves each view from the inflated tree and passes them to the protected constructor
 * in a fixed parameter order, and the constructor stores them one by one. There are no bindable
 * variables, so callers work with the views directly.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

/**
 * Base binding for R.layout.fragment_nine_lottery; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it can be read as soon as
   * inflate or bind returns.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView countDownTv;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavShouzhi;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView startBtn;

  @NonNull
  public final android.widget.TextView withdrawBtn;

  /**
   * The view parameters follow alphabetical field order, not layout order; a subclass has to pass
   * the matching mapped slot for each one, for example slot 7 for adContainer.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView countDownTv,
      com.airbnb.lottie.LottieAnimationView lavShouzhi,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView startBtn,
      android.widget.TextView withdrawBtn) {
    // The super call has to come first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.countDownTv = countDownTv;
    this.lavShouzhi = lavShouzhi;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.startBtn = startBtn;
    this.withdrawBtn = withdrawBtn;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_nine_lottery and returns the binding that the
    // library creates for that layout.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root stays detached and gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_nine_lottery tree rather than creating new views.
   */
  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNineLotteryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_nine_lottery);
  }
}
