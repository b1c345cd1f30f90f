/*
 * Tab configuration strategy for TabLayoutMediator that labels the tab at each position with
 * titles[position], so the array needs at least as many entries as the pager has pages.
 */
package app.ui.fragment.support;

import com.google.android.material.tabs.TabLayout;

public final class SmartTabTitleStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;

    public SmartTabTitleStrategy(final String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        tab.setText(this.titles[position]);
    }
}
