/*
 * Connects SmartStudyIdleActivity to its layout. bind finds the title bar and three text views by
 * resource id, failing if any is absent, and assigns them to the target's fields; unbind sets the
 * same four fields back to null. No click listeners are attached here, because the start view's
 * listener is set in the activity itself.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartstudy;

import android.view.View;

import butterknife.ButterKnife;

public class SmartStudyIdleActivity$$ViewBinder<T extends SmartStudyIdleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297434, "field 'tb_smart_study'");
    target.tb_smart_study = finder.castView(view, 2131297434, "field 'tb_smart_study'");
    view = finder.findRequiredView(source, 2131297579, "field 'tv_smart_idle_device_sleep'");
    target.tv_smart_idle_device_sleep = finder.castView(view, 2131297579, "field 'tv_smart_idle_device_sleep'");
    view = finder.findRequiredView(source, 2131297578, "field 'tv_smart_idle_device_air'");
    target.tv_smart_idle_device_air = finder.castView(view, 2131297578, "field 'tv_smart_idle_device_air'");
    view = finder.findRequiredView(source, 2131297580, "field 'tv_smart_idle_start'");
    target.tv_smart_idle_start = finder.castView(view, 2131297580, "field 'tv_smart_idle_start'");
  }

  @Override
  public void unbind(T target) {
    target.tb_smart_study = null;
    target.tv_smart_idle_device_sleep = null;
    target.tv_smart_idle_device_air = null;
    target.tv_smart_idle_start = null;
  }
}
