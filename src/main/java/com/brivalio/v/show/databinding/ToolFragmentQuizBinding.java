/*
 * Declares the typed binding for R.layout.tool_fragment_quiz and exposes five of its views as
 * final fields, three of them custom view classes from the reward ui package. The layout declares
 * no variables, so there are no setters and nothing to rebind from data. The subclass finds the
 * views by id and passes them to the constructor, whose parameters run in alphabetical order of
 * field name. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones, which call ViewDataBinding with
 * this layout id.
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
 * Base binding for R.layout.tool_fragment_quiz; the Impl subclass locates the views in the inflated
 * tree and passes them to the constructor.
 */
public abstract class ToolFragmentQuizBinding extends ViewDataBinding {
  @NonNull
  public final com.brivalio.reward.show.ui.view.DttxView answerIntervalView;

  @NonNull
  public final android.widget.FrameLayout flAnim;

  @NonNull
  public final android.widget.LinearLayout layoutTopRedpaperYuanbao;

  @NonNull
  public final com.brivalio.reward.show.ui.view.DoubleRedPaperView rewardFb;

  @NonNull
  public final com.brivalio.reward.show.ui.view.SingleRedPaperView rewardSmallRedpaper;

  /**
   * Each field is assigned once here, and callers then reach the views through these fields
   * instead of searching the tree.
   */
  protected ToolFragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivalio.reward.show.ui.view.DttxView answerIntervalView,
      android.widget.FrameLayout flAnim,
      android.widget.LinearLayout layoutTopRedpaperYuanbao,
      com.brivalio.reward.show.ui.view.DoubleRedPaperView rewardFb,
      com.brivalio.reward.show.ui.view.SingleRedPaperView rewardSmallRedpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerIntervalView = answerIntervalView;
    this.flAnim = flAnim;
    this.layoutTopRedpaperYuanbao = layoutTopRedpaperYuanbao;
    this.rewardFb = rewardFb;
    this.rewardSmallRedpaper = rewardSmallRedpaper;
  }

  @NonNull
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentQuizBinding>inflateInternal(inflater, R.layout.tool_fragment_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached, and the caller
    // attaches it.
    return ViewDataBinding.<ToolFragmentQuizBinding>inflateInternal(inflater, R.layout.tool_fragment_quiz, null, false, component);
  }

  public static ToolFragmentQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for this layout.
    return (ToolFragmentQuizBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_quiz);
  }
}
