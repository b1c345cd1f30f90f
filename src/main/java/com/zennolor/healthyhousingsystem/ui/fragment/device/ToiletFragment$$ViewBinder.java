/*
 * Binds ToiletFragment's setting icon and empty-state text by required id lookup and nulls both in
 * unbind. toiletList is not bound here but is found in the fragment's bindViews.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.view.View;

import butterknife.ButterKnife;

public class ToiletFragment$$ViewBinder<T extends ToiletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.setting = finder.castView(view = finder.findRequiredView(source, 2131297268, "field 'setting'"), 2131297268, "field 'setting'");
    target.setEmptyLayout = finder.castView(view = finder.findRequiredView(source, 2131297264, "field 'setEmptyLayout'"), 2131297264, "field 'setEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.setting = null;
    target.setEmptyLayout = null;
  }
}
