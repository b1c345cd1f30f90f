/*
 * Horizontal tab strip that turns a list of title strings into equal-width, single-line TextViews
 * and reports taps. setData stores the titles and rebuilds the children through buildTabs. Each
 * child carries its index as its tag, which handleTabClick reads back to update selectedIndex. The
 * registered listener is cast to CommonTopTabBar; its indicator is updated, and its callBack, when
 * set, receives the tapped index. The per-item setters address children by that same index, so
 * they only work after tabs have been built.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * @fileName：BaseTabBar.java
 */
public class BaseTabBar extends LinearLayout implements View.OnClickListener {

    public TabSelectListener tabSelectListener;
    public List<String> titles;
    public int selectedIndex = 0;
    public Context context;

    public interface TabSelectListener {
    }

    /**
     * Pixel value read from tab_text_size, or 20 when absent; buildTabs uses the number 20 as the
     * marker for the default.
     */
    public int textSize;

    public BaseTabBar(Context context) {
        this(context, null);
        this.context = context;
    }

    public BaseTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textSize = 20;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.TabBar);
            textSize = a.getDimensionPixelOffset(R.styleable.TabBar_tab_text_size, textSize);
            a.recycle();
        }
        setOrientation(HORIZONTAL);
    }

    public final void buildTabs() {
        // Old tabs are removed first, so a null or empty list leaves an empty bar.
        removeAllViews();
        if (titles == null || titles.size() == 0) {
            return;
        }
        // One params object is shared by every tab: zero width with weight 1 splits the bar
        // evenly, e.g. four titles each get a quarter of the width.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        for (int i = 0; i < titles.size(); i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // The default 20 goes through setTextSize(float), which reads it as sp; any other
            // value came from a dimension attribute and is applied as raw pixels, e.g. 36 means 36
            // px.
            if (textSize != 20) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                textView.setTextSize(textSize);
            }
            textView.setLayoutParams(lp);
            textView.setText(titles.get(i));
            textView.setSingleLine(true);
            // The boxed index is what handleTabClick unboxes to find the tapped position.
            textView.setTag(i);
            textView.setPadding(0, 8, 0, 8);
            textView.setTextColor(context.getResources().getColor(R.color.color29));
            textView.setOnClickListener(this);

            this.addView(textView, i, lp);
        }

    }

    public void refresh() {
        buildTabs();
    }

    public void handleTabClick(View v) {
        int index = selectedIndex = (Integer) v.getTag();
        if (tabSelectListener != null) {
            // Class.cast throws ClassCastException unless the registered listener is a
            // CommonTopTabBar.
            CommonTopTabBar onTabBarItemClickListener = (CommonTopTabBar) CommonTopTabBar.class.cast(tabSelectListener);
            onTabBarItemClickListener.updateIndicator();
            if (onTabBarItemClickListener.callBack != null) {
                ((CommonTopTabBar) onTabBarItemClickListener.callBack).onTabSelected(index);
            }
        }
    }

    /**
     * i must be an existing child index; getChildAt returns null for anything else, e.g. before
     * setData has built the tabs.
     */
    public void setItemBackgroundRes(int resId, int i) {
        getChildAt(i).setBackgroundResource(resId);
    }

    public void setItemSelected(boolean isSelected, int i) {
        getChildAt(i).setSelected(isSelected);
    }


    public void setItemTextColor(int color, int i) {
        ((TextView) getChildAt(i)).setTextColor(color);
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    public void onClick(View v) {
        handleTabClick(v);
    }

    /**
     * Replaces the titles and discards all existing tab views, so earlier per-item colors,
     * backgrounds and selection are lost.
     */
    public void setData(List<String> titles) {
        this.titles = titles;
        buildTabs();
        refresh();
    }

    public void setOnTabBarItemClick(TabSelectListener tabBarItemClick) {
        this.tabSelectListener = tabBarItemClick;
    }

}
