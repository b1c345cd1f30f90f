/*
 * AppCompatImageView subclass whose three constructors only pass their arguments to the parent; it
 * adds no behaviour and serves as the base of RoundImageView.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);

    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
