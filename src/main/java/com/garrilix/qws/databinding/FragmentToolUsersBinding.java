/*
 * Declares the binding shape of fragment_tool_users: public references to the title include, the
 * name text and the list, three bindable variables (a load result, an image string and the
 * fragment used for retries), and static factories. The setters are abstract;
 * FragmentToolUsersBindingImpl stores the value and schedules a rebind, while the getters here
 * just return the stored field. inflate and bind route through ViewDataBinding, whose lookup ends
 * in DataBinderMapperImpl.getDataBinder to build the Impl.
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
 * Base binding for R.layout.fragment_tool_users (the "me" page: title, avatar, name, load state
 * and the menu list); the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class FragmentToolUsersBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolTitleBinding includeTitle;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Written only through setResult in the subclass; getResult returns it unchanged, and null is
   * allowed and hides the status line.
   */
  @Bindable
  protected com.garrilix.common.network.ResultState<com.garrilix.common.bean.ToolUserBean> mResult;

  @Bindable
  protected java.lang.String mUserImg;

  @Bindable
  protected com.garrilix.qws.ui.fragment.ToolUserFragment mProxy;

  /**
   * _localFieldCount is the number of observed fields; FragmentToolUsersBindingImpl passes 0, and
   * the three views come from its slots 1, 3 and 5.
   */
  protected FragmentToolUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolTitleBinding includeTitle, android.widget.TextView userName, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.userName = userName;
    this.recyclerView = recyclerView;
  }

  public abstract void setResult(@Nullable com.garrilix.common.network.ResultState<com.garrilix.common.bean.ToolUserBean> result);

  @Nullable
  public com.garrilix.common.network.ResultState<com.garrilix.common.bean.ToolUserBean> getResult() {
    return mResult;
  }

  public abstract void setUserImg(@Nullable java.lang.String userImg);

  @Nullable
  public java.lang.String getUserImg() {
    return mUserImg;
  }

  public abstract void setProxy(@Nullable com.garrilix.qws.ui.fragment.ToolUserFragment proxy);

  @Nullable
  public com.garrilix.qws.ui.fragment.ToolUserFragment getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload, which
    // inflates fragment_tool_users through ViewDataBinding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUsersBinding>inflateInternal(inflater, R.layout.fragment_tool_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so attachToRoot is false and the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentToolUsersBinding>inflateInternal(inflater, R.layout.fragment_tool_users, null, false, component);
  }

  public static FragmentToolUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tool_users inflation carrying the tag
    // "layout/fragment_tool_users_0", otherwise DataBinderMapperImpl throws.
    return (FragmentToolUsersBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool_users);
  }
}
