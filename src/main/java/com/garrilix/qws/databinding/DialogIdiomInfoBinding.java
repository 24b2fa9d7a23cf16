/*
 * Exposes the views of the dialog_idiom_info layout as final fields and declares setters for its
 * three layout variables, which a concrete subclass implements. Callers get an instance from
 * inflate, which inflates R.layout.dialog_idiom_info, or from bind, which attaches to a view
 * already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it. After that, callers set the
 * page status, item data and click handler, and the subclass pushes them into the views when
 * bindings execute.
 */
package com.garrilix.qws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.PageData;
import com.garrilix.common.network.RetryableView;
import com.garrilix.qws.R;
import com.garrilix.qws.ui.dialog.ToolIdiomInfoDialog;

public abstract class DialogIdiomInfoBinding extends ViewDataBinding {
  /**
   * Group whose view id is gp_antonym; changing its visibility shows or hides all of its
   * referenced views together.
   */
  @NonNull
  public final Group groupAntonym;

  @NonNull
  public final Group groupSynonym;

  /**
   * Binding of the included default page layout rather than a plain view; the subclass hands it
   * the page status and page data.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  /**
   * Binding of the included layout_new_single_idiom layout; the subclass rebinds it after this
   * binding's own pass.
   */
  @NonNull
  public final LayoutNewSingleIdiomBinding layoutNewSingleIdiom;

  /**
   * In the subclass, clicking this view calls the click handler's onConfirm.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatTextView tvAntonymContent;

  @NonNull
  public final AppCompatTextView tvStatementContent;

  @NonNull
  public final AppCompatTextView tvSynonymContent;

  /**
   * The protected fields hold the values last passed to the setters, and the subclass reads them
   * when it binds.
   */
  @Bindable
  protected RetryableView mPageStatus;

  @Bindable
  protected PageData mItemData;

  @Bindable
  protected ToolIdiomInfoDialog.ClickHandler mClickHandler;

  /**
   * Views arrive in the order the subclass casts them from its bindings array. _localFieldCount
   * tells the base class how many observable slots to reserve; the subclass passes 2, one for each
   * included binding.
   */
  protected DialogIdiomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupAntonym, Group groupSynonym, LayoutDefaultPageBinding layoutDefaultPage,
      LayoutNewSingleIdiomBinding layoutNewSingleIdiom, ImageView ivImage,
      AppCompatTextView tvAntonymContent, AppCompatTextView tvAntonymTitle,
      AppCompatTextView tvStatementContent, AppCompatTextView tvStatementTitle,
      AppCompatTextView tvSynonymContent, AppCompatTextView tvSynonymTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAntonym = groupAntonym;
    this.groupSynonym = groupSynonym;
    this.layoutDefaultPage = layoutDefaultPage;
    this.layoutNewSingleIdiom = layoutNewSingleIdiom;
    this.ivImage = ivImage;
    this.tvAntonymContent = tvAntonymContent;
    this.tvStatementContent = tvStatementContent;
    this.tvSynonymContent = tvSynonymContent;
  }

  /**
   * Implemented in the subclass, where each setter accepts null, marks one dirty bit and schedules
   * a rebind.
   */
  public abstract void setPageStatus(@Nullable RetryableView pageStatus);

  public abstract void setItemData(@Nullable PageData itemData);

  public abstract void setClickHandler(@Nullable ToolIdiomInfoDialog.ClickHandler clickHandler);

  /**
   * With attachToRoot true, the inflated view is added to root as well as returned through the
   * binding.
   */
  @NonNull
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding whose root is the
    // inflated view.
    return ViewDataBinding.<DialogIdiomInfoBinding>inflateInternal(inflater, R.layout.dialog_idiom_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached to any container.
   */
  @NonNull
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIdiomInfoBinding>inflateInternal(inflater, R.layout.dialog_idiom_info, null, false, component);
  }

  /**
   * The cast in the other overload assumes that the view was inflated from dialog_idiom_info.
   */
  public static DialogIdiomInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIdiomInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIdiomInfoBinding)bind(component, view, R.layout.dialog_idiom_info);
  }
}
