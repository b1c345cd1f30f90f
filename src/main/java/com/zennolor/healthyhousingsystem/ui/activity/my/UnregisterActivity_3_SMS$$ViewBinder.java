/*
 * Binds the SMS step's four views into the activity's public fields and sends taps on the "next"
 * and "get code" views to the activity's click methods. bind must run before the activity reads
 * those fields. unbind clears them so the activity stops holding view references.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.R;

public class UnregisterActivity_3_SMS$$ViewBinder<T extends UnregisterActivity_3_SMS> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout; the string only names the
        // field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.tv_unregister_phone, "field 'tv_unregister_phone'");
        target.tv_unregister_phone = (TextView) finder.castView(view, R.id.tv_unregister_phone, "field 'tv_unregister_phone'");
        view = (View) finder.findRequiredView(source, R.id.et_unregister_code, "field 'et_unregister_code'");
        target.et_unregister_code = (EditText) finder.castView(view, R.id.et_unregister_code, "field 'et_unregister_code'");
        view = (View) finder.findRequiredView(source, R.id.tv_unregister_next, "field 'tv_unregister_next' and method 'tv_unregister_next_OnClick'");
        target.tv_unregister_next = (TextView) finder.castView(view, R.id.tv_unregister_next, "field 'tv_unregister_next'");
        // DebouncingOnClickListener drops rapid repeated taps before doClick runs, and the
        // activity's handlers add their own ClickThrottle check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unregister_next_OnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_unregister_get_code, "field 'tv_unregister_get_code' and method 'tv_unregister_get_code_OnClick'");
        target.tv_unregister_get_code = (TextView) finder.castView(view, R.id.tv_unregister_get_code, "field 'tv_unregister_get_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unregister_get_code_OnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_unregister_phone = null;
        target.et_unregister_code = null;
        target.tv_unregister_next = null;
        target.tv_unregister_get_code = null;
    }
}
