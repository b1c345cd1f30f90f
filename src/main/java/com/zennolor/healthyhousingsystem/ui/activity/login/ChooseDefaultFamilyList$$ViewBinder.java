/*
 * Binds ChooseDefaultFamilyList's recyclerView and btnNext fields through ButterKnife. Clicks on
 * btnNext go to target.onViewClicked through a DebouncingOnClickListener, which ignores repeat
 * clicks that arrive in quick succession. unbind sets both fields to null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class ChooseDefaultFamilyList$$ViewBinder<T extends ChooseDefaultFamilyList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297163, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131297163, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131297075, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, 2131297075, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.btnNext = null;
  }
}
