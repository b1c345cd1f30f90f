package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.GifImageView;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife view binder for {@link InnovationVacationActivity}.
 */
public class InnovationVacationActivity$$ViewBinder<T extends InnovationVacationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds the activity's view fields and click handlers.
     *
     * @param finder ButterKnife view Finder for resolving view references.
     * @param target target Activity instance.
     * @param source source object (the Activity).
     */

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, naming the field in the
        // message.
        target.mImageBtn = finder.castView((View) finder.findRequiredView(source, R.id.btn_Image,
                "field 'mImageBtn'"), R.id.btn_Image, "field 'mImageBtn'");
        // One view fills mPowerImg and also gets the click listener, so both use the same iv_Power
        // instance.
        view = (View) finder.findRequiredView(source, R.id.iv_Power, "field 'mPowerImg' and method 'onClick'");
        target.mPowerImg = finder.castView(view, R.id.iv_Power, "field 'mPowerImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * Forwards the click to the activity.
             *
             * @param clicked View
             */
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.gifImageView = finder.castView((View) finder.findRequiredView(source, R.id.gif_background,
                "field 'gifImageView'"), R.id.gif_background, "field 'gifImageView'");
        // btn_Back is bound only for its click and has no field, which is why unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_Back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * Forwards the click to the activity.
             *
             * @param clicked View
             */
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }
    /**
     * Releases the view references held by the Activity.
     *
     * @param target Activity instance to release.
     */

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay on their
        // views.
        target.mImageBtn = null;
        target.mPowerImg = null;
        target.gifImageView = null;
    }
}
