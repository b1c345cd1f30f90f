/*
 * Bottom tab bar built from the common_tab_bar layout, with a divider line and a list of tab views
 * whose Integer tags hold their positions. selectItem is reached by a tap or by setCurrentItem. It
 * marks the matching view and its image and text as selected, colors every view from the
 * tab_view_backgroundcolor state list, then reports the index to the listener. TabBarItem is a
 * serializable holder for an image resource, title, badge count and badge flag.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonBottomTabBar extends FrameLayout implements View.OnClickListener {

    public TabBarItemClickListener tabBarItemClickListener;
    public View rootView;
    public Context context;
    public int selectedIndex;
    public View lineView;
    /**
     * Stays 0, a fully transparent color, when no attributes are given.
     */
    public int lineViewColor;
    /**
     * Null unless tab_view_backgroundcolor is set in XML; selectItem dereferences it for every
     * tab.
     */
    public ColorStateList itemBackgroundColor;

    public static class TabBarItem implements Serializable{//item结构

        private int imageRes;//图片
        private String itemTitle;//标题
        private int count; //徽章个数
        private boolean isShowCount; //是否显示徽章

        public TabBarItem() {
            super();
        }

        public int getCount() {
            return count;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public boolean isShowCount() {
            return isShowCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setShowCount(boolean isShowCount) {
            this.isShowCount = isShowCount;
        }

        public TabBarItem(int imageRes, String itemTitle, int count, boolean isShowCount) {
            super();
            this.imageRes = imageRes;
            this.itemTitle = itemTitle;
            this.count = count;
            this.isShowCount = isShowCount;
        }
    }

    public CommonBottomTabBar(Context context) {
        this(context, null);
    }

    public CommonBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.common_tab_bar, null, false);
        addView(rootView);
        lineView = rootView.findViewById(R.id.common_tab_bar_line);
        LinearLayout mTabContentContainer = rootView.findViewById(R.id.common_tab_bar_content);
        tabViews = new ArrayList<>();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.common_bottom_tab);
            itemBackgroundColor = a.getColorStateList(R.styleable.common_bottom_tab_tab_view_backgroundcolor);
            a.getColorStateList(R.styleable.common_bottom_tab_tab_text_color);
            // 0x33C6C6C6 is the fallback when the attribute is missing.
            lineViewColor = a.getColor(R.styleable.common_bottom_tab_tab_lineview_color, 0x33C6C6C6);
            a.recycle();
        }
        setLineViewColor(lineViewColor);
    }

    /**
     * Each entry's tag must be an Integer position, since selectItem and onClick unbox it.
     */
    public List<View> tabViews;
    public LayoutInflater inflater;

    public final void selectItem(int position) {

        // selectedIndex is updated even if no view carries a matching tag.
        selectedIndex = position;
        for (View view : tabViews) {
            ImageView image = (ImageView) view.findViewById(R.id.common_tab_bar_item_image);
            TextView text = (TextView) view.findViewById(R.id.common_tab_bar_item_text);

            if ((Integer) view.getTag() == position) {
                // Selection flags are set before the color lookup because setSelected refreshes
                // the drawable state, so getDrawableState already contains the selected state.
                image.setSelected(true);
                text.setSelected(true);
                view.setSelected(true);
                view.setBackgroundColor(
                        itemBackgroundColor.getColorForState(view.getDrawableState(), itemBackgroundColor.getDefaultColor()));
            } else {
                image.setSelected(false);
                text.setSelected(false);
                view.setSelected(false);
                // Unselected tabs always take the list's default color rather than a state lookup.
                view.setBackgroundColor(itemBackgroundColor.getDefaultColor());
            }
        }
        // Fires on every call, including programmatic ones and reselecting the current tab.
        if (tabBarItemClickListener != null) {
            tabBarItemClickListener.onTabBarItemSelected(this, selectedIndex);
        }
    }

    @Override
    public void onClick(View v) {
        selectItem((Integer) v.getTag());
    }

    public void setCurrentItem(int position) {
        selectItem(position);
    }

    /**
     * Always returns null.
     */
    public List<TabBarItem> getmTabBarItemList() {
        return null;
    }

    public void setLineViewColor(int lineViewColor) {
        lineView.setBackgroundColor(lineViewColor);
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    public void setLineViewVisiable(int visiable) {
        lineView.setVisibility(visiable);
    }

    public void setOnTabBarItemClick(TabBarItemClickListener tabBarItemClick) {
        this.tabBarItemClickListener = tabBarItemClick;
    }

    public interface TabBarItemClickListener {
        void onTabBarItemSelected(CommonBottomTabBar mTabBar, int index);
    }
}
