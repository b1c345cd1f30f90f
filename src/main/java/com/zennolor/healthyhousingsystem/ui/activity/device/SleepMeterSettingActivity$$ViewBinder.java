/*
 * Binds the views of SleepMeterSettingActivity for ButterKnife. bind looks up each required view
 * in source by id, casts it into the matching public field of target, and gives nameSetting,
 * delete and personalInfo a DebouncingOnClickListener that forwards to target.Click, so all three
 * rows share one handler that switches on the view id. unbind sets the same five fields back to
 * null, so the activity must not use them after unbinding.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class SleepMeterSettingActivity$$ViewBinder<T extends SleepMeterSettingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, so the layout must contain
    // every view bound here.
    view = finder.findRequiredView(source, 2131297333, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, 2131297333, "field 'titleBarView'");
    view = finder.findRequiredView(source, 2131297320, "field 'nameSetting' and method 'Click'");
    target.nameSetting = finder.castView(view, 2131297320, "field 'nameSetting'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, 2131297318, "field 'sleepMeterName'");
    target.sleepMeterName = finder.castView(view, 2131297318, "field 'sleepMeterName'");
    view = finder.findRequiredView(source, 2131297317, "field 'delete' and method 'Click'");
    target.delete = finder.castView(view, 2131297317, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, 2131297126, "field 'personalInfo' and method 'Click'");
    target.personalInfo = finder.castView(view, 2131297126, "field 'personalInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBarView = null;
    target.nameSetting = null;
    target.sleepMeterName = null;
    target.delete = null;
    target.personalInfo = null;
  }
}
