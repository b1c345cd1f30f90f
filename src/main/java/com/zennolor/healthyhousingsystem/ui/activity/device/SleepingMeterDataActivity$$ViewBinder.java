/*
 * Binds the views of SleepingMeterDataActivity for ButterKnife. bind finds each required view by
 * id in source, casts it into the matching public field of target, and gives textView, lastImg and
 * nextImg a DebouncingOnClickListener that calls target.setListener, so those three share one
 * handler that has to tell them apart by view id. unbind nulls all seven fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class SleepingMeterDataActivity$$ViewBinder<T extends SleepingMeterDataActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so every view here must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, 2131297316, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131297316, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131296524, "field 'dateRelativeLayout'");
    target.dateRelativeLayout = finder.castView(view, 2131296524, "field 'dateRelativeLayout'");
    // The date text is both stored and clickable, and it shares setListener with the previous and
    // next arrows.
    view = finder.findRequiredView(source, 2131296522, "field 'textView' and method 'setListener'");
    target.textView = finder.castView(view, 2131296522, "field 'textView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setListener(v);
      }
    });
    view = finder.findRequiredView(source, 2131297340, "field 'viewPager2'");
    target.viewPager2 = finder.castView(view, 2131297340, "field 'viewPager2'");
    view = finder.findRequiredView(source, 2131296902, "field 'lastImg' and method 'setListener'");
    target.lastImg = finder.castView(view, 2131296902, "field 'lastImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setListener(v);
      }
    });
    view = finder.findRequiredView(source, 2131297074, "field 'nextImg' and method 'setListener'");
    target.nextImg = finder.castView(view, 2131297074, "field 'nextImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setListener(v);
      }
    });
    view = finder.findRequiredView(source, 2131297502, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, 2131297502, "field 'titleBarView'");
  }

  /**
   * Only fields are cleared; the three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.dateRelativeLayout = null;
    target.textView = null;
    target.viewPager2 = null;
    target.lastImg = null;
    target.nextImg = null;
    target.titleBarView = null;
  }
}
