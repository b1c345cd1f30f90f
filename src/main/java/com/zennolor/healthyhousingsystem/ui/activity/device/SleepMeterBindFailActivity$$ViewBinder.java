/*
 * Binds the back image and the retry button of the sleep meter bind failure screen and sends
 * clicks on both to onViewClicked, which switches on the view id; unbind nulls both fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

import butterknife.internal.DebouncingOnClickListener;

public class SleepMeterBindFailActivity$$ViewBinder<T extends SleepMeterBindFailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = (ImageView) finder.castView(view, R.id.backImgBtn, "field 'backImgBtn'");
        // The debouncing listener drops rapid repeat taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for the retry button after the back button's listener is
        // already attached.
        view = (View) finder.findRequiredView(source, R.id.againBindBtn, "field 'againBindBtn' and method 'onViewClicked'");
        target.againBindBtn = (Button) finder.castView(view, R.id.againBindBtn, "field 'againBindBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.backImgBtn = null;
        target.againBindBtn = null;
    }
}
