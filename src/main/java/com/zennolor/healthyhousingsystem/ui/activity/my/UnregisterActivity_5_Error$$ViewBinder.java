/*
 * Sends taps on the phone and retry views of the step-5 screen to the activity's two click
 * methods. No fields are assigned, so unbind has nothing to clear.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.R;

public class UnregisterActivity_5_Error$$ViewBinder<T extends UnregisterActivity_5_Error> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names only the method because neither view is stored in a field; a
        // missing id still fails the bind.
        view = (View) finder.findRequiredView(source, R.id.tv_unregister_error_phone, "method 'OnClick_unregister_5_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_unregister_5_phone();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_unregister_error_retry, "method 'tv_unregister_error_retry_OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unregister_error_retry_OnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
