package com.garrilix.qws;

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
  private static final int LAYOUT_FRAGMENTTOOLUSERS = 1;
  private static final int LAYOUT_ITEMUSER = 2;
  private static final int LAYOUT_LAYOUTTOOLTITLE = 3;
  private static final int LAYOUT_TOOLFRAGMENTDRIVEANSWER = 4;
  private static final int LAYOUT_TOOLFRAGMENTDRIVINGTEST = 5;
  private static final int LAYOUT_TOOLFRAGMENTSETTING = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.fragment_tool_users, LAYOUT_FRAGMENTTOOLUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.layout_tool_title, LAYOUT_LAYOUTTOOLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.tool_fragment_drive_answer, LAYOUT_TOOLFRAGMENTDRIVEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.tool_fragment_driving_test, LAYOUT_TOOLFRAGMENTDRIVINGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTTOOLUSERS: {
          if ("layout/fragment_tool_users_0".equals(tag)) {
            return new com.garrilix.qws.databinding.FragmentToolUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_users is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new com.garrilix.qws.databinding.ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTOOLTITLE: {
          if ("layout/layout_tool_title_0".equals(tag)) {
            return new com.garrilix.qws.databinding.LayoutToolTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_title is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTDRIVEANSWER: {
          if ("layout/tool_fragment_drive_answer_0".equals(tag)) {
            return new com.garrilix.qws.databinding.ToolFragmentDriveAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_drive_answer is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTDRIVINGTEST: {
          if ("layout/tool_fragment_driving_test_0".equals(tag)) {
            return new com.garrilix.qws.databinding.ToolFragmentDrivingTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_driving_test is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new com.garrilix.qws.databinding.ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "item");
      sKeys.put(5, "navigationHandler");
      sKeys.put(6, "pageData");
      sKeys.put(7, "proxy");
      sKeys.put(8, "result");
      sKeys.put(9, "userImg");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_tool_users_0", com.garrilix.qws.R.layout.fragment_tool_users);
      sKeys.put("layout/item_user_0", com.garrilix.qws.R.layout.item_user);
      sKeys.put("layout/layout_tool_title_0", com.garrilix.qws.R.layout.layout_tool_title);
      sKeys.put("layout/tool_fragment_drive_answer_0", com.garrilix.qws.R.layout.tool_fragment_drive_answer);
      sKeys.put("layout/tool_fragment_driving_test_0", com.garrilix.qws.R.layout.tool_fragment_driving_test);
      sKeys.put("layout/tool_fragment_setting_0", com.garrilix.qws.R.layout.tool_fragment_setting);
    }
  }
}
