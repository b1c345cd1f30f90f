package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Links views to the feedback activity's fields. The submit button goes to onClick. The five
 * temperature buttons go to setTempRadioButton, and four further buttons go to
 * setQualityRadioButton.
 */
public class SleepingDataResponseActivity$$ViewBinder<T extends SleepingDataResponseActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297324, "field 'sleepQualityGroup'");
    target.sleepQualityGroup = finder.castView(view, 2131297324, "field 'sleepQualityGroup'");
    view = finder.findRequiredView(source, 2131297442, "field 'tempResponseGroup'");
    target.tempResponseGroup = finder.castView(view, 2131297442, "field 'tempResponseGroup'");
    view = finder.findRequiredView(source, 2131297502, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, 2131297502, "field 'titleBarView'");
    view = finder.findRequiredView(source, 2131296464, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, 2131296464, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each temperature button has both a field and a click route to setTempRadioButton, which
    // checks it through tempResponseGroup by its own id.
    view = finder.findRequiredView(source, 2131297435, "field 'temp1' and method 'setTempRadioButton'");
    target.temp1 = finder.castView(view, 2131297435, "field 'temp1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setTempRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297436, "field 'temp2' and method 'setTempRadioButton'");
    target.temp2 = finder.castView(view, 2131297436, "field 'temp2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setTempRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297437, "field 'temp3' and method 'setTempRadioButton'");
    target.temp3 = finder.castView(view, 2131297437, "field 'temp3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setTempRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297438, "field 'temp4' and method 'setTempRadioButton'");
    target.temp4 = finder.castView(view, 2131297438, "field 'temp4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setTempRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297439, "field 'temp5' and method 'setTempRadioButton'");
    target.temp5 = finder.castView(view, 2131297439, "field 'temp5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setTempRadioButton(v);
      }
    });
    // The four quality buttons get click listeners but no fields. The activity reaches them only
    // as children of sleepQualityGroup.
    view = finder.findRequiredView(source, 2131297325, "method 'setQualityRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setQualityRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297326, "method 'setQualityRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setQualityRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297327, "method 'setQualityRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setQualityRadioButton(v);
      }
    });
    view = finder.findRequiredView(source, 2131297328, "method 'setQualityRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setQualityRadioButton(v);
      }
    });
  }

  /**
   * Only fields are cleared. The quality buttons have no fields, so nothing is cleared for them,
   * and every listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.sleepQualityGroup = null;
    target.tempResponseGroup = null;
    target.titleBarView = null;
    target.button = null;
    target.temp1 = null;
    target.temp2 = null;
    target.temp3 = null;
    target.temp4 = null;
    target.temp5 = null;
  }
}
