/*
 * Connects HumidifierEditActivity to its layout. bind finds three required views by resource id,
 * casts and stores them, and sends clicks on a fourth view to onViewClicked through a debouncing
 * listener; unbind nulls the three fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class HumidifierEditActivity$$ViewBinder<T extends HumidifierEditActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view of another type makes findRequiredView or castView fail, naming the
    // quoted field.
    target.titlebar = (TitleBarView) finder
        .castView((View) finder.findRequiredView(source, 2131296720, "field 'titlebar'"),
            2131296720, "field 'titlebar'");

    target.humidifierSwitch = (EditItemView) finder
        .castView((View) finder.findRequiredView(source, 2131296721, "field 'humidifierSwitch'"),
            2131296721, "field 'humidifierSwitch'");

    target.humidifierEdit = (EditItemView)finder.castView((View)finder
            .findRequiredView(source,2131296722,"field 'humidifierEdit'"),2131296722,
          "field 'humidifierEdit'");


    View view = (View) finder.findRequiredView(source, 2131296719, "method 'onViewClicked'");
    // Debouncing drops a click that follows another too closely; onViewClicked adds a
    // ClickThrottle check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.humidifierSwitch = null;
    target.humidifierEdit = null;
  }
}
