/*
 * Stacks a BaseTabBar above a thin indicator strip, splitting the height 95 to 5 by weight. Both
 * setData and tab selections go through updateIndicator, which places the indicator under the
 * selected tab and recolors the titles; selections are then forwarded to the optional callBack.
 * The indicator view is created lazily on the first pre-draw, once sizes are known, and after that
 * it slides with a 200 ms animation. setSelectColor needs the indicator to exist already.
 */
package com.calsalio.ui.sdk;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.List;

public class CommonTopTabBar extends LinearLayout implements BaseTabBar.TabSelectListener {
    public int indicatorColor;
    public Context context;
    public BaseTabBar tabBar;
    public View indicatorView;
    public BaseTabBar.TabSelectListener callBack;
    public LinearLayout indicatorContainer;

    public void setData(List<String> titles) {
        tabBar.setData(titles);
        updateIndicator();
    }

    public void setCallBack(BaseTabBar.TabSelectListener callBack) {
        this.callBack = callBack;
    }


    public CommonTopTabBar(Context context) {
        this(context, null);
    }

    public CommonTopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This color resource is the default both when attrs is null and when the XML has no
        // tab_line_color.
        indicatorColor = context.getResources().getColor(R.color.color12);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabBar);
            indicatorColor = typedArray.getColor(R.styleable.TabBar_tab_line_color, this.context.getResources().getColor(R.color.color12));
            typedArray.recycle();
        }
        setOrientation(VERTICAL);
        setWeightSum(1);
        // The same attrs are passed to the inner BaseTabBar, so it reads its own attributes from
        // this view's XML.
        tabBar = new BaseTabBar(this.context, attrs);
        LayoutParams tabBarLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.95f);
        tabBar.setLayoutParams(tabBarLayoutParams);
        tabBar.setOnTabBarItemClick(this);
        addView(tabBar, 0, tabBarLayoutParams);
        indicatorContainer = new LinearLayout(this.context);
        LayoutParams containerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.05f);
        indicatorContainer.setLayoutParams(containerLayoutParams);
        addView(indicatorContainer, 1, containerLayoutParams);
    }

    @Override
    public void onTabSelected(int index) {
        updateIndicator();
        if (callBack != null) {
            callBack.onTabSelected(index);
        }
    }

    public final void updateIndicator() {
        // A null indicatorView marks the first call. Creation waits for the pre-draw pass, when
        // indicatorContainer has a measured width.
        if (indicatorView == null) {
            //第一次加载布局，刷新界面
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the indicator is built only once. Returning
                    // false cancels this frame's draw, so the next frame includes the new view.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    // Each tab gets an equal share of the width; a container 300 wide with 3
                    // titles gives 100 per tab.
                    int indicatorWidth = indicatorContainer.getWidth() / tabBar.getTitles().size();
                    indicatorView = new View(context);
                    indicatorView.setBackgroundColor(indicatorColor);
                    LayoutParams layoutParams = new LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Positioned by translationX. Selected index 1 at width 100 gives a translation of
                    // 100.
                    layoutParams.setMargins(0, 0, CommonTopTabBar.this.getWidth() - indicatorWidth, 0);
                    indicatorView.setTranslationX(tabBar.selectedIndex * indicatorWidth);
                    indicatorView.setLayoutParams(layoutParams);
                    indicatorContainer.addView(indicatorView);
                    return false;
                }
            });
        } else {
            int indicatorWidth = indicatorContainer.getWidth() / tabBar.getTitles().size();
            // Later updates animate translationX to selectedIndex * indicatorWidth; index 2 of 3
            // titles in 300 pixels moves to 200.
            ObjectAnimator.ofFloat(indicatorView, "translationX", indicatorWidth * tabBar.selectedIndex).setDuration(200).start();
        }

        // Recoloring runs immediately on every call, even while the indicator is still waiting for
        // the pre-draw pass.
        if (tabBar.getTitles() != null) {
            for (int i = 0; i < tabBar.getTitles().size(); i++) {
                if (i == tabBar.selectedIndex) {
                    tabBar.setItemSelected(true, i);
                    tabBar.setItemTextColor(getResources().getColor(R.color.color6), i);
                } else {
                    tabBar.setItemSelected(false, i);
                    tabBar.setItemTextColor(getResources().getColor(R.color.color4), i);
                }
            }
        }
    }

    /**
     * 设置tab背景色
     *
     * @param color 某个颜色
     */
    public void setContentViewColor(int color) {
        tabBar.setBackgroundColor(color);
    }

    /**
     * 设置阴影线(指示器)的颜色
     *
     * @param color 某个颜色
     */
    public void setSelectColor(int color) {
        indicatorView.setBackgroundColor(color);
    }
}
