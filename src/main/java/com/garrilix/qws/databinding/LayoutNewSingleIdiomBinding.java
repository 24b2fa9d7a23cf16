/*
 * Declares the binding shape of layout_new_single_idiom: eight public text views, four named
 * pinyin and four named word, handed in by the Impl constructor and set once. There are no
 * bindable variables, so the class only gives callers direct view references and the usual inflate
 * and bind factories.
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
 * Base binding for R.layout.layout_new_single_idiom; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class LayoutNewSingleIdiomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView pinyin1;

  @NonNull
  public final android.widget.TextView pinyin2;

  @NonNull
  public final android.widget.TextView pinyin3;

  @NonNull
  public final android.widget.TextView pinyin4;

  @NonNull
  public final android.widget.TextView word1;

  @NonNull
  public final android.widget.TextView word2;

  @NonNull
  public final android.widget.TextView word3;

  @NonNull
  public final android.widget.TextView word4;

  /**
   * Arguments are assigned in parameter order, pinyin1 to pinyin4 then word1 to word4; a caller
   * passing views in another order would store them under the wrong fields.
   */
  protected LayoutNewSingleIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView pinyin1, android.widget.TextView pinyin2, android.widget.TextView pinyin3, android.widget.TextView pinyin4, android.widget.TextView word1, android.widget.TextView word2, android.widget.TextView word3, android.widget.TextView word4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinyin1 = pinyin1;
    this.pinyin2 = pinyin2;
    this.pinyin3 = pinyin3;
    this.pinyin4 = pinyin4;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
  }

  @NonNull
  public static LayoutNewSingleIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewSingleIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_new_single_idiom under root; with attachToRoot false the root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutNewSingleIdiomBinding>inflateInternal(inflater, R.layout.layout_new_single_idiom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewSingleIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewSingleIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<LayoutNewSingleIdiomBinding>inflateInternal(inflater, R.layout.layout_new_single_idiom, null, false, component);
  }

  public static LayoutNewSingleIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewSingleIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning LayoutNewSingleIdiomBindingImpl for this
    // layout, which it does only when the tag is "layout/layout_new_single_idiom_0"; another tag
    // throws there.
    return (LayoutNewSingleIdiomBinding) ViewDataBinding.bind(component, view, R.layout.layout_new_single_idiom);
  }
}
