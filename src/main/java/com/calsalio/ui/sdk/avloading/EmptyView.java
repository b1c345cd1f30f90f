/*
 * Builds a placeholder that stacks three centered panels (loading, empty data, and error with a
 * retry button) and lets callers switch between them through the public layout fields. The
 * attribute constructor reads texts, images, text size and colors from XML, falls back to bundled
 * resources for anything missing, and then builds all three panels. The loading panel starts
 * visible with its animation running, while the empty and error panels start INVISIBLE. The panels
 * and text views are created only by the attribute constructor, so the message setters need a view
 * built that way and not by the single-argument constructor.
 */
package com.calsalio.ui.sdk.avloading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtil;

import com.calsalio.ui.sdk.R;

public class EmptyView extends RelativeLayout {

    /**
     * All three panels are added with the same CENTER_IN_PARENT rule, so they occupy the same spot
     * and only their visibility decides which one shows.
     */
    public LinearLayout emptyLayout, errLayout, loadingLayout;
    public TextView loadingView, emptyView, errView;

    public EmptyView(Context context) {
        super(context);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /***
     * 设置空布局提示
     * @param text
     */
    public void setEmptyMsg(String text) {
        // Null or empty text is ignored, so the default message set in the constructor stays in
        // place.
        if (!TextUtils.isEmpty(text)) {
            emptyView.setText(text);
        }
    }

    /***
     * 设置错误布局提示
     * @param text
     */
    public void setErrMsg(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Makes the error text visible again before setting it, in case a caller had hidden
            // it.
            errView.setVisibility(VISIBLE);
            errView.setText(text);
        }
    }

    /***
     * 设置进度布局text提示
     * @param text
     */
    public void setLoadingMsg(String text) {
        if (!TextUtils.isEmpty(text)) {
            loadingView.setText(text);
        }
    }

    /**
     * Resolved in the attribute constructor, from XML first and bundled defaults second, and used
     * to style the panels as they are built.
     */
    public String loadingText;
    public String emptyText;
    public String errText;
    public float textSize;
    public int backgroundColor;
    public int textColor;
    public Drawable emptyImg;
    public Drawable errImg;
    public AnimationDrawable loadingAnimation;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every value must be read before recycle() below, because the TypedArray cannot be used
        // after it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);
        loadingText = a.getString(R.styleable.EmptyView_loadingText);
        emptyText = a.getString(R.styleable.EmptyView_emptyText);
        errText = a.getString(R.styleable.EmptyView_errText);

        emptyImg = a.getDrawable(R.styleable.EmptyView_emptyImg);
        errImg = a.getDrawable(R.styleable.EmptyView_errImg);

        textSize = a.getDimension(R.styleable.EmptyView_textSize, 14 * 3);
        // getDimension returns pixels, and setTextSize(float) expects sp, so this divides by
        // scaledDensity and rounds half up; for example, the fallback 42 px at scaledDensity 3
        // gives 14 + 0.5, which truncates to 14.
        textSize = (int) (textSize / getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        // A fallback of 0 is a fully transparent ARGB color, so the view has no visible background
        // unless one is set in XML.
        backgroundColor = a.getColor(R.styleable.EmptyView_backgroundColor, 0);
        textColor = a.getColor(R.styleable.EmptyView_textColor, getResources().getColor(R.color.textcolor_99));
        a.recycle();

        if (errImg == null) {
            errImg = getContext().getDrawable(R.mipmap.common_icon_err_img);
        }
        if (emptyImg == null) {
            emptyImg = getContext().getDrawable(R.mipmap.common_icon_empty_img);

        }
        // isEmpty treats null and "" alike, so a missing or blank attribute both get the string
        // resource.
        if (TextUtils.isEmpty(loadingText)) {
            loadingText = getContext().getString(R.string.cb_loading);
        }
        if (TextUtils.isEmpty(errText)) {
            errText = getContext().getString(R.string.cb_network_err);
        }
        if (TextUtils.isEmpty(emptyText)) {
            emptyText = getContext().getString(R.string.no_data);
        }


        setBackgroundColor(backgroundColor);

        // Built first and left visible, so a newly inflated view shows the loading state.
        loadingLayout = new LinearLayout(getContext());
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_loading_animation);
        imageView.setPadding(0, 0, 0, CommonUtil.dpToPx(getContext(), 14));
        imageView.setBackgroundResource(0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        loadingLayout.addView(imageView);
        // The cast requires icon_loading_animation to be an animation-list drawable; any other
        // type throws ClassCastException here. The animation is started right away so it runs
        // while the loading state is shown.
        loadingAnimation = (AnimationDrawable) imageView.getDrawable();
        loadingAnimation.start();

        loadingView = new TextView(getContext());
        loadingView.setText(loadingText);
        loadingView.setTextColor(textColor);
        loadingView.setTextSize(textSize);

        loadingView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayoutParams.topMargin = CommonUtil.dpToPx(getContext(), 14);

        loadingLayout.addView(loadingView, linearLayoutParams);

        // WRAP_CONTENT plus CENTER_IN_PARENT keeps the panel at its natural size, centered in
        // however large this view is.
        RelativeLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingLayout, params);

        emptyLayout = new LinearLayout(getContext());
        // INVISIBLE rather than GONE keeps the panel measured and laid out, so showing it later
        // does not shift the other panels.
        emptyLayout.setVisibility(INVISIBLE);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setGravity(Gravity.CENTER);
        ImageView emptyImgView = new ImageView(getContext());
        emptyImgView.setImageDrawable(emptyImg);
        emptyLayout.addView(emptyImgView);

        emptyView = new TextView(getContext());
        emptyView.setText(emptyText);
        emptyView.setTextColor(textColor);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(textSize);
        emptyLayout.addView(emptyView);
        // addView has already given the text view default LinearLayout params, so this cast
        // succeeds and its margins can be changed. Reading the params before addView would return
        // null.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.setMargins(0, CommonUtil.dpToPx(getContext(), 14), 0, CommonUtil.dpToPx(getContext(), 14));
        emptyView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams emptyParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(emptyLayout, emptyParams);

        errLayout = new LinearLayout(getContext());
        errLayout.setVisibility(INVISIBLE);
        errLayout.setGravity(Gravity.CENTER);
        errLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView errImgView = new ImageView(getContext());
        errImgView.setImageDrawable(errImg);
        errLayout.addView(errImgView);

        errView = new TextView(getContext());
        errView.setText(errText);
        errView.setTextColor(textColor);
        errView.setTextSize(textSize);
        errView.setVisibility(VISIBLE);
        errView.setGravity(Gravity.CENTER);
        errLayout.addView(errView);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) errView.getLayoutParams();
        textParams.setMargins(0, CommonUtil.dpToPx(getContext(), 14), 0, CommonUtil.dpToPx(getContext(), 14));
        errView.setLayoutParams(textParams);


        // The retry button gets no click listener here, so any retry action has to be attached to
        // it from outside.
        TextView refreshView = new TextView(getContext());
        refreshView.setText(getContext().getString(R.string.cb_reset));
        refreshView.setGravity(Gravity.CENTER);
        refreshView.setTextColor(Color.parseColor("#ff8077"));
        // Converts 48 px to sp in the same way as the main text size; at scaledDensity 2 this
        // gives 24 + 0.5, which truncates to 24.
        int btnTextSize = (int) (48 / getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        refreshView.setTextSize(btnTextSize);
        refreshView.setBackgroundResource(R.drawable.empty_err_btn_selector);
        RelativeLayout.LayoutParams refreshParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sets a fixed size in pixels, converted from dp. Because these are RelativeLayout params,
        // the LinearLayout parent converts them to its own type when the view is added.
        refreshParams.width = CommonUtil.dpToPx(getContext(), 236);
        refreshParams.height = CommonUtil.dpToPx(getContext(), 43);
        errLayout.addView(refreshView, refreshParams);


        RelativeLayout.LayoutParams errParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(errLayout, errParams);
    }


}
