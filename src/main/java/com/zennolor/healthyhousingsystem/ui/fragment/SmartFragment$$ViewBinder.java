/*
 * Connects three fields of SmartFragment to views: the tab strip, the pager and the app bar. Each
 * view is found in the source through the ButterKnife finder. Unbind sets the same three fields
 * back to null.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class SmartFragment$$ViewBinder<T extends SmartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required and is cast to the field's type. SmartFragment.bindViews and
        // setupViewPager use these fields without null checks, so this binding must run before
        // them.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, 2131297420, "field 'tabLayout'"), 2131297420, "field 'tabLayout'");
        target.viewPager2 = (ViewPager2) finder.castView((View) finder.findRequiredView(source, 2131297638, "field 'viewPager2'"), 2131297638, "field 'viewPager2'");
        target.barLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, 2131296354, "field 'barLayout'"), 2131296354, "field 'barLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all three fields drops the fragment's references to views that no longer belong
        // to a live layout.
        target.tabLayout = null;
        target.viewPager2 = null;
        target.barLayout = null;
    }
}
