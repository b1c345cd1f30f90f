/*
 * Connects the home screen's layout to an InnovationHomeActivity instance. bind looks up each view
 * by id, stores it in the activity's public fields and attaches click listeners; unbind clears
 * those fields again. Every lookup is required, so a layout lacking any of these ids makes bind
 * fail, and the quoted field or method text appears in the failure message. All five clickable
 * views go to the same target.onClick, which switches on the view id. The title and indicator
 * lists are built in home, AI, manual order, and selectTab walks them in that order.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

import butterknife.internal.DebouncingOnClickListener;

public class InnovationHomeActivity$$ViewBinder<T extends InnovationHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source must already hold the inflated layout, since views are searched in it. The activity
   * calls this through ButterKnife.bind after setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_tab_root, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.ll_tab_root, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.rl_tab_home, "field 'mTabHomeLayout' and method 'onClick'");
    target.mTabHomeLayout = finder.castView(view, R.id.rl_tab_home, "field 'mTabHomeLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_ai, "field 'mTabAiLayout' and method 'onClick'");
    target.mTabAiLayout = finder.castView(view, R.id.rl_tab_ai, "field 'mTabAiLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, refresh and the manual tab get only a listener and no field.
    view = finder.findRequiredView(source, R.id.iv_btn_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_refresh, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_manual, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabTitleList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_title_home, "field 'mTabTitleList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_title_ai, "field 'mTabTitleList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_title_manual, "field 'mTabTitleList'"));
    target.mTabIndicatorList = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_indicator_home, "field 'mTabIndicatorList'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_indicator_ai, "field 'mTabIndicatorList'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_indicator_manual, "field 'mTabIndicatorList'"));
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mTabHomeLayout = null;
    target.mTabAiLayout = null;
    target.mTabTitleList = null;
    target.mTabIndicatorList = null;
  }
}
