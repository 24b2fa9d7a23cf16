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
  private static final int LAYOUT_TOOLFRAGMENTDRIVINGTEST = 1;

  private static final int LAYOUT_TOOLFRAGMENTDRIVEANSWER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.tool_fragment_driving_test, LAYOUT_TOOLFRAGMENTDRIVINGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.qws.R.layout.tool_fragment_drive_answer, LAYOUT_TOOLFRAGMENTDRIVEANSWER);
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
        case LAYOUT_TOOLFRAGMENTDRIVINGTEST: {
          if ("layout/tool_fragment_driving_test_0".equals(tag)) {
            return new com.garrilix.qws.databinding.ToolFragmentDrivingTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_driving_test is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTDRIVEANSWER: {
          if ("layout/tool_fragment_drive_answer_0".equals(tag)) {
            return new com.garrilix.qws.databinding.ToolFragmentDriveAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_drive_answer is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/tool_fragment_driving_test_0", com.garrilix.qws.R.layout.tool_fragment_driving_test);
      sKeys.put("layout/tool_fragment_drive_answer_0", com.garrilix.qws.R.layout.tool_fragment_drive_answer);
    }
  }
}
