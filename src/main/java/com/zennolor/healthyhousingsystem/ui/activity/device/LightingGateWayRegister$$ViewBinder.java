/*
 * Binds four required views of a LightingGateWayRegister: each one is found by resource id, cast
 * to its field's type and stored in the matching public field. unbind sets all four to null so the
 * activity stops holding them.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LightingGateWayRegister$$ViewBinder<T extends LightingGateWayRegister> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent from the layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, 2131297155, "field 'radioButton'");
    target.radioButton = finder.castView(view, 2131297155, "field 'radioButton'");
    view = finder.findRequiredView(source, 2131296420, "field 'btnNext'");
    target.btnNext = finder.castView(view, 2131296420, "field 'btnNext'");
    view = finder.findRequiredView(source, 2131297139, "field 'prepareTip'");
    target.prepareTip = finder.castView(view, 2131297139, "field 'prepareTip'");
    view = finder.findRequiredView(source, 2131296869, "field 'isPrepared'");
    target.isPrepared = finder.castView(view, 2131296869, "field 'isPrepared'");
  }

  @Override public void unbind(T target) {
    target.radioButton = null;
    target.btnNext = null;
    target.prepareTip = null;
    target.isPrepared = null;
  }
}
