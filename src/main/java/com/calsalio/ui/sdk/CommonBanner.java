/*
 * Banner container that inflates the common_banner layout, exposes its ViewPager and
 * ViewPagerIndicator, and links the two when an adapter is set.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CommonBanner extends FrameLayout {

	public Context context;
	public View rootView;
	public ViewPager viewPager;
	public ViewPagerIndicator indicator;
	
	public CommonBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommonBanner(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    
    /**
     * Runs from every constructor; inflating without a parent means the layout root's own layout_
     * attributes are dropped and addView supplies default params.
     */
    public final void initView(){
    	rootView = LayoutInflater.from(context).inflate(R.layout.common_banner, null, false);
    	this.addView(rootView);
    	
    	viewPager = (ViewPager) rootView.findViewById(R.id.common_banner_viewpager);
    	indicator = (ViewPagerIndicator) rootView.findViewById(R.id.common_banner_indicator);
    }
    
    public void setAdapter(PagerAdapter adap){
    	viewPager.setAdapter(adap);
    	// A null adapter clears the pager but leaves the indicator unlinked.
    	if(adap == null)
    		return;
    	indicator.setUpViewPager(viewPager);
    }
    
    public void setViewPagerIndicatorv(boolean isVisibility){
    	// GONE also frees the space the indicator took, unlike INVISIBLE.
    	indicator.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }
    
}
