/*
 * Abstract base for the gold coin layout's binding: it holds final references to the eight views
 * the subclass maps, the click handler and view model variables, and static factories that inflate
 * or bind the layout. The subclass implements both setters so that changing either variable marks
 * a dirty bit and schedules a rebind.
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
 * Base binding for R.layout.fragment_gold_coin; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentGoldCoinBinding extends ViewDataBinding {
  /**
   * Located by id only; the binding puts no data on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  @NonNull
  public final android.widget.TextView tvBalanceTitle;

  /**
   * The subclass sets its text from the view model's getUserAvatarUrl LiveData.
   */
  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvRule;

  @NonNull
  public final android.widget.TextView tvCount;

  /**
   * Selected only while getWechatBindFlag holds true; a tap calls selectWechat.
   */
  @NonNull
  public final android.widget.TextView tvWechat;

  /**
   * Selected while that same flag is not true, so null selects it; a tap calls selectAlipay.
   */
  @NonNull
  public final android.widget.TextView tvAlipay;

  /**
   * Text comes from getWithdrawText; it stays enabled unless getWithdrawEnabled holds false; a tap
   * calls onWithdrawClick.
   */
  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * Read by the listeners when tapped; while it is null, the three taps do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.GoldCoinFragment.WithdrawClickHandler mClick;

  /**
   * Supplies the eight observed LiveData slots; while it is null, the texts are cleared.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.RedPaperViewModel mViewModel;

  /**
   * The subclass passes 8 as _localFieldCount, one per LiveData slot.
   */
  protected FragmentGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRedPaper,
      android.widget.TextView tvBalanceTitle,
      android.widget.TextView tvBalance,
      android.widget.TextView tvRule,
      android.widget.TextView tvCount,
      android.widget.TextView tvWechat,
      android.widget.TextView tvAlipay,
      android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRedPaper = rvRedPaper;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalance = tvBalance;
    this.tvRule = tvRule;
    this.tvCount = tvCount;
    this.tvWechat = tvWechat;
    this.tvAlipay = tvAlipay;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.GoldCoinFragment.WithdrawClickHandler click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.GoldCoinFragment.WithdrawClickHandler getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.RedPaperViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortcut through the default binding component.
   */
  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentGoldCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoldCoinBinding) ViewDataBinding.bind(component, view, R.layout.fragment_gold_coin);
  }
}
