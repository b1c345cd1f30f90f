package com.zennolor.healthyhousingsystem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.MathUtil;
import app.data.SmartStudyBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal binding indices
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_smart_study, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, so any layout not put above skips to
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it fails here rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted; any other non-null tag throws.
          if("layout/activity_smart_study_0".equals(tag)) {
            return new SmartStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MathUtil.concat("The tag for activity_smart_study is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a merge root, so there is nothing to bind from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_smart_study_0".equals(tag) ? R.layout.activity_smart_study : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids of this app: 0 is _all, 1 is smartType (the only variable, used by activity_smart_study).
    switch (localId) {
      case 0:
        return "_all";
      case 1:
        return "smartType";
      default:
        return null;
    }
  }
}
