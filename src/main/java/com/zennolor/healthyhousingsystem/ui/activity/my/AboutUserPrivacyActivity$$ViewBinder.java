/*
 * Binds AboutUserPrivacyActivity's titlebar by id in bind and clears the field again in unbind; no
 * click handlers are attached.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

public class AboutUserPrivacyActivity$$ViewBinder<T extends com.zennolor.healthyhousingsystem.ui.activity.my.AboutUserPrivacyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        // castView converts the found view to the field's type, and the quoted text names that
        // field in any failure.
        target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    }

    @Override
    public void unbind(T target) {
        target.titlebar = null;
    }
}
