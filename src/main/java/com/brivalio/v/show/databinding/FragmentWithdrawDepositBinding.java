/*
 * Declares typed handles to thirteen views of the withdraw/deposit layout and two bindable
 * variables, a click handler and a view model. Static factories inflate the layout or attach to
 * one that is already inflated. Subclasses implement setClick and setVm, and getClick and getVm
 * return the last stored value, or null before the first set. Factory overloads that take no
 * component use DataBindingUtil's default one and delegate.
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
 * Base binding for R.layout.fragment_withdraw_deposit; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentWithdrawDepositBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout switchView;

  /**
   * tvNickname, tvId, tvTitle, tvGold and tvSub get their text from the view model's LiveData in
   * the subclass. tvIncome and the switch and withdraw texts only receive click listeners there.
   */
  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvId;

  @NonNull
  public final android.widget.TextView tvIncome;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvGold;

  @NonNull
  public final android.widget.TextView tvSub;

  @NonNull
  public final android.widget.TextView tvSwitchRed;

  @NonNull
  public final android.widget.TextView tvSwitchGold;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * Target of the click listeners installed by the subclass. Each listener checks it for null on
   * every click.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ProxyClick mClick;

  /**
   * Source of the five LiveData strings. Setting it marks every text binding dirty in the
   * subclass.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.WithdrawDepositViewModel mVm;

  /**
   * _localFieldCount is the number of LiveData slots the subclass registers, which is five there.
   * The thirteen view parameters are positional, so the caller must pass them in exactly this
   * order.
   */
  protected FragmentWithdrawDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBg,
      android.widget.ImageView ivHead,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout switchView,
      android.widget.TextView tvNickname,
      android.widget.TextView tvId,
      android.widget.TextView tvIncome,
      android.widget.TextView tvTitle,
      android.widget.TextView tvGold,
      android.widget.TextView tvSub,
      android.widget.TextView tvSwitchRed,
      android.widget.TextView tvSwitchGold,
      android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.refreshLayout = refreshLayout;
    this.switchView = switchView;
    this.tvNickname = tvNickname;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvTitle = tvTitle;
    this.tvGold = tvGold;
    this.tvSub = tvSub;
    this.tvSwitchRed = tvSwitchRed;
    this.tvSwitchGold = tvSwitchGold;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ProxyClick click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.WithdrawDepositViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.WithdrawDepositViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_withdraw_deposit and returns its binding. root becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentWithdrawDepositBinding>inflateInternal(inflater, R.layout.fragment_withdraw_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentWithdrawDepositBinding>inflateInternal(inflater, R.layout.fragment_withdraw_deposit, null, false, component);
  }

  public static FragmentWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_withdraw_deposit layout for this cast to
    // hold.
    return (FragmentWithdrawDepositBinding) ViewDataBinding.bind(component, view, R.layout.fragment_withdraw_deposit);
  }
}
