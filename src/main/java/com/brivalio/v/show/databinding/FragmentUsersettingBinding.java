/*
 * Declares typed handles to four views of the user settings layout and two bindable variables, a
 * view model and a click proxy. Subclasses implement the setters, and the getters return whatever
 * was last stored, or null before the first set. Each inflate and bind factory that takes no
 * component fills in DataBindingUtil's default one and delegates to the overload that takes it.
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
 * Base binding for R.layout.fragment_usersetting; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentUsersettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.TextView idText;

  @NonNull
  public final android.widget.LinearLayout menuLayout;

  @NonNull
  public final com.garrilix.common.widget.UserSettingRecycerView settingList;

  /**
   * Assigned only through the subclass's setViewModel, so it stays null until that is called.
   */
  @Bindable
  protected com.garrilix.common.destroy.UserMeSettingModel mViewModel;

  /**
   * Receives click callbacks. The listeners in the subclass read it when a click happens, so it
   * may be assigned after inflation.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.UserSettingFragment mClickProxy;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The four views
   * must already have been found in the inflated tree.
   */
  protected FragmentUsersettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarImage,
      android.widget.TextView idText,
      android.widget.LinearLayout menuLayout,
      com.garrilix.common.widget.UserSettingRecycerView settingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.idText = idText;
    this.menuLayout = menuLayout;
    this.settingList = settingList;
  }

  public abstract void setViewModel(@Nullable com.garrilix.common.destroy.UserMeSettingModel viewModel);

  @Nullable
  public com.garrilix.common.destroy.UserMeSettingModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable com.brivalio.v.show.ui.fragment.UserSettingFragment clickProxy);

  @Nullable
  public com.brivalio.v.show.ui.fragment.UserSettingFragment getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_usersetting and returns its binding. The new view is added
    // to root only when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentUsersettingBinding>inflateInternal(inflater, R.layout.fragment_usersetting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentUsersettingBinding>inflateInternal(inflater, R.layout.fragment_usersetting, null, false, component);
  }

  public static FragmentUsersettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_usersetting layout for this cast to hold.
    return (FragmentUsersettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_usersetting);
  }
}
