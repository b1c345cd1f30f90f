/*
 * Supplies the pages of SmartFragment's ViewPager2, one page per title. Each page fragment is
 * created once and stored in the host's matching field, and later calls return that same object.
 * Position 0 gives the integrated page, 1 the sleep page and any other position the switch page.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

public class SmartPagerAdapter extends FragmentStateAdapter {
    private final String[] titles;
    private final SmartFragment host;

    /**
     * SmartFragment.setupViewPager passes itself as both arguments. parent supplies the child
     * fragment manager and lifecycle, while fragment holds the cached page fields.
     */
    public SmartPagerAdapter(SmartFragment fragment, Fragment parent, String[] titles) {
        super(parent.getChildFragmentManager(), parent.getLifecycle());
        this.host = fragment;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // One page per title, so three titles give positions 0 to 2.
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (host.integratedFragment == null) {
                host.integratedFragment = new IntegratedFragment();
            }
            return host.integratedFragment;
        } else if (position == 1) {
            if (host.sleepFragment == null) {
                host.sleepFragment = new SleepFragment();
            }
            return host.sleepFragment;
        } else {
            if (host.switchFragment == null) {
                host.switchFragment = new SwitchFragment();
            }
            return host.switchFragment;
        }
    }

}
