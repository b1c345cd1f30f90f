package app.ui.fragment.support;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.cache.LoginIntents;

/**
 * Keeps the shared titleView on the selected tab and sends guests to login when they leave the
 * first tab.
 */
public class DeviceTabSelectedListener implements TabLayout.d_2 {
    public final DeviceTabsFragment fragment;

    @Override
    public void a(TabLayout.g_2 tab) {
        return;
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        this.fragment.clearTabTooltips();
        // There is only one titleView, so it can sit on one tab at a time. This drops it from the
        // given tab.
        tab.e = null;
        tab.b();
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        this.fragment.clearTabTooltips();
        this.fragment.titleView.setText(tab.b);
        // The same titleView instance is moved onto the newly selected tab.
        tab.e = this.fragment.titleView;
        tab.b();
        // Guests selecting any tab other than the first are sent to log in
        if (this.fragment.guest && tab.d > 0) {
            // The pager's adapter is removed before login starts and the host activity finishes.
            this.fragment.viewPager.setAdapter(null);
            Fragment context = this.fragment;
            context.startActivity(LoginIntents.createLoginIntent(context.getContext()));
            context.requireActivity().finish();
        }
    }

    public DeviceTabSelectedListener(DeviceTabsFragment fragment) {
        this.fragment = fragment;
    }
}
