/*
 * Binds AboutActivity's views by id. The titlebar and three menu items are stored in fields, and
 * five items route clicks to the activity's single onViewClicked through
 * DebouncingOnClickListener. Two of those items are kept only as click targets, with no field.
 * unbind clears the four stored fields but leaves the click listeners on the views.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity$$ViewBinder<T extends com.zennolor.healthyhousingsystem.ui.activity.my.AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks the id, and the quoted text names the field
        // in that error; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, 2131296682, "field 'titlebar'");
        target.titlebar = finder.castView(view, 2131296682, "field 'titlebar'");
        // This view is both stored and given a listener, so one lookup serves both purposes.
        view = finder.findRequiredView(source, R.id.about_oss, "field 'about_oss' and method 'onViewClicked'");
        target.about_oss = finder.castView(view, R.id.about_oss, "field 'about_oss'");
        // Every listener forwards to the same onViewClicked, which tells the items apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.about_rule, "field 'about_rule' and method 'onViewClicked'");
        target.about_rule = finder.castView(view, R.id.about_rule, "field 'about_rule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.about_privacy, "field 'about_privacy' and method 'onViewClicked'");
        target.about_privacy = finder.castView(view, R.id.about_privacy, "field 'about_privacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // about_user_privacy has no field in AboutActivity, so only its click handler is attached.
        view = finder.findRequiredView(source, R.id.about_user_privacy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // about_filings is handled the same way: a click target with no stored field.
        view = finder.findRequiredView(source, R.id.about_filings, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields assigned in bind are cleared here.
        target.titlebar = null;
        target.about_oss = null;
        target.about_rule = null;
        target.about_privacy = null;
    }
}
