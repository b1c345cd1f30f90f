/*
 * Custom row widget that inflates a fixed layout with a top text, left and right texts, and left
 * and right images, then configures them from XML attributes. Both constructors run initView,
 * which reads the attributes into the public fields and pushes each value through its public
 * setter, so XML and code take the same path. Getters for the texts read back whatever the
 * TextViews currently show.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemView extends FrameLayout {

    public TextView topTextView;
    public TextView leftTextView;
    public TextView rightTextView;
    public ImageView leftImageView;
    public ImageView rightImageView;

    public String topText;
    public String leftText;
    public String rightText;

    //是否显示topTextView
    public boolean showTopText;
    //是否显示leftImageView
    public boolean showLeftImage;

    //是否显示rightImageView
    public boolean showRightImage;

    //是否显示rightTextView
    public boolean showRightText;

    public Drawable leftDrawable;
    public Drawable rightDrawable;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Must be called once per instance, as the constructors do; a second call would inflate the
     * layout into this view again.
     */
    public final void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.common_item_view, this);

        topTextView = (TextView) findViewById(R.id.item_view_top_text);
        leftTextView = (TextView) findViewById(R.id.item_view_left_text);
        rightTextView = (TextView) findViewById(R.id.item_view_right_text);
        leftImageView = (ImageView) findViewById(R.id.item_view_left_image);
        rightImageView = (ImageView) findViewById(R.id.item_view_right_image);

        // Every show flag defaults to true when the attribute is absent; drawables and strings
        // come back null when absent.
        TypedArray arr = getContext().obtainStyledAttributes(attrs,R.styleable.ItemView);
        showTopText=arr.getBoolean(R.styleable.ItemView_ui_item_showTopText,true);
        showLeftImage=arr.getBoolean(R.styleable.ItemView_ui_item_showLeftImage,true);
        showRightImage=arr.getBoolean(R.styleable.ItemView_ui_item_showRightImage,true);
        showRightText=arr.getBoolean(R.styleable.ItemView_ui_item_showRightText,true);

        leftDrawable=arr.getDrawable(R.styleable.ItemView_ui_item_leftImageSrc);
        rightDrawable=arr.getDrawable(R.styleable.ItemView_ui_item_rightImageSrc);

        topText=arr.getString(R.styleable.ItemView_ui_item_topText);
        leftText=arr.getString(R.styleable.ItemView_ui_item_leftText);
        rightText=arr.getString(R.styleable.ItemView_ui_item_rightText);

        // The setters run after all attributes are read, so each field holds its attribute value
        // before the matching view is updated.
        setItem_showTopText(showTopText);
        setItem_showLeftImage(showLeftImage);
        setItem_showRightImage(showRightImage);
        setItem_showRightText(showRightText);


        setLeftDrawable(leftDrawable);
        setRightDrawable(rightDrawable);

        setTopText(topText);
        setLeftText(leftText);
        setRightText(rightText);

        // Recycled last because the TypedArray may not be read after recycle().
        arr.recycle();
    }

    /**
     * Returns the TextView's current text and stores it in leftText, so text set directly on the
     * public leftTextView is picked up as well.
     */
    public String getLeftText() {

        if (leftTextView.getText().toString() != null) {
            leftText = leftTextView.getText().toString();
        }

        return leftText;
    }

    public String getRightText() {

        if (rightTextView.getText().toString() != null) {
            rightText = rightTextView.getText().toString();
        }

        return rightText;
    }

    public String getTopText() {

        if (topTextView.getText().toString() != null) {
            topText = topTextView.getText().toString();
        }
        return topText;
    }

    /**
     * GONE removes the left image from layout entirely, so neighbouring views can shift into its
     * space.
     */
    public void setItem_showLeftImage(boolean showLeftImage) {
        this.showLeftImage = showLeftImage;
        leftImageView.setVisibility(showLeftImage ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE, unlike the left image and top text, keeps the right image's space in the layout
     * when hidden.
     */
    public void setItem_showRightImage(boolean showRightImage) {
        this.showRightImage = showRightImage;
        rightImageView.setVisibility(showRightImage ? VISIBLE : INVISIBLE);
    }

    public void setItem_showRightText(boolean showRightText) {
        this.showRightText = showRightText;
        rightTextView.setVisibility(showRightText ? VISIBLE : INVISIBLE);
    }

    public void setItem_showTopText(boolean showTopText) {
        this.showTopText = showTopText;
        topTextView.setVisibility(showTopText ? VISIBLE : GONE);
    }

    /**
     * A null drawable only clears the field; the ImageView keeps whatever image the layout or an
     * earlier call gave it.
     */
    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        if (leftDrawable != null) {
            leftImageView.setImageDrawable(leftDrawable);
        }
    }

    /**
     * Passing null clears leftText but leaves the old text on screen, and a later getLeftText()
     * then returns that old displayed text.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (leftText != null) {
            leftTextView.setText(leftText);
        }
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        if (rightDrawable != null) {
            rightImageView.setImageDrawable(rightDrawable);
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (rightText != null) {
            rightTextView.setText(rightText);
        }
    }

    public void setTopText(String topText) {
        this.topText = topText;
        if (topText != null) {
            topTextView.setText(topText);
        }
    }
}
