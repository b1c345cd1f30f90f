/*
 * Finds a required view by resource id, casts it into the target's length field on bind, and sets
 * that field back to null on unbind so the activity stops holding the view.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EquipmentNameSetting$$ViewBinder<T extends EquipmentNameSetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297278, "field 'length'");
    target.length = finder.castView(view, 2131297278, "field 'length'");
  }

  @Override public void unbind(T target) {
    target.length = null;
  }
}
