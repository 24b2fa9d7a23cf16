/*
 * Acts as the data binding mapper for this package: it lists eight dependency mappers, and its own
 * tables answer lookups by layout id, layout tag and variable id. Its layout lookup and tag table
 * are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * input. Only convertBrIdToString has real data to work with, which it reads from the static
 * BrNames table.
 */
package com.brivalio.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get returns SparseIntArray's default of 0 for any layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The list follows the order built here, and each mapper is created fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.qws.DataBinderMapperImpl());
    result.add(new com.garrilix.splash.DataBinderMapperImpl());
    result.add(new com.brivalio.v.show.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty lookup this is 0 for any layoutId, so the tag check below is skipped and null
    // is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // This is checked before view[0] is read, so a null or empty array yields null rather than an
    // exception.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag missing from the empty ids map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 25 return null.
    String tmpVal = BrNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Maps layout tags to layout ids; it is created empty and nothing here adds to it.
   */
  private static class LayoutIds {
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);

  }

  private static class BrNames {
    /**
     * The capacity of 26 matches the entries below, and ids must agree with BindingKeys and
     * com.brivalio.v.show.BR, e.g. 9 is mBtnType in all three.
     */
    static final SparseArray<String> names = new SparseArray<String>(26);

    static {
      // Keys run 0 to 25 with no gaps; e.g. convertBrIdToString(17) returns "vm" and
      // convertBrIdToString(26) returns null.
      names.put(0, "_all");
      names.put(1, "callback");
      names.put(2, "click");
      names.put(3, "controller");
      names.put(4, "errorDes");
      names.put(5, "errorDescription");
      names.put(6, "headUrl");
      names.put(7, "isTransparent");
      names.put(8, "item");
      names.put(9, "mBtnType");
      names.put(10, "mController");
      names.put(11, "mIsTransparent");
      names.put(12, "mSeeVideo");
      names.put(13, "mWatchVideo");
      names.put(14, "resource");
      names.put(15, "seeVideo");
      names.put(16, "sm");
      names.put(17, "vm");
      names.put(18, "clickHandler");
      names.put(19, "clickProxy");
      names.put(20, "flag");
      names.put(21, "fragment");
      names.put(22, "retryView");
      names.put(23, "showAd");
      names.put(24, "type");
      names.put(25, "viewModel");
    }
  }
}
