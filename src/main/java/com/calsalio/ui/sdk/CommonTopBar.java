/*
 * Builds a title bar by inflating a layout that holds a left click area, a title, a right text and
 * two right icons, then adds that layout to itself. The constructors read the tint flags from XML
 * before initViews runs, because initViews tints the left icon and the first right icon unless
 * forceNoTint is set or tinting is off. Under a theme with a translucent status bar, the content
 * is pushed down by the status bar height. setUpImgOption tints again using the flags as they are
 * at that moment, so setIsTint has to be called first.
 */
package com.calsalio.ui.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

public class CommonTopBar extends FrameLayout implements View.OnClickListener {

    public ImageView leftImage;
    public TextView titleView;
    public TextView rightText;
    public ImageView rightImageOne, rightImageTwo;
    public View rootView;
    public View redDot;
    public boolean tintEnabled = true;
    /**
     * 强制不改变图片的颜色
     */
    public boolean forceNoTint = false;
    public Context context;

    /**
     * Reads windowTranslucentStatus from the current theme; the result is false when the attribute
     * is absent.
     */
    private boolean getImmersionValue() {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                new int[]{
                        android.R.attr.windowTranslucentStatus,

                });
        boolean immersion = typedArray.getBoolean(0, false);
        typedArray.recycle();
        return immersion;
    }

    /**
     * Does nothing for a null view or a view without a drawable. mutate keeps the tint from
     * reaching other users of the same drawable resource, and the tinted drawable is then set back
     * on the view.
     */
    public static void setImageViewColor(ImageView imageView) {

        if (null == imageView) {
            return;
        }
        Drawable drawable = imageView.getDrawable( );
        if(drawable==null){
            return;
        }
        drawable=drawable.mutate();
        if(drawable==null){
            return;
        }
        drawable.setTintList(ColorStateList.valueOf(imageView.getResources().getColor(R.color.tint_color)));
        imageView.setImageDrawable(drawable);
    }

    public CommonTopBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBarAttr);
        tintEnabled = typedArray.getBoolean(R.styleable.CommonTopBarAttr_isTint, true);
        forceNoTint = typedArray.getBoolean(R.styleable.CommonTopBarAttr_forceNoTint, false);
        typedArray.recycle();
        initViews();
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBarAttr);
        tintEnabled = typedArray.getBoolean(R.styleable.CommonTopBarAttr_isTint, true);
        forceNoTint = typedArray.getBoolean(R.styleable.CommonTopBarAttr_forceNoTint, false);
        typedArray.recycle();
        initViews();
    }

    public final void initViews() {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is inflated with attachToRoot false and added only at the end, so all
        // lookups, padding and tinting happen before it joins this view.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.common_topbar_layout, this, false);
        redDot = rootView.findViewById(R.id.red_dot);
        leftImage = (ImageView) rootView.findViewById(R.id.left_image);
        leftClickView = rootView.findViewById(R.id.left_click);
        titleView = (TextView) rootView.findViewById(R.id.title);
        rightText = (TextView) rootView.findViewById(R.id.right_text);
        rightImageOne = (ImageView) rootView.findViewById(R.id.right_img_one);
        rightImageTwo = (ImageView) rootView.findViewById(R.id.right_img_two);
        rightText.setOnClickListener(this);
        rightImageOne.setOnClickListener(this);
        rightImageTwo.setOnClickListener(this);
        if (getImmersionValue()) {
            int paddingLeft = rootView.getPaddingLeft();
            // 20 pixels is used if the lookup fails. Otherwise the platform's internal
            // status_bar_height dimension id is read by reflection and resolved through the
            // resources.
            int statusBarHeight = 20;
            Context ctx = context;
            Class<?> c;
            try {
                c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = ctx.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Right padding is set to 0, replacing whatever the layout had, while top padding
            // grows by the status bar height.
            rootView.setPadding(paddingLeft, rootView.getPaddingTop() + statusBarHeight, 0, rootView.getPaddingBottom());
        }
        if (!forceNoTint) {
            if(tintEnabled){
                setImageViewColor(leftImage);
                // Only the left image and the first right image are tinted; nothing in this class
                // tints rightImageTwo.
                setImageViewColor(rightImageOne);
            }
        }

        this.addView(rootView);
    }

    /**
     * 设置标题文本
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null title leaves the current text unchanged.
        if (title != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * 设置是否支持tint,须在setUpImgOption之前调用
     *
     * @param isTint
     */
    public void setIsTint(boolean isTint) {
        this.tintEnabled = isTint;
    }

    /**
     * 设置标题文本
     *
     * @param resId
     */
    public void setTitle(int resId) {
        this.titleView.setText(resId);
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 设置backgroud颜色
     *
     * @param color
     */
    public void setBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    public ImageView getLeftImage() {
        return this.leftImage;
    }

    /**
     * 设置右侧图标
     *
     * @param resId
     */
    public void setUpImgOption(int resId) {
        rightImageOne.setVisibility(View.VISIBLE);
        rightImageOne.setImageResource(resId);
        if (!forceNoTint) {
            if(tintEnabled){
                setImageViewColor(rightImageOne);
            }
        }

    }

    public void setLeftRedDot(boolean visible) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout while it is hidden.
        redDot.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
    public View leftClickView;

    /**
     * 设置左边view的点击事件
     *
     * @param listener
     */
    public void setLeftClick(OnClickListener listener) {
        // Replaces any listener installed by setMode(1).
        leftClickView.setOnClickListener(listener);
    }

    public TextView getRightText() {
        return this.rightText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View view) {
    }

    @Deprecated
    public void setMode(int mode) {
        // Only mode 1 installs backClickListener on the left click area; other values just store
        // the mode and leave any existing listener in place.
        this.mode = mode;
        if (mode == 1)
        {
            leftClickView.setOnClickListener(backClickListener);
        }
    }

    public int mode = 0;

    public OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishes the host only when the context is an Activity; otherwise the click does
            // nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    };
}
