/*
 * Connects AirconditionEditActivity to its inflated layout. bind looks up four required views by
 * resource id, casts each one to its field's type and stores it on the target, then wires one more
 * view so its clicks call onViewClicked. unbind clears the four fields again.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class AirconditionEditActivity$$ViewBinder<T extends AirconditionEditActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView fails the same way if the view has a different type.
    target.titlebar = (TitleBarView) finder.castView((View) finder
        .findRequiredView(source, 2131296558, "field 'titlebar'"), 2131296558,
        "field 'titlebar'");

    target.deviceName = (TextView) finder.castView((View) finder
        .findRequiredView(source, 2131296553, "field 'deviceName'"), 2131296553,
        "field 'deviceName'");

    target.deviceSwitch = (EditItemView) finder.castView((View) finder
            .findRequiredView(source, 2131296559, "field 'deviceSwitch'"), 2131296559,
        "field 'deviceSwitch'");

    target.deviceEdit = (EditItemView)finder.castView((View)finder
            .findRequiredView(source,2131296561,"field 'deviceEdit'"),2131296561,
          "field 'deviceEdit'");
    View view = (View) finder.findRequiredView(source, 2131296554, "method 'onViewClicked'");
    // Clicks go through ButterKnife's debouncing listener, which ignores a click that follows
    // another too closely, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are cleared here; the click listener set in bind stays on its
    // view.
    target.titlebar = null;
    target.deviceName = null;
    target.deviceSwitch = null;
    target.deviceEdit = null;
  }
}
