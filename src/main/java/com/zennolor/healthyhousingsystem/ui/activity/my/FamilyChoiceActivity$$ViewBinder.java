/*
 * Binds the title bar, list, layout under ll_empty and save button of a FamilyChoiceActivity from
 * an inflated source, and nulls the same four fields in unbind. Every id is required, so binding
 * fails with the quoted field name when the layout lacks one. unbind releases exactly the fields
 * that bind set.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

public class FamilyChoiceActivity$$ViewBinder<T extends FamilyChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.family_choice_titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.family_choice_titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'empty_layout'");
    target.empty_layout = finder.castView(view, R.id.ll_empty, "field 'empty_layout'");
    view = finder.findRequiredView(source, R.id.savebtn, "field 'savebtn'");
    target.savebtn = finder.castView(view, R.id.savebtn, "field 'savebtn'");
  }

  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.savebtn = null;
  }
}
