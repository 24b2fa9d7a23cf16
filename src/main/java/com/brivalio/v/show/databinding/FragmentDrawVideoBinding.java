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
 * Base binding for R.layout.fragment_draw_video; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentDrawVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout animationContainer;

  @NonNull
  public final android.widget.LinearLayout countdownLayout;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.ImageView goldFlyView;

  @NonNull
  public final android.widget.LinearLayout goldLayout;

  @NonNull
  public final android.view.View goldScaleView;

  @NonNull
  public final android.widget.ImageView goldTargetView;

  @NonNull
  public final android.view.View overlayView;

  @NonNull
  public final android.widget.ImageView signInIcon;

  @NonNull
  public final android.widget.TextView signTotalText;

  @NonNull
  public final android.view.View txGuideView;

  @NonNull
  public final android.widget.TextView vedioAppearView;

  @NonNull
  public final android.widget.FrameLayout videoView;

  @NonNull
  public final android.widget.TextView withdrawButton;

  @NonNull
  public final android.widget.ImageView ybFlyView;

  @NonNull
  public final android.widget.LinearLayout ybLayout;

  @NonNull
  public final android.view.View ybScaleView;

  @NonNull
  public final android.widget.ImageView ybTargetView;

  @Bindable
  protected java.lang.Object mFragment;

  @Bindable
  protected java.lang.Object mVm;

  protected FragmentDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout animationContainer,
      android.widget.LinearLayout countdownLayout,
      android.widget.TextView countdownText,
      android.widget.ImageView goldFlyView,
      android.widget.LinearLayout goldLayout,
      android.view.View goldScaleView,
      android.widget.ImageView goldTargetView,
      android.view.View overlayView,
      android.widget.ImageView signInIcon,
      android.widget.TextView signTotalText,
      android.view.View txGuideView,
      android.widget.TextView vedioAppearView,
      android.widget.FrameLayout videoView,
      android.widget.TextView withdrawButton,
      android.widget.ImageView ybFlyView,
      android.widget.LinearLayout ybLayout,
      android.view.View ybScaleView,
      android.widget.ImageView ybTargetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationContainer = animationContainer;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.goldFlyView = goldFlyView;
    this.goldLayout = goldLayout;
    this.goldScaleView = goldScaleView;
    this.goldTargetView = goldTargetView;
    this.overlayView = overlayView;
    this.signInIcon = signInIcon;
    this.signTotalText = signTotalText;
    this.txGuideView = txGuideView;
    this.vedioAppearView = vedioAppearView;
    this.videoView = videoView;
    this.withdrawButton = withdrawButton;
    this.ybFlyView = ybFlyView;
    this.ybLayout = ybLayout;
    this.ybScaleView = ybScaleView;
    this.ybTargetView = ybTargetView;
  }

  public abstract void setFragment(@Nullable java.lang.Object fragment);

  @Nullable
  public java.lang.Object getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable java.lang.Object vm);

  @Nullable
  public java.lang.Object getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_draw_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_draw_video, null, false, component);
  }

  public static FragmentDrawVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDrawVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_draw_video);
  }
}
