/*
 * Declares the typed view fields and bindable variables of the dialog_drama_circle_red layout,
 * with static inflate and bind helpers. The constructor only stores the views it receives, so a
 * subclass must find them in the inflated tree and pass them in. The four variable setters are
 * abstract, and the getters read the protected fields those setters write. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one.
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
 * Base binding for R.layout.dialog_drama_circle_red; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class DialogDramaCircleRedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnWatch;

  /**
   * The included status page is exposed as its own binding, so its variables are set through that
   * binding rather than through plain views.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutStatus;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvMaxAmount;

  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final android.widget.TextView tvTapTextOne;

  @NonNull
  public final android.widget.TextView tvTapTextTwo;

  /**
   * The variables are protected fields so the subclass's setters can store them; each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected com.garrilix.common.network.RetryableView mRetryView;

  @Bindable
  protected com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler mClickHandler;

  /**
   * A boxed Boolean, so it can be null; callers that unbox getShowAd need a null check.
   */
  @Bindable
  protected java.lang.Boolean mShowAd;

  @Bindable
  protected com.garrilix.common.network.ResultState<?> mResource;

  protected DialogDramaCircleRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnWatch,
      com.garrilix.common.databinding.LayoutDefaultPageBinding layoutStatus,
      android.widget.ProgressBar progressBar,
      android.widget.TextView tvDesc,
      android.widget.TextView tvMaxAmount,
      android.widget.TextView tvProgress,
      android.widget.TextView tvTapTextOne,
      android.widget.TextView tvTapTextTwo) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatch = btnWatch;
    this.layoutStatus = layoutStatus;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvMaxAmount = tvMaxAmount;
    this.tvProgress = tvProgress;
    this.tvTapTextOne = tvTapTextOne;
    this.tvTapTextTwo = tvTapTextTwo;
  }

  public abstract void setRetryView(@Nullable com.garrilix.common.network.RetryableView retryView);

  @Nullable
  public com.garrilix.common.network.RetryableView getRetryView() {
    return mRetryView;
  }

  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RewardClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setShowAd(@Nullable java.lang.Boolean showAd);

  @Nullable
  public java.lang.Boolean getShowAd() {
    return mShowAd;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.ResultState<?> resource);

  @Nullable
  public com.garrilix.common.network.ResultState<?> getResource() {
    return mResource;
  }

  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and no container supplies its
    // layout params.
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, null, false, component);
  }

  public static DialogDramaCircleRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDramaCircleRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding by the layout id given here, so the view must be the root of
    // this layout for the cast to hold.
    return (DialogDramaCircleRedBinding) ViewDataBinding.bind(component, view, R.layout.dialog_drama_circle_red);
  }
}
