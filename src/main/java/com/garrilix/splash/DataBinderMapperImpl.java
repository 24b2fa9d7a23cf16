/*
 * Tells data binding how to build this module's two bindings. getDataBinder turns a layout
 * resource id into a local constant, checks the root view's tag and constructs the matching Impl.
 * getLayoutId and convertBrIdToString answer the reverse lookups from two tables in nested
 * classes, which are filled the first time each is used. collectDependencies names the data
 * binding base adapters mapper as this module's dependency.
 */
package com.garrilix.splash;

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
  private static final int LAYOUT_ACTIVITYTOOLMAIN = 1;

  private static final int LAYOUT_DIALOGNEWUSERREDPACKET = 2;

  /**
   * Missing keys read as 0, which getDataBinder treats as a layout outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.splash.R.layout.activity_tool_main, LAYOUT_ACTIVITYTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.splash.R.layout.dialog_new_user_red_packet, LAYOUT_DIALOGNEWUSERREDPACKET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag matches no layout variant, so this throws rather than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYTOOLMAIN: {
          // Only the _0 tag is accepted; any other tag for this layout throws.
          if ("layout/activity_tool_main_0".equals(tag)) {
            return new com.garrilix.splash.databinding.ActivityToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_main is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNEWUSERREDPACKET: {
          if ("layout/dialog_new_user_red_packet_0".equals(tag)) {
            return new com.garrilix.splash.databinding.DialogNewUserRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_red_packet is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first root is used; a null or empty array gives null.
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown or null tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 matches BR.all and is named "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags that getDataBinder checks; values are the layout resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_tool_main_0", com.garrilix.splash.R.layout.activity_tool_main);
      sKeys.put("layout/dialog_new_user_red_packet_0", com.garrilix.splash.R.layout.dialog_new_user_red_packet);
    }
  }
}
