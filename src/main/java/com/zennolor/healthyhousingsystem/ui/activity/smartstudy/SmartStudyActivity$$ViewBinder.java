/*
 * Wires the smart-study screen's views to SmartStudyActivity. bind looks up each view by resource
 * id in the given source, casts it to the target field's type and stores it, then attaches click
 * listeners that forward to the activity's click_ handlers. unbind clears the same seven view
 * fields afterwards. Every lookup uses findRequiredView, so a layout that lacks any of these ids
 * makes bind fail rather than leaving a field null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartstudy;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class SmartStudyActivity$$ViewBinder<T extends SmartStudyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding for ButterKnife's error message when the view
    // is missing; it plays no part in the lookup.
    view = finder.findRequiredView(source, 2131297207, "field 'sc_smart_study'");
    target.sc_smart_study = finder.castView(view, 2131297207, "field 'sc_smart_study'");
    view = finder.findRequiredView(source, 2131297592, "field 'tv_smart_study_progress'");
    target.tv_smart_study_progress = finder.castView(view, 2131297592, "field 'tv_smart_study_progress'");
    view = finder.findRequiredView(source, 2131297589, "field 'tv_smart_study_info'");
    target.tv_smart_study_info = finder.castView(view, 2131297589, "field 'tv_smart_study_info'");
    view = finder.findRequiredView(source, 2131297590, "field 'tv_smart_study_info_text'");
    target.tv_smart_study_info_text = finder.castView(view, 2131297590, "field 'tv_smart_study_info_text'");
    view = finder.findRequiredView(source, 2131297434, "field 'tb_smart_study'");
    target.tb_smart_study = finder.castView(view, 2131297434, "field 'tb_smart_study'");
    view = finder.findRequiredView(source, 2131297586, "field 'tv_smart_study_device_sleep'");
    target.tv_smart_study_device_sleep = finder.castView(view, 2131297586, "field 'tv_smart_study_device_sleep'");
    view = finder.findRequiredView(source, 2131297585, "field 'tv_smart_study_device_air'");
    target.tv_smart_study_device_air = finder.castView(view, 2131297585, "field 'tv_smart_study_device_air'");
    // Two different view ids, this one and the next, both route to click_Feedback, so either view
    // opens the feedback dialog.
    view = finder.findRequiredView(source, 2131297587, "method 'click_Feedback'");
    // DebouncingOnClickListener lets one click through and drops further clicks until the next
    // frame, before the activity's own ClickThrottle check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click_Feedback();
      }
    });
    view = finder.findRequiredView(source, 2131297588, "method 'click_Feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click_Feedback();
      }
    });
    view = finder.findRequiredView(source, 2131297591, "method 'click_StudyPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click_StudyPause();
      }
    });
    view = finder.findRequiredView(source, 2131297583, "method 'click_StudyCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click_StudyCancel();
      }
    });
    view = finder.findRequiredView(source, 2131297584, "method 'click_StudyReStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click_StudyReStart();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views and still hold target.
    target.sc_smart_study = null;
    target.tv_smart_study_progress = null;
    target.tv_smart_study_info = null;
    target.tv_smart_study_info_text = null;
    target.tb_smart_study = null;
    target.tv_smart_study_device_sleep = null;
    target.tv_smart_study_device_air = null;
  }
}
