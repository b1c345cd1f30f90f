/*
 * Wires the five view fields of SetSleepNameActivity through ButterKnife's Finder. bind looks up
 * each required view by resource id in the source and casts it into the matching public field on
 * the target. unbind sets those same five fields back to null so the activity stops holding the
 * views. The activity's code reads these fields, so bind has to have filled them first.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.view.View;

import butterknife.ButterKnife;

public class SetSleepNameActivity$$ViewBinder<T extends SetSleepNameActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so a layout without one of these views breaks binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, 2131297219, "field 'titlebar'");
    target.titlebar = finder.castView(view, 2131297219, "field 'titlebar'");
    view = finder.findRequiredView(source, 2131297221, "field 'name'");
    target.name = finder.castView(view, 2131297221, "field 'name'");
    view = finder.findRequiredView(source, 2131297202, "field 'saveSceneName'");
    target.saveSceneName = finder.castView(view, 2131297202, "field 'saveSceneName'");
    view = finder.findRequiredView(source, 2131297220, "field 'countText'");
    target.countText = finder.castView(view, 2131297220, "field 'countText'");
    view = finder.findRequiredView(source, 2131296603, "field 'errorText'");
    target.errorText = finder.castView(view, 2131296603, "field 'errorText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns, so the two methods must be changed together.
    target.titlebar = null;
    target.name = null;
    target.saveSceneName = null;
    target.countText = null;
    target.errorText = null;
  }
}
