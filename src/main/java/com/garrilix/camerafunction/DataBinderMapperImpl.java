/*
 * Resolves data-binding lookups for this module and chains to five other modules' mappers through
 * collectDependencies, which the library consults when this mapper does not know a layout. Both
 * lookup tables here are empty, so getDataBinder always returns null and getLayoutId returns 0 for
 * every tag. Only convertBrIdToString yields names, and only for variable ids 0 to 9.
 */
package com.garrilix.camerafunction;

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
  private static final SparseIntArray TAGGED_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and TAGGED_IDS is empty, so the tag check is
    // skipped and null is returned.
    int localizedLayoutId = TAGGED_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array cannot throw an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = TAGGED_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUTS.get(tag);
    // An unknown tag maps to 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 9 give null.
    String tmpVal = BrIds.NAMES.get(localId);
    return tmpVal;
  }

  private static class BrIds {
    static final SparseArray<String> NAMES = new SparseArray<String>(10);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "callback");
      NAMES.put(2, "click");
      NAMES.put(3, "controller");
      NAMES.put(4, "errorDes");
      NAMES.put(5, "errorDescription");
      NAMES.put(6, "isTransparent");
      NAMES.put(7, "mIsTransparent");
      NAMES.put(8, "resource");
      NAMES.put(9, "vm");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> LAYOUTS = new HashMap<String, Integer>(0);
  }
}
