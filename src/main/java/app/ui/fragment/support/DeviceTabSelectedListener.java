/*
 * Tab listener for DeviceTabsFragment that shows the selected tab's title in the fragment's shared
 * title view and clears long-press tooltips on every selection change.
 */
package app.ui.fragment.support;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.cache.LoginIntents;

public class DeviceTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DeviceTabsFragment fragment;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        return;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.clearTabTooltips();
        // Detaches the shared titleView so this tab shows its plain text again and the next
        // selected tab can host that view.
        tab.setCustomView(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.fragment.clearTabTooltips();
        this.fragment.titleView.setText(tab.getText());
        tab.setCustomView(this.fragment.titleView);
        // Guests selecting any tab other than the first are sent to log in
        if (this.fragment.guest && tab.getPosition() > 0) {
            // Clearing the adapter empties the pager before the login screen opens and this
            // activity finishes.
            this.fragment.viewPager.setAdapter(null);
            Fragment context = this.fragment;
            context.startActivity(LoginIntents.getLoginIntent(context.getContext()));
            context.requireActivity().finish();
        }
    }

    public DeviceTabSelectedListener(DeviceTabsFragment fragment) {
        this.fragment = fragment;
    }
}
