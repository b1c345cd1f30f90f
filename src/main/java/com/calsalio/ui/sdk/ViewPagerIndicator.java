/*
 * Draws a row of page dots under a ViewPager plus one highlighted dot that slides over the row as
 * pages scroll. The constructor builds a horizontal container for the unselected dots and a
 * separate slider dot on top of it. setUpViewPager must be called after the pager has an adapter:
 * it sizes the row to the adapter's page count, re-sizes it on every data change, and moves the
 * slider from scroll callbacks.
 */
package com.calsalio.ui.sdk;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

/**
 * 通过一个指示器indicator绑定viewpager，绑定完成后，不用管viewpager相关的任何设置，它们的联动都由indicator处理
 *
 */
public class ViewPagerIndicator extends RelativeLayout {

    /**
     * Both defaults are fully opaque.
     */
    public static final int defaultChooseColor = Color.parseColor("#FF4B91F6");
    public static final int defaultUnchooseColor = Color.parseColor("#FFFFFFFF");

    public Context context;
    public int density;
    public int itemWidth;
    public int itemMargin;
    public int chooseColor;
    public int unchooseColor;
    public Resources resources;
    /**
     * Holds one unselected DotView per adapter page; updateItems keeps its child count equal to
     * adapter.getCount().
     */
    public LinearLayout container;
    /**
     * The selected dot, positioned only through translationX rather than by being a child of the
     * row.
     */
    public ImageView slider;
    public PagerAdapter adapter;
    public ShapeDrawable chooseDrawable;
    public ShapeDrawable unchooseDrawable;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = context.getResources();
        // The density field is truncated to an int; the 6dp and 10dp defaults use the exact density.
        density = (int) (resources.getDisplayMetrics().density);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        //按钮的宽和高（正圆），默认为6dp
        itemWidth = (int) arr.getDimension(R.styleable.ViewPagerIndicator_item_width, 6 * resources.getDisplayMetrics().density);
        //按钮的间距，默认为10dp
        itemMargin = (int) arr.getDimension(R.styleable.ViewPagerIndicator_item_margin, 10 * resources.getDisplayMetrics().density);
        //选中时指示器的颜色,默认为蓝色
        chooseColor = arr.getColor(R.styleable.ViewPagerIndicator_item_choose_color, defaultChooseColor);
        //未选中时指示器的颜色，默认为白色
        unchooseColor = arr.getColor(R.styleable.ViewPagerIndicator_item_unchoose_color, defaultUnchooseColor);

        container = new LinearLayout(this.context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth));
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);

        // Runs after itemWidth is set because createDot uses it for the oval's bounds.
        chooseDrawable = createDot(chooseColor);
        unchooseDrawable = createDot(unchooseColor);

        // Added after the container, so it is drawn above the row and covers the dot it sits on.
        slider = new DotView(this.context, chooseDrawable);
        slider.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemWidth));
        addView(slider);

        arr.recycle();
    }

    /**
     * 创建指示圆点
     */
    public final ShapeDrawable createDot(int color) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setAntiAlias(true);
        drawable.setBounds(new Rect(0, 0, itemWidth, itemWidth));
        return drawable;
    }

    /**
     * 更新indicator点个数
     */
    public final void updateItems() {
        // Brings the dot count to adapter.getCount(), adding at the end or removing from the end, where
        // index nowChildCount - i - 1 stays valid as the row shrinks.
        int nowChildCount = container.getChildCount();
        // Example: 3 dots and an adapter count of 1 give differ 2, so indices 2 and then 1 are
        // removed, leaving one dot.
        int differ = nowChildCount - adapter.getCount();

        if (differ < 0) {
            for (int i = 0; i < Math.abs(differ); i++) {
                // Every unselected dot shares the same unchooseDrawable instance.
                ImageView item = new DotView(context, unchooseDrawable);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                params.rightMargin = itemMargin;
                item.setLayoutParams(params);
                container.addView(item);
            }
        } else if (differ > 0) {
            for (int i = 0; i < differ; i++) {
                container.removeViewAt(nowChildCount - i - 1);
            }
        }
        // With zero or one page the whole indicator is hidden with INVISIBLE, so it still takes up
        // its space.
        if (adapter.getCount() <= 1) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 绑定viewpager(向container里动态调用addView，不用我们自己在xml里设置)
     */
    public void setUpViewPager(ViewPager viewPager) {
        // Stores the adapter in the field before updateItems, which dereferences it; a pager
        // without an adapter throws a NullPointerException here.
        Objects.requireNonNull(adapter = viewPager.getAdapter(),
                "Adapter must be set before the method setupViewPager!!");
        updateItems();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateItems();
            }
        });
        // setOnPageChangeListener replaces any listener set earlier through that same method on
        // this pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // getChildAt returns null when the position is outside the row, and the slider
                // then stays where it is.
                View childView = container.getChildAt(i);
                if (childView != null) {
                    // 按滑动偏移量移动选中圆点
                    ObjectAnimator.ofFloat(slider, "translationX", childView.getLeft() + v * (itemWidth + itemMargin))
                            .setDuration(0L).start();
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Draws only its ShapeDrawable, whose bounds are fixed at itemWidth by createDot, in place of
     * ImageView's normal drawing.
     */
    public class DotView extends ImageView {
        public ShapeDrawable drawable;

        public DotView(Context context, ShapeDrawable drawable) {
            super(context);
            this.drawable = drawable;
        }

        @Override
        public void onDraw(Canvas canvas) {
            drawable.draw(canvas);
        }
    }

}
