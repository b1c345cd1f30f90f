/*
 * Wires InnovationManualFragment to its layout: bind finds eight required views by id, casts them
 * into the fragment's public fields, and gives the three tab layouts click listeners that forward
 * to target.onClick. unbind clears the same eight fields, so the fragment holds no views once
 * ButterKnife.unbind runs in its onDestroy.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class InnovationManualFragment$$ViewBinder<T extends InnovationManualFragment> implements ButterKnife.ViewBinder<T> {
    public InnovationManualFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.airImg = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131296828, "field 'airImg'"), 2131296828, "field 'airImg'");
        target.windImg = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131296854, "field 'windImg'"), 2131296854, "field 'windImg'");
        target.humidityImg = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131296850, "field 'humidityImg'"), 2131296850, "field 'humidityImg'");
        // The tab view is fetched once and serves both the field and the listener; the description
        // string names both and appears in the error ButterKnife raises when the view is missing.
        View view = (View)finder.findRequiredView(source, 2131296829, "field 'tabAirLayout' and method 'onClick'");
        target.tabAirLayout = (RelativeLayout)finder.castView(view, 2131296829, "field 'tabAirLayout'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, 2131296855, "field 'tabWindLayout' and method 'onClick'");
        target.tabWindLayout = (RelativeLayout)finder.castView(view, 2131296855, "field 'tabWindLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, 2131296851, "field 'tabHumidityLayout' and method 'onClick'");
        target.tabHumidityLayout = (RelativeLayout)finder.castView(view, 2131296851, "field 'tabHumidityLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.bottomTabLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131296836, "field 'bottomTabLayout'"), 2131296836, "field 'bottomTabLayout'");
        target.bottomParentLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296835, "field 'bottomParentLayout'"), 2131296835, "field 'bottomParentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.airImg = null;
        target.windImg = null;
        target.humidityImg = null;
        target.tabAirLayout = null;
        target.tabWindLayout = null;
        target.tabHumidityLayout = null;
        target.bottomTabLayout = null;
        target.bottomParentLayout = null;
    }
}
