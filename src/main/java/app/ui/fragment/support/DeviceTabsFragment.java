/*
 * Hosts the device screen: a TabLayout linked to a four-page ViewPager2, a shared title view for
 * the selected tab, and an action button whose enabled state follows a shared boolean LiveData.
 * bindViews finds the views and calls setupTabs, which installs DeviceTabsAdapter,
 * DeviceTabSelectedListener and a TabLayoutMediator that names each tab from the titles array. The
 * guest flag, saved under "isGuest", keeps guests on the first page: swiping is disabled, the
 * adapter builds page 0 for every position, and selecting another tab sends them to log in. The
 * adapter stores each page it creates in one of this fragment's fields.
 */
package app.ui.fragment.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.device.ToiletFragment;

import app.device.lightinggateway.InnovationDeviceFragment;
import app.device.lightinggateway.LightingGwFragment;
import app.device.lightinggateway.SleepMeterListFragment;
import app.config.BooleanLiveData;

public class DeviceTabsFragment extends BaseFragment
{
    public ImageView actionButton;
    /**
     * True for a guest session; read by the adapter, both listeners and observeData.
     */
    public boolean guest;
    public LightingGatewayFragment lightingFragment;
    public InnovationDeviceFragment secondTabFragment;
    public com.google.android.material.tabs.TabLayoutMediator tabMediator;
    public TabLayout tabLayout;
    /**
     * Created in code rather than inflated; DeviceTabSelectedListener moves it onto whichever tab
     * is selected.
     */
    public TextView titleView;
    public SleepMeterListFragment fourthTabFragment;
    public ToiletFragment toiletFragment;
    public ViewPager2 viewPager;
    public LightingGwFragment guestFragment;
    
    public final void setupTabs() {
        // Four titles, one per page; their count sets getItemCount, and the mediator labels the
        // tab at each position with titles[position].
        final String[] titles = { this.getString(2131755392), this.getString(2131755298), this.getString(2131755749), this.getString(2131755644) };
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves offscreen page retention
        // to the pager's default behaviour.
        this.viewPager.setOffscreenPageLimit(-1);
        this.viewPager.setAdapter(new DeviceTabsAdapter(this, this, titles));
        final DeviceTabSelectedListener listener = new DeviceTabSelectedListener(this);
        final TabLayout tabLayout = this.tabLayout;
        // The selection listener and the mediator both act on tabLayout; the mediator is kept in a
        // field so that onDestroy can detach it.
        tabLayout.addOnTabSelectedListener(listener);
        (this.tabMediator = new com.google.android.material.tabs.TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> tab.setText(titles[position]))).attach();
    }
    
    @Override
    public void bindViews(final View view) {
        (this.titleView = new TextView(this.getContext())).setTextAppearance(2131820908);
        this.tabLayout = (TabLayout)view.findViewById(2131296560);
        this.actionButton = (ImageView)view.findViewById(2131296549);
        this.viewPager = (ViewPager2)view.findViewById(2131296562);
        this.setupTabs();
        // Guests cannot swipe between pages, so the tab row is their only way to change page.
        this.viewPager.setUserInputEnabled(!this.guest);
        this.actionButton.setOnClickListener(new DeviceSelectClickListener(this));
        // Runs after setupTabs so that the tabs created by the mediator already exist when their
        // long click and tooltip are turned off.
        this.clearTabTooltips();
    }
    
    public void clearTabTooltips() {
        int i = 0;
        while (i < this.tabLayout.getTabCount()) {
            final TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                tab.view.setTooltipText("");
            }
            ++i;
        }
    }
    
    @Override
    public int getLayoutId() {
        return 2131493008;
    }
    
    @Override
    public void observeData() {
        // Guests never register the observer, so for them the button's enabled state is not driven
        // by the LiveData.
        if (!this.guest) {
            BooleanLiveData.BooleanHolder.INSTANCE.observe(this, new ImageEnabledObserver(this));
        }
    }
    
    @Override
    public void onDestroy() {
        final com.google.android.material.tabs.TabLayoutMediator tabMediator = this.tabMediator;
        if (tabMediator != null) {
            // Detaching stops the mediator from updating tabLayout after the fragment is
            // destroyed; the field is null if bindViews never ran.
            tabMediator.detach();
        }
        super.onDestroy();
    }
    
    @Override
    public void onHiddenChanged(final boolean b) {
        super.onHiddenChanged(b);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("isGuest", this.guest);
    }
    
    @Override
    public void onViewStateRestored(final Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            this.guest = bundle.getBoolean("isGuest");
            // bindViews ran before the restored guest flag was known, so the swipe lock is applied
            // again with the saved value.
            this.viewPager.setUserInputEnabled(!this.guest);
        }
    }
    
    public class DeviceTabsAdapter extends FragmentStateAdapter
    {
        public final String[] titles;
        public final DeviceTabsFragment tabsFragment;
        
        /**
         * setupTabs passes the same instance twice; fragment supplies the child FragmentManager
         * and lifecycle that own the pages.
         */
        public DeviceTabsAdapter(final DeviceTabsFragment tabsFragment, final Fragment fragment, final String[] titles) {
            super(fragment.getChildFragmentManager(), fragment.getLifecycle());
            this.tabsFragment = tabsFragment;
            this.titles = titles;
        }
        
        @Override
        public int getItemCount() {
            // Stays 4 for guests too, because createFragment maps every position to page 0 for
            // them.
            return this.titles.length;
        }
        
        @Override
        public Fragment createFragment(int n) {
            // Each call makes a new page, since the pager may have removed the one it had before;
            // the enclosing fragment keeps the latest page of each position.
            final DeviceTabsFragment tabsFragment = this.tabsFragment;
            // Guests only ever see the first page
            if (tabsFragment.guest) {
                n = 0;
            }
            // Guests get LightingGwFragment on the first page and others get
            // LightingGatewayFragment. Each is kept in its own field.
            if (n == 0) {
                if (this.tabsFragment.guest) {
                    DeviceTabsFragment.this.guestFragment = new LightingGwFragment();
                    return DeviceTabsFragment.this.guestFragment;
                }
                DeviceTabsFragment.this.lightingFragment = new LightingGatewayFragment();
                return DeviceTabsFragment.this.lightingFragment;
            }
            else if (n == 1) {
                DeviceTabsFragment.this.secondTabFragment = new InnovationDeviceFragment();
                return DeviceTabsFragment.this.secondTabFragment;
            }
            else if (n == 2) {
                DeviceTabsFragment.this.toiletFragment = new ToiletFragment();
                return DeviceTabsFragment.this.toiletFragment;
            }
            else {
                DeviceTabsFragment.this.fourthTabFragment = new SleepMeterListFragment();
                return DeviceTabsFragment.this.fourthTabFragment;
            }
        }
    }
}
