/*
 * Abstract base of the feed page's binding: it holds final references to the twenty-five views the
 * subclass maps, the two bindable variables, and static factories. The factories inflate or bind
 * R.layout.fragment_draw_video and cast the framework's result to this type. Changing the fragment
 * or view model goes through the abstract setters, which the subclass implements to mark its dirty
 * flags and schedule a rebind. The getters just return the stored variables.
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
 * Base binding for R.layout.fragment_draw_video; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentDrawVideoBinding extends ViewDataBinding {
  /**
   * Shown by the subclass with the view model's getRedIdLiveData text.
   */
  @NonNull
  public final android.widget.TextView animGoldText;

  /**
   * Shown with the getAdEcpmLiveData text.
   */
  @NonNull
  public final android.widget.TextView animYbText;

  @NonNull
  public final android.widget.FrameLayout animationContainer;

  /**
   * A tap on it calls the fragment's onRedAdClick.
   */
  @NonNull
  public final android.widget.LinearLayout countdownLayout;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.ImageView goldFlyView;

  @NonNull
  public final android.widget.LinearLayout goldLayout;

  /**
   * Shows getFcLiveData; a tap calls the fragment's syncCoinsToApp.
   */
  @NonNull
  public final android.widget.TextView goldScaleView;

  @NonNull
  public final android.widget.ImageView goldTargetView;

  /**
   * Text from getEmptyTextLiveData; visible only while getFlagLiveData holds true, GONE for false
   * or null.
   */
  @NonNull
  public final android.widget.TextView goldTipText;

  @NonNull
  public final android.view.View overlayView;

  @NonNull
  public final android.widget.ImageView signInIcon;

  @NonNull
  public final android.widget.TextView signTotalText;

  @NonNull
  public final com.garrilix.common.widget.TxGuideView txGuideView;

  /**
   * Shows getIdText.
   */
  @NonNull
  public final android.widget.TextView userIdText;

  @NonNull
  public final android.view.View vedioAppearView;

  @NonNull
  public final com.garrilix.common.widget.BarrageView videoView;

  @NonNull
  public final android.widget.TextView withdrawButton;

  /**
   * Shows getAdLiveData.
   */
  @NonNull
  public final android.widget.TextView ybCountdownText;

  @NonNull
  public final android.widget.ImageView ybFlyView;

  @NonNull
  public final android.widget.LinearLayout ybLayout;

  /**
   * Visible only while getBoolFlag holds true; a tap calls the fragment's onYbRewardClick.
   */
  @NonNull
  public final android.widget.LinearLayout ybRewardLay;

  /**
   * Shows getRedIdDataLiveData; a tap calls the fragment's syncYbToApp.
   */
  @NonNull
  public final android.widget.TextView ybScaleView;

  @NonNull
  public final android.widget.ImageView ybTargetView;

  /**
   * Text from getEmptyLiveData, visibility from getBoolLiveData by the same true-only rule as
   * goldTipText.
   */
  @NonNull
  public final android.widget.TextView ybTipText;

  /**
   * Target of the four tap listeners. Each listener checks it at tap time, so while it is null,
   * taps do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment mFragment;

  /**
   * Source of the eleven observed LiveData objects. While it is null, the bound texts are cleared
   * and the three toggled views are hidden.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel mVm;

  /**
   * The subclass passes each view cast from its mapped slot in exactly this parameter order, so a
   * reordering here must be mirrored there. _localFieldCount is 11, one per observed LiveData
   * slot.
   */
  protected FragmentDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView animGoldText,
      android.widget.TextView animYbText,
      android.widget.FrameLayout animationContainer,
      android.widget.LinearLayout countdownLayout,
      android.widget.TextView countdownText,
      android.widget.ImageView goldFlyView,
      android.widget.LinearLayout goldLayout,
      android.widget.TextView goldScaleView,
      android.widget.ImageView goldTargetView,
      android.widget.TextView goldTipText,
      android.view.View overlayView,
      android.widget.ImageView signInIcon,
      android.widget.TextView signTotalText,
      com.garrilix.common.widget.TxGuideView txGuideView,
      android.widget.TextView userIdText,
      android.view.View vedioAppearView,
      com.garrilix.common.widget.BarrageView videoView,
      android.widget.TextView withdrawButton,
      android.widget.TextView ybCountdownText,
      android.widget.ImageView ybFlyView,
      android.widget.LinearLayout ybLayout,
      android.widget.LinearLayout ybRewardLay,
      android.widget.TextView ybScaleView,
      android.widget.ImageView ybTargetView,
      android.widget.TextView ybTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animGoldText = animGoldText;
    this.animYbText = animYbText;
    this.animationContainer = animationContainer;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.goldFlyView = goldFlyView;
    this.goldLayout = goldLayout;
    this.goldScaleView = goldScaleView;
    this.goldTargetView = goldTargetView;
    this.goldTipText = goldTipText;
    this.overlayView = overlayView;
    this.signInIcon = signInIcon;
    this.signTotalText = signTotalText;
    this.txGuideView = txGuideView;
    this.userIdText = userIdText;
    this.vedioAppearView = vedioAppearView;
    this.videoView = videoView;
    this.withdrawButton = withdrawButton;
    this.ybCountdownText = ybCountdownText;
    this.ybFlyView = ybFlyView;
    this.ybLayout = ybLayout;
    this.ybRewardLay = ybRewardLay;
    this.ybScaleView = ybScaleView;
    this.ybTargetView = ybTargetView;
    this.ybTipText = ybTipText;
  }

  /**
   * Implemented by the subclass to store the fragment, set bit 0x1 and request a rebind.
   */
  public abstract void setFragment(@Nullable com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment fragment);

  @Nullable
  public com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel getVm() {
    return mVm;
  }

  /**
   * Shortcut through the default binding component; attachToRoot adds the inflated root to root as
   * with LayoutInflater.
   */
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

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_draw_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_draw_video instead of inflating a new one.
   */
  public static FragmentDrawVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDrawVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_draw_video);
  }
}
