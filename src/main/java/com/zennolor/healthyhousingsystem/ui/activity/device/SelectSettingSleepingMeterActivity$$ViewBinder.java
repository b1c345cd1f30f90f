/*
 * Binds the sleep meter screen's title bar, divider line, own-meter name text and bind row to the
 * activity's fields. Clicks on the name and on the bind row both go to the single onClick method,
 * which tells them apart by view id. unbind nulls all four fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import butterknife.internal.DebouncingOnClickListener;

public class SelectSettingSleepingMeterActivity$$ViewBinder<T extends SelectSettingSleepingMeterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBarView = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.select_setting_sleep_meter_title_bar, "field 'titleBarView'"), R.id.select_setting_sleep_meter_title_bar, "field 'titleBarView'");
        // The divider is used as a plain View, so no cast is needed.
        target.lineView = (View) finder.findRequiredView(source, R.id.lineView, "field 'lineView'");
        // The text and the quoted field name appear in the failure message if mySleepMeterName is
        // missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.mySleepMeterName, "field 'mySleepMeterName' and method 'onClick'");
        target.mySleepMeterName = (TextView) finder.castView(view, R.id.mySleepMeterName, "field 'mySleepMeterName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view is reused for the second clickable view; the first listener is attached
        // before the reassignment, so each view gets its own listener.
        view = (View) finder.findRequiredView(source, R.id.sleepMeterBind, "field 'sleepMeterBind' and method 'onClick'");
        target.sleepMeterBind = (EditItemView) finder.castView(view, R.id.sleepMeterBind, "field 'sleepMeterBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBarView = null;
        target.lineView = null;
        target.mySleepMeterName = null;
        target.sleepMeterBind = null;
    }
}
