/*
 * Binds the three required tip text views of a LightingGateWayRegisterFailed by resource id,
 * casting each one into its field. unbind sets all three back to null so the activity stops
 * holding them.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LightingGateWayRegisterFailed$$ViewBinder<T extends LightingGateWayRegisterFailed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297494, "field 'tip1'");
    target.tip1 = finder.castView(view, 2131297494, "field 'tip1'");
    view = finder.findRequiredView(source, 2131297495, "field 'tip2'");
    target.tip2 = finder.castView(view, 2131297495, "field 'tip2'");
    view = finder.findRequiredView(source, 2131297496, "field 'tip3'");
    target.tip3 = finder.castView(view, 2131297496, "field 'tip3'");
  }

  /**
   * Only the three tips are handled here; the activity looks up confirmButton itself in initView.
   */
  @Override public void unbind(T target) {
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
  }
}
