/*
 * Compound row view that inflates its own layout and fills a title, right-hand text, a prefixed
 * reference line and bottom text from XML attributes. It also shows or removes a content section
 * based on a boolean attribute. The public setters change the same child views afterwards, so XML
 * values are only the starting state. setLayoutVisible keeps the field and the section's
 * visibility in step.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;

import app.cache.LineWrapListener;
import app.cache.LoginIntents;

public class SleepDataItem extends LinearLayout {

    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView referenceView;
    public TextView bottomTextView;
    public TextView rightTextView;
    public boolean layoutVisible;

    public SleepDataItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this LinearLayout the parent, so the findViewById
        // lookups below find the inflated children.
        LayoutInflater.from(context).inflate(2131492996, this, true);
        contentLayout = findViewById(R.id.content_layout);
        titleView = findViewById(R.id.title_view);
        rightTextView = findViewById(R.id.item_title_right_txt);
        referenceView = findViewById(R.id.reference_view);
        bottomTextView = findViewById(R.id.bottom_text_view);
        // The numeric indices are positions in the SleepDataItem styleable array, and every read
        // must happen before recycle() at the end.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepDataItem);
        layoutVisible = typedArray.getBoolean(3, false);
        String title = typedArray.getString(1);
        String rightTitle = typedArray.getString(0);
        String reference = typedArray.getString(4);
        String bottom = typedArray.getString(2);
        // GONE rather than INVISIBLE, so a hidden section takes no space in the row.
        if (layoutVisible) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        titleView.setText(title);
        rightTextView.setText(rightTitle);
        setLabeledText(referenceView, reference);
        bottomTextView.setText(bottom);
        typedArray.recycle();
    }

    public final void setLabeledText(TextView textView, String text) {
        // Prepends a string resource to the text, so the constructor and setReference both show
        // the reference with the same label.
        textView.setText(getContext().getString(2131755578) + text);
    }

    public boolean getLayoutVisible() {
        return layoutVisible;
    }

    public void setBottomText(String text) {
        bottomTextView.setText(LoginIntents.format(text));
        ViewTreeObserver vto = bottomTextView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LineWrapListener(bottomTextView));
    }

    public void setLayoutVisible(boolean visible) {
        this.layoutVisible = visible;
        if (layoutVisible) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    public void setReference(String reference) {
        setLabeledText(referenceView, reference);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
