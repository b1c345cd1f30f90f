/*
 * Fills the five view fields of HealthDataFragment through ButterKnife by looking each one up in
 * the source by its numeric id and casting it to the field's type. unbind sets the same fields
 * back to null, so the fragment must not touch them after unbinding.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;

public class HealthDataFragment$$ViewBinder<T extends HealthDataFragment> implements ButterKnife.ViewBinder<T> {
    public HealthDataFragment$$ViewBinder() {
        super();
    }

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the view is missing, and the quoted field description is used
        // to name it in the error.
        target.deviceListLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296547, "field 'deviceListLayout'"), 2131296547, "field 'deviceListLayout'");
        target.layoutRoot = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296905, "field 'layoutRoot'"), 2131296905, "field 'layoutRoot'");
        target.refreshLayout = (PullRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131297166, "field 'refreshLayout'"), 2131297166, "field 'refreshLayout'");
        target.healthDataEmptyLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296671, "field 'healthDataEmptyLayout'"), 2131296671, "field 'healthDataEmptyLayout'");
        target.health_tips = (TextView)finder.castView((View)finder.findRequiredView(source, 2131296673, "field 'health_tips'"), 2131296673, "field 'health_tips'");
    }

    @Override
    public void unbind(T target) {
        target.deviceListLayout = null;
        target.layoutRoot = null;
        target.refreshLayout = null;
        target.healthDataEmptyLayout = null;
        target.health_tips = null;
    }
}
