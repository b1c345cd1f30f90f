/*
 * Binds the activity's length TextView through ButterKnife. bind looks up the required view by its
 * resource id and casts it into the field, and unbind sets that field back to null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

public class TortevoNameSettingActivity$$ViewBinder<T extends TortevoNameSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297278, "field 'length'");
    target.length = finder.castView(view, 2131297278, "field 'length'");
  }

  @Override
  public void unbind(T target) {
    target.length = null;
  }
}
