/*
 * Supplies the pages of the sleep meter data ViewPager2 from fragments held on
 * SleepingMeterDataActivity. The page count comes from the titles array.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataFragment;

public class SleepingMeterPagerAdapter  extends FragmentStateAdapter {


    private final SleepingMeterDataActivity activity;
    private final String[] titles;




    public SleepingMeterPagerAdapter(SleepingMeterDataActivity activity, FragmentActivity fragmentActivity, String[] titles) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.activity = activity;
        this.titles = titles;

    }

    @Override
    public int getItemCount() {
        // The page count follows titles.length; for any position from 2 up, createFragment returns
        // thirdFragment.
        return titles.length;
    }

    @Override
    public Fragment createFragment(int position) {
        // 返回对应位置的Fragment
        if (position == 0) {
            // Not created here: activity.firstFragment must be set before the pager asks for page
            // 0, or this returns null.
            return activity.firstFragment;
        } else if (position == 1) {
            // The fragment is created on first request and cached on the activity, so later
            // requests for this page get the same instance.
            if (activity.secondFragment == null) {
                activity.secondFragment = new SleepingMeterDataFragment();
            }
            return activity.secondFragment;
        } else {
            if (activity.thirdFragment == null) {
                activity.thirdFragment = new SleepingMeterDataFragment();
            }
            return activity.thirdFragment;
        }
    }

}
