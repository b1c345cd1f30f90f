/*
 * Title bar view that inflates its layout, then sets the title, subtitle, background and the
 * visibility of the subtitle and right icon from XML attributes. The back icon has no click
 * handler until setBackDefault or setBackListener is called. Both set the same view's single click
 * listener, so whichever runs last wins.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;

import app.cache.ClickThrottle;

public class TitleBarView extends RelativeLayout {

    public LinearLayout container;
    public ImageView backView;
    public ImageView rightView;
    public TextView titleView;
    public TextView subtitleView;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root and no attach flag, inflate attaches the layout to this view, which
        // the findViewById calls rely on.
        LayoutInflater.from(context).inflate(2131492925, this);
        container = findViewById(R.id.container_linear_layout);
        backView = (ImageView) findViewById(R.id.back_imageview);
        titleView = (TextView) findViewById(R.id.title_text_view);
        subtitleView = findViewById(R.id.subtitle_view);
        rightView = findViewById(R.id.right_image_view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        String title = typedArray.getString(4);
        titleView.setText(title);
        String subtitle = typedArray.getString(1);
        subtitleView.setText(subtitle);
        // The subtitle and right icon default to GONE when their attributes are missing.
        boolean subtitleVisibility = typedArray.getBoolean(2, false);
        if (subtitleVisibility) {
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setVisibility(GONE);
        }
        // When the attribute is absent, the given default resource id is used, so the container
        // always gets a background.
        int backgroundRes = typedArray.getResourceId(3, 2131099677);
        container.setBackgroundResource(backgroundRes);
        boolean rightVisibility = typedArray.getBoolean(0, false);
        if (rightVisibility) {
            rightView.setVisibility(VISIBLE);
        } else {
            rightView.setVisibility(GONE);
        }
    }

    public void setBackVisibility(int visibility) {
        // Any value other than VISIBLE, including GONE, becomes INVISIBLE, so the back icon keeps
        // its space in the bar.
        if (visibility == View.VISIBLE) {
            backView.setVisibility(visibility);
        } else {
            backView.setVisibility(View.INVISIBLE);
        }
    }

    public void setBackDefault(final Activity activity) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity only when ClickThrottle.isClickAllowed() returns true;
                // otherwise the tap is ignored.
                if (ClickThrottle.isClickAllowed()) {
                    activity.finish();
                }
            }
        });
    }

    public void setBackListener(OnClickListener onClickListener) {
        backView.setOnClickListener(onClickListener);
    }

    public void setSubtitleListener(OnClickListener onClickListener) {
        subtitleView.setOnClickListener(onClickListener);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
