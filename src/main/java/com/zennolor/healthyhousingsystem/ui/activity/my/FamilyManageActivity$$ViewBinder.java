/*
 * Binds the title bar, three EditItemView rows, two plain views and the home id text of a
 * FamilyManageActivity, and nulls all seven fields in unbind. Most fields are cast to their
 * declared type through castView. Every id is required, so a layout missing one fails binding with
 * the quoted field name.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

public class FamilyManageActivity$$ViewBinder<T extends FamilyManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.family_manage_titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.family_manage_titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.member, "field 'member'");
    target.member = finder.castView(view, R.id.member, "field 'member'");
    view = finder.findRequiredView(source, R.id.home_label_manage, "field 'home_label_manage'");
    target.home_label_manage = finder.castView(view, R.id.home_label_manage, "field 'home_label_manage'");
    view = finder.findRequiredView(source, R.id.line_view_label, "field 'lineView_label'");
    // No cast here, because lineView_label and lineView are declared as plain View.
    target.lineView_label = view;
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.tv_homeid, "field 'homeid'");
    target.homeid = finder.castView(view, R.id.tv_homeid, "field 'homeid'");
  }

  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.name = null;
    target.member = null;
    target.home_label_manage = null;
    target.lineView_label = null;
    target.lineView = null;
    target.homeid = null;
  }
}
