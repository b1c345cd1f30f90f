/*
 * Binds the verification-code screen's views into its public fields and wires their clicks. bind
 * looks up each required view in source, casts it and assigns it, so a missing id fails at bind
 * time. unbind nulls the same three fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

import butterknife.internal.DebouncingOnClickListener;

public class InputVerificationCodeActivity$$ViewBinder<T extends InputVerificationCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The close icon and the resend text share one handler: DebouncingOnClickListener drops a
        // click that comes too soon after another, and onViewClicked branches on the view id.
        View view;
        view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.textViewCountDown, "field 'textViewCountDown' and method 'onViewClicked'");
        target.textViewCountDown = finder.castView(view, R.id.textViewCountDown, "field 'textViewCountDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // countDownText is only bound, with no click listener.
        target.countDownText = finder.castView(finder.findRequiredView(source, R.id.countDownText, "field 'countDownText'"), R.id.countDownText, "field 'countDownText'");
    }

    @Override
    public void unbind(T target) {
        target.imgClose = null;
        target.textViewCountDown = null;
        target.countDownText = null;
    }
}
