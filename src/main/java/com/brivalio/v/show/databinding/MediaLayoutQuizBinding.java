/*
 * Declares the typed binding for R.layout.media_layout_quiz, which exposes no named views and no
 * variables, so callers only inflate the layout or wrap an inflated one and read its root. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * @Deprecated counterpart. That counterpart calls the ViewDataBinding entry point with this
 * layout's id.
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
 * Base binding for R.layout.media_layout_quiz; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class MediaLayoutQuizBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The subclass passes 0 as the local field count because
   * nothing is observed.
   */
  protected MediaLayoutQuizBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaLayoutQuizBinding>inflateInternal(inflater, R.layout.media_layout_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<MediaLayoutQuizBinding>inflateInternal(inflater, R.layout.media_layout_quiz, null, false, component);
  }

  public static MediaLayoutQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaLayoutQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaLayoutQuizBinding) ViewDataBinding.bind(component, view, R.layout.media_layout_quiz);
  }
}
