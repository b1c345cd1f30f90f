/*
 * Wires SleepAirActivity's three view fields: bind finds each required view by resource id and
 * casts it into the matching public field on the target, and unbind sets the same three fields
 * back to null. The activity reads the recycler view, title bar and empty label after binding.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.view.View;

import butterknife.ButterKnife;

public class SleepAirActivity$$ViewBinder<T extends SleepAirActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297292, "field 'sleepAirBar'");
    target.sleepAirBar = finder.castView(view, 2131297292, "field 'sleepAirBar'");
    view = finder.findRequiredView(source, 2131296915, "field 'lightAirRecyclerView'");
    target.lightAirRecyclerView = finder.castView(view, 2131296915, "field 'lightAirRecyclerView'");
    view = finder.findRequiredView(source, 2131297081, "field 'smartEmptyLayout'");
    target.smartEmptyLayout = finder.castView(view, 2131297081, "field 'smartEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; a view added to bind needs a matching null here.
    target.sleepAirBar = null;
    target.lightAirRecyclerView = null;
    target.smartEmptyLayout = null;
  }
}
