/*
 * Binds the eight sleep-summary views of a SleepingMeterDataFragment to its public fields and
 * clears them again, following ButterKnife's ViewBinder contract. bind looks up each view by its
 * numeric id in source through the Finder, requires it to be present and casts it to the field's
 * declared type. unbind sets every one of those fields back to null, so the fragment no longer
 * holds the views.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.view.View;

import butterknife.ButterKnife;

public class SleepingMeterDataFragment$$ViewBinder<T extends SleepingMeterDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so a
    // layout that lacks any of these ids stops binding at that field. castView then converts the
    // found view to the TextView or RelativeLayout type the field declares.
    target.sleepTimeAverage = finder.castView(view = finder.findRequiredView(source, 2131297334, "field 'sleepTimeAverage'"), 2131297334, "field 'sleepTimeAverage'");
    target.getUpTimeAverage = finder.castView(view = finder.findRequiredView(source, 2131296656, "field 'getUpTimeAverage'"), 2131296656, "field 'getUpTimeAverage'");
    target.sleepDurationAverage = finder.castView(view = finder.findRequiredView(source, 2131297301, "field 'sleepDurationAverage'"), 2131297301, "field 'sleepDurationAverage'");
    target.noDataText = finder.castView(view = finder.findRequiredView(source, 2131297079, "field 'noDataText'"), 2131297079, "field 'noDataText'");
    target.relativeLayout1 = finder.castView(view = finder.findRequiredView(source, 2131297171, "field 'relativeLayout1'"), 2131297171, "field 'relativeLayout1'");
    target.relativeLayout2 = finder.castView(view = finder.findRequiredView(source, 2131297172, "field 'relativeLayout2'"), 2131297172, "field 'relativeLayout2'");
    target.relativeLayout3 = finder.castView(view = finder.findRequiredView(source, 2131297173, "field 'relativeLayout3'"), 2131297173, "field 'relativeLayout3'");
    target.sleep_response_info_tips = finder.castView(view = finder.findRequiredView(source, 2131297330, "field 'sleep_response_info_tips'"), 2131297330, "field 'sleep_response_info_tips'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field mirrors bind, so after unbind every view field is null. Code that
    // touches these fields must therefore run only between bind and unbind.
    target.sleepTimeAverage = null;
    target.getUpTimeAverage = null;
    target.sleepDurationAverage = null;
    target.noDataText = null;
    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.relativeLayout3 = null;
    target.sleep_response_info_tips = null;
  }
}
