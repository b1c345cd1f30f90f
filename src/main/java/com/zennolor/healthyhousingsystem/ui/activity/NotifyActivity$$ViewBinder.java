/*
 * Connects NotifyActivity's four view fields to views found by id in the given source;
 * findRequiredView fails at once if one is absent. The two text views' clicks go to the activity's
 * handlers through a debouncing listener. unbind nulls the same four fields, and BaseActivity
 * triggers it from onDestroy.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomSwitchCompat;

public class NotifyActivity$$ViewBinder<T extends com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rv_notify = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131297197, "field 'rv_notify'"), 2131297197, "field 'rv_notify'");
        target.sw_notify = (CustomSwitchCompat)finder.castView((View)finder.findRequiredView(source, 2131297400, "field 'sw_notify'"), 2131297400, "field 'sw_notify'");
        View view;
        // One lookup serves both the field and the click listener; the description names both for
        // the error message.
        view = (View)finder.findRequiredView(source, 2131297576, "field 'tv_smart_all_delete' and method 'tv_smart_all_delete_OnClick'");
        target.tv_smart_all_delete = (TextView)finder.castView(view, 2131297576, "field 'tv_smart_all_delete'");
        // Drops a click that arrives while the previous one is still being handled, on top of the
        // activity's own ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_smart_all_delete_OnClick();
            }
        });
        view = (View)finder.findRequiredView(source, 2131297577, "field 'tv_smart_all_read' and method 'tv_smart_all_red_OnClick'");
        target.tv_smart_all_read = (TextView)finder.castView(view, 2131297577, "field 'tv_smart_all_read'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Direct call, so the name must match the activity's method exactly.
                target.tv_smart_all_red_OnClick();
            }
        });
    }
    
    @Override
    public void unbind(T target) {
        target.rv_notify = null;
        target.sw_notify = null;
        target.tv_smart_all_delete = null;
        target.tv_smart_all_read = null;
    }
}
