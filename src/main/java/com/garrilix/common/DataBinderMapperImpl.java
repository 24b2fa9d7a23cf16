/*
 * Connects this module's six data-bound layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local number, checks the root view's tag against that layout and
 * builds the matching binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString names the ids that BR declares. Ids and tags of other layouts give null or
 * 0.
 */
package com.garrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts between resource ids, root-view tags and binding classes,
 * and its binding variable ids to names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for an unknown id, which
   * getDataBinder reads as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;
  private static final int LAYOUT_DIALOGBINDPAY = 2;
  private static final int LAYOUT_FRAGMENTZX = 3;
  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 4;
  private static final int LAYOUT_LAYOUTSTATUSBAR = 5;
  private static final int LAYOUT_LAYOUTTITLEBAR = 6;

  /**
   * Resource id to local number, filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.dialog_bind_pay, LAYOUT_DIALOGBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.fragment_zx, LAYOUT_FRAGMENTZX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_status_bar, LAYOUT_LAYOUTSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_zx gives 3, while an id missing from the table gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of these layouts must carry its tag; without one this throws instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYWEB: {
          // Tags have the form "layout/<name>_0", and only this exact tag builds the binding.
          if ("layout/activity_web_0".equals(tag)) {
            return new com.garrilix.common.databinding.ActivityWebBindingImpl(component, view);
          }
          // A tag of another layout or variant, such as "layout/activity_web_1", throws rather
          // than building a binding.
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGBINDPAY: {
          if ("layout/dialog_bind_pay_0".equals(tag)) {
            return new com.garrilix.common.databinding.DialogBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTZX: {
          if ("layout/fragment_zx_0".equals(tag)) {
            return new com.garrilix.common.databinding.FragmentZxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zx is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSTATUSBAR: {
          if ("layout/layout_status_bar_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutStatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_bar is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Ids not in the table return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; otherwise the first root view alone decides the binding,
    // as in the single-view call.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // getLayoutId("layout/dialog_bind_pay_0") gives R.layout.dialog_bind_pay; any tag not among
    // the six gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 8 give their names; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters' mapper is listed so data binding consults it too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys match the constants in BR; id 0, BR.all, is named "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "errorMessage");
      sKeys.put(3, "fragment");
      sKeys.put(4, "pageData");
      sKeys.put(5, "retryableView");
      sKeys.put(6, "titleBarAlpha");
      sKeys.put(7, "userMeSettingModel");
      sKeys.put(8, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Each key must equal the tag checked
     * in getDataBinder for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_web_0", com.garrilix.common.R.layout.activity_web);
      sKeys.put("layout/dialog_bind_pay_0", com.garrilix.common.R.layout.dialog_bind_pay);
      sKeys.put("layout/fragment_zx_0", com.garrilix.common.R.layout.fragment_zx);
      sKeys.put("layout/layout_default_page_0", com.garrilix.common.R.layout.layout_default_page);
      sKeys.put("layout/layout_status_bar_0", com.garrilix.common.R.layout.layout_status_bar);
      sKeys.put("layout/layout_title_bar_0", com.garrilix.common.R.layout.layout_title_bar);
    }
  }
}
