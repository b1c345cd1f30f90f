/*
 * Fills an UnregisterActivity_1_HomeInfo's two text fields and its list from the given source, and
 * wires two more views to its cancel and continue methods. The click views are looked up only to
 * attach a DebouncingOnClickListener and are never kept in fields, so unbind clears just the three
 * fields and leaves the listeners on the views. Each handler then runs the target method, which
 * applies ClickThrottle again.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class UnregisterActivity_1_HomeInfo$$ViewBinder<T extends UnregisterActivity_1_HomeInfo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_unregister_describe = (TextView)finder.castView((View)finder.findRequiredView(source, 2131297608, "field 'tv_unregister_describe'"), 2131297608, "field 'tv_unregister_describe'");
        target.tv_unregister_describe_2 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131297609, "field 'tv_unregister_describe_2'"), 2131297609, "field 'tv_unregister_describe_2'");
        target.tv_unregister_list = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131297612, "field 'tv_unregister_list'"), 2131297612, "field 'tv_unregister_list'");
        ((View)finder.findRequiredView(source, 2131297606, "method 'tv_unregister_cancel_OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unregister_cancel_OnClick();
            }
        });
        ((View)finder.findRequiredView(source, 2131297607, "method 'tv_unregister_continue_OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unregister_continue_OnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_unregister_describe = null;
        target.tv_unregister_describe_2 = null;
        target.tv_unregister_list = null;
    }
}
