/*
 * Binds the start screen. It stores the message button in mMessageBtn and sends back-button
 * clicks, debounced, to the activity's onClick; unbind only clears the field. Both ids are
 * required, so a layout missing either makes bind fail.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

import butterknife.internal.DebouncingOnClickListener;

public class InnovationStartActivity$$ViewBinder<T extends InnovationStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_btn_message, "field 'mMessageBtn'");
    target.mMessageBtn = finder.castView(view, R.id.iv_btn_message, "field 'mMessageBtn'");
    view = finder.findRequiredView(source, R.id.iv_btn_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMessageBtn = null;
  }
}
