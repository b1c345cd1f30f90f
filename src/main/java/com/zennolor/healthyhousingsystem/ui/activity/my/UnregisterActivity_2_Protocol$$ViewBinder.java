/*
 * Fills an UnregisterActivity_2_Protocol's two view fields from the given source. The next view is
 * looked up once and serves both as the tv_unregister_next field and as the target of a
 * DebouncingOnClickListener that calls tv_unregister_next_OnClick. unbind nulls both fields, while
 * the listener stays attached to the view.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class UnregisterActivity_2_Protocol$$ViewBinder<T extends UnregisterActivity_2_Protocol> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_unregister_read = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131296898, "field 'iv_unregister_read'"), 2131296898, "field 'iv_unregister_read'");
        View view = (View)finder.findRequiredView(source, 2131297613, "field 'tv_unregister_next' and method 'tv_unregister_next_OnClick'");
        target.tv_unregister_next = (TextView)finder.castView(view, 2131297613, "field 'tv_unregister_next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unregister_next_OnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iv_unregister_read = null;
        target.tv_unregister_next = null;
    }
}
