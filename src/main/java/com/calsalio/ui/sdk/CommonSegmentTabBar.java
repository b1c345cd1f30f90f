/*
 * Styles a segmented tab strip built on BaseTabBar. setData gives each tab a left, centre or right
 * background by its position and resets the selection to the first tab. Both setData and a tab
 * click end in updateTabColors, which gives the tab at selectedIndex one text color and all other
 * tabs another.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class CommonSegmentTabBar extends BaseTabBar {
	@Override
	public void handleTabClick(View v) {
		super.handleTabClick(v);
		updateTabColors();
	}

	/**
	 * Walks all titles and repaints each one against selectedIndex. It does nothing while titles
	 * is null.
	 */
	public final void updateTabColors(){
		if(titles != null){
			for (int i = 0 ; i<titles.size();i++){
				if(i == selectedIndex){
					setItemSelected(true,i);
					setItemTextColor(getResources().getColor(R.color.color29),i);
				}else{
					setItemSelected(false,i);
					setItemTextColor(getResources().getColor(R.color.color6),i);
				}
			}
		}
	}

	@Override
	public void setData(List<String> titles) {
		super.setData(titles);
		selectedIndex=0;
		if(this.titles != null){
			for (int i = 0 ; i<this.titles.size();i++){
				if(i == 0){
					setItemBackgroundRes(R.drawable.segment_tab_bg_left_style,i);
				}else if(i == this.titles.size()-1){
					setItemBackgroundRes(R.drawable.segment_tab_bg_right_style,i);
				}else{
					setItemBackgroundRes(R.drawable.segment_tab_bg_center_style,i);
				}
			}
		}

		updateTabColors();
	}

	public CommonSegmentTabBar(Context context) {
		super(context);
	}

	public CommonSegmentTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置选中效果
	 */
	public void setSelect(int position) {
		// selectedIndex is stored even when position is outside the child range, but the colors
		// are repainted only for a valid position.
		this.selectedIndex = position;
		if (position >= 0 && position <= getChildCount() - 1) {
			updateTabColors();
		}
	}
}
