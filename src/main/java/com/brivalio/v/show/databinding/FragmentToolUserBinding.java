/*
 * Abstract binding for fragment_tool_user that publishes six id-mapped views as final fields,
 * among them the avatar ImageView, the user id TextView and a UserSettingRecycerView. It also
 * holds two untyped bindable variables, viewModel and click. The concrete subclass fills the
 * fields from its mapped slots, implements the setters and installs the click listeners. The
 * static overloads inflate the layout or wrap an existing root.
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
 * Base binding for R.layout.fragment_tool_user; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentToolUserBinding extends ViewDataBinding {
  /**
   * Filled from slot 6; the subclass binds no value or listener to it.
   */
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.LinearLayout datiLayout;

  @NonNull
  public final android.widget.LinearLayout itemContainer;

  @NonNull
  public final com.garrilix.common.widget.UserSettingRecycerView settingListView;

  @NonNull
  public final android.widget.TextView userIdText;

  /**
   * Like the other five view fields, this one is assigned once in the constructor and gets no
   * binding from the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout vivoHideLayout;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The subclass's click listeners read this field each time a tagged view is clicked.
   */
  @Bindable
  protected java.lang.Object mClick;

  /**
   * Parameters come in name order, not slot order; the subclass maps each one to its slot.
   */
  protected FragmentToolUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarImage,
      android.widget.LinearLayout datiLayout,
      android.widget.LinearLayout itemContainer,
      com.garrilix.common.widget.UserSettingRecycerView settingListView,
      android.widget.TextView userIdText,
      android.widget.LinearLayout vivoHideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.datiLayout = datiLayout;
    this.itemContainer = itemContainer;
    this.settingListView = settingListView;
    this.userIdText = userIdText;
    this.vivoHideLayout = vivoHideLayout;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable java.lang.Object click);

  @Nullable
  public java.lang.Object getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserBinding>inflateInternal(inflater, R.layout.fragment_tool_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so root layout attributes are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<FragmentToolUserBinding>inflateInternal(inflater, R.layout.fragment_tool_user, null, false, component);
  }

  public static FragmentToolUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_tool_user tree.
    return (FragmentToolUserBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool_user);
  }
}
