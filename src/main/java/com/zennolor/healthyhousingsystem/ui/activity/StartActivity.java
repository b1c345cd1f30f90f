/*
 * Runs the main screen as a bottom bar of four tabs: smart, device, health data and user. Each
 * tab's fragment is created on its first visit, added to the content container, and from then on
 * only hidden or shown. onCreate picks the first tab from saved state, from the launching intent's
 * guest flag, or defaults to tab 0, and onClick switches tabs through the same selectTab path. The
 * isRestoring flag keeps selectTab from refreshing reattached fragments right after a state
 * restore. Guests may only open the device tab; any other tab sends them to login and closes this
 * screen.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calsalio.basic.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.fragment.HealthDataFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import java.util.List;

import app.config.StringLiveData;
import app.data2.AccountSession;
import app.ui.fragment.support.DeviceTabsFragment;
import app.ui.fragment.support.HealthDataObserver;
import app.cache.ClickThrottle;
import app.cache.LoginIntents;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each fragment stays null until its tab is first selected or it is read back from saved state
     * in onCreate; after that the same instance is reused.
     */
    public SmartFragment smartFragment;
    public DeviceTabsFragment deviceFragment;
    public HealthDataFragment healthDataFragment;
    public UserFragment userFragment;

    /**
     * Icon and label pairs that selectTab first resets to the unselected look and then highlights
     * for the chosen tab.
     */
    public ImageView smartIcon;
    public ImageView deviceIcon;
    public ImageView healthIcon;
    public ImageView userIcon;

    public TextView smartLabel;
    public TextView deviceLabel;
    public TextView healthLabel;
    public TextView userLabel;

    /**
     * Assigned in initView. selectTab also dereferences the views above, so initView must run
     * before any call to selectTab.
     */
    public FragmentManager fragmentManager;

    /**
     * Holds the index (0 to 3) of the visible tab; onClick compares against it so that tapping the
     * current tab does nothing.
     */
    public int tabPosition = 0;
    /**
     * Comes from the intent extra on a fresh start, or from saved state on a restore. It is copied
     * into DeviceTabsFragment.guest only when that fragment is created.
     */
    public boolean isGuest = false;
    /**
     * While true, selectTab only shows fragments and skips the per-tab refresh calls. onCreate
     * sets it on restore, and any click clears it.
     */
    public boolean isRestoring = false;

    @Override
    public int getLayoutId() { return 2131492915; }

    @Override
    public void initViewModel() {}

    @Override
    public void initView() {
        // Publishes this instance in MyApplication's shared activities map under the key
        // "StartActivity".
        MyApplication.activities.put("StartActivity", this);

        smartIcon = findViewById(2131297381);
        deviceIcon = findViewById(2131297377);
        healthIcon = findViewById(2131297379);
        userIcon = findViewById(2131297383);
        smartLabel = findViewById(2131297575);
        deviceLabel = findViewById(2131297547);
        healthLabel = findViewById(2131297563);
        userLabel = findViewById(2131297617);
        // The four tab buttons (smart, device, health, user) report to onClick.
        findViewById(2131297382).setOnClickListener(this);
        findViewById(2131297378).setOnClickListener(this);
        findViewById(2131297380).setOnClickListener(this);
        findViewById(2131297384).setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
    }

    @SuppressLint("ResourceAsColor")
    public final void selectTab(int position) {
        // All four tabs go back to their unselected drawable and colour, so only the case chosen
        // below ends up highlighted.
        smartIcon.setBackgroundResource(2131230938);
        deviceIcon.setBackgroundResource(2131230936);
        healthIcon.setBackgroundResource(2131230934);
        userIcon.setBackgroundResource(2131230955);

        smartLabel.setTextColor(getColor(2131099977));
        deviceLabel.setTextColor(getColor(2131099977));
        healthLabel.setTextColor(getColor(2131099977));
        userLabel.setTextColor(getColor(2131099977));

        // A single transaction hides every fragment that exists and then adds or shows the chosen
        // one, so exactly one tab's content is visible after commit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (smartFragment != null) { fragmentTransaction.hide(smartFragment); }
        if (deviceFragment != null) { fragmentTransaction.hide(deviceFragment); }
        if (healthDataFragment != null) { fragmentTransaction.hide(healthDataFragment); }
        if (userFragment != null) { fragmentTransaction.hide(userFragment); }

        // The flag is cleared on every switch, and only case 3 sets it again, so moving away from
        // the user tab allows screenshots once more.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // A position outside 0 to 3 matches no case: the tabs stay unhighlighted, the transaction
        // is never committed and tabPosition keeps its old value.
        switch (position) {
            case 0:
                getWindow().setStatusBarColor(Color.WHITE);
                smartIcon.setBackgroundResource(2131230939);
                smartLabel.setTextColor(getColor(2131099978));
                // The shared holder receives the same key under which onSaveInstanceState stores
                // this fragment, so observers can tell which tab is showing.
                StringLiveData.StringHolder.INSTANCE.setValue("smartfragment");
                // On the first visit the fragment is added and refreshes itself in its own
                // lifecycle. On later visits it is only shown, so the active inner page is
                // refreshed by hand below.
                if (smartFragment == null) {
                    smartFragment = new SmartFragment();
                    fragmentTransaction.add(R.id.content, smartFragment);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.show(smartFragment);
                    fragmentTransaction.commit();
                    if (!isRestoring) {
                        smartFragment.loadHomeImage();
                        // The inner pager's current page selects which child fragment to refresh.
                        // If that child is null, setupViewPager is called instead, and a page
                        // index above 2 refreshes nothing.
                        int child = smartFragment.viewPager2.getCurrentItem();
                        switch (child) {
                            case 0:
                                if (smartFragment.integratedFragment != null) {
                                    smartFragment.integratedFragment.onResume();
                                } else {
                                    smartFragment.setupViewPager();
                                }
                                break;
                            case 1:
                                if (smartFragment.sleepFragment != null) {
                                    // Only the sleep page resets the parent fragment's state
                                    // before it resumes.
                                    smartFragment.resetState();
                                    smartFragment.sleepFragment.onResume();
                                } else {
                                    smartFragment.setupViewPager();
                                }
                                break;
                            case 2:
                                if (smartFragment.switchFragment != null) {
                                    smartFragment.switchFragment.onResume();
                                } else {
                                    smartFragment.setupViewPager();
                                }
                                break;
                        }
                    }
                }
                // This is recorded only after the transaction, so onClick on tab 0 is ignored from
                // now on.
                tabPosition = 0;
                break;

            case 1:
                getWindow().setStatusBarColor(Color.WHITE);
                deviceIcon.setBackgroundResource(2131230937);
                deviceLabel.setTextColor(getColor(2131099978));
                StringLiveData.StringHolder.INSTANCE.setValue("devicefragment");
                if (deviceFragment == null) {
                    deviceFragment = new DeviceTabsFragment();
                    // The guest flag is set before the fragment is added, so it is available from
                    // the fragment's first lifecycle call.
                    deviceFragment.guest = isGuest;
                    fragmentTransaction.add(R.id.content, deviceFragment);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.show(deviceFragment);
                    fragmentTransaction.commit();
                    if (!isRestoring) {
                        // Same pattern as the smart tab but across four pages. A null page
                        // fragment leads to setupTabs, and an index above 3 is ignored.
                        int currentTab = deviceFragment.viewPager.getCurrentItem();
                        switch (currentTab) {
                            case 0:
                                if (deviceFragment.lightingFragment != null) {
                                    deviceFragment.lightingFragment.onResume();
                                } else {
                                    deviceFragment.setupTabs();
                                }
                                break;
                            case 1:
                                if (deviceFragment.secondTabFragment != null) {
                                    deviceFragment.secondTabFragment.onResume();
                                } else {
                                    deviceFragment.setupTabs();
                                }
                                break;
                            case 2:
                                if (deviceFragment.toiletFragment != null) {
                                    deviceFragment.toiletFragment.onResume();
                                } else {
                                    deviceFragment.setupTabs();
                                }
                                break;
                            case 3:
                                if (deviceFragment.fourthTabFragment != null) {
                                    deviceFragment.fourthTabFragment.onResume();
                                } else {
                                    deviceFragment.setupTabs();
                                }
                                break;
                        }
                    }
                }
                tabPosition = 1;
                break;

            case 2:
                getWindow().setStatusBarColor(Color.WHITE);
                healthIcon.setBackgroundResource(2131230935);
                healthLabel.setTextColor(getColor(2131099978));
                StringLiveData.StringHolder.INSTANCE.setValue("healthdatafragment");
                if (healthDataFragment == null) {
                    healthDataFragment = new HealthDataFragment();
                    fragmentTransaction.add(R.id.content, healthDataFragment);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.show(healthDataFragment);
                    fragmentTransaction.commit();
                    if (!isRestoring) {
                        // This turns the pull-to-refresh spinner on and observes a new fetch, with
                        // the fragment as lifecycle owner. HealthDataObserver then receives the
                        // result.
                        healthDataFragment.refreshLayout.setRefreshing(true);
                        healthDataFragment.viewModel.fetchHealthData().observe(healthDataFragment, new HealthDataObserver(healthDataFragment));
                    }
                }
                tabPosition = 2;
                break;

            case 3:
                // The user tab shows personal data, so screenshots are blocked there
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                getWindow().setStatusBarColor(getColor(2131099677));
                userIcon.setBackgroundResource(2131230956);
                userLabel.setTextColor(getColor(2131099978));
                StringLiveData.StringHolder.INSTANCE.setValue("userfragment");
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    fragmentTransaction.add(R.id.content, userFragment);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.show(userFragment);
                    fragmentTransaction.commit();
                    if (!isRestoring) {
                        // The user tab has no inner pager, so the whole fragment's onResume is
                        // called again.
                        userFragment.onResume();
                    }
                }
                tabPosition = 3;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every fragment attached to the support manager receives the result, so a fragment that
        // started an activity gets the reply whichever tab is visible.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            for (Fragment fragment : list) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A user tap always means a live switch, so the refresh calls in selectTab run from here
        // on even after a restore.
        isRestoring = false;
        // Guest taps skip ClickThrottle. The device tab opens normally, and smart, health or user
        // start the login screen and finish this one, so no guest ever reaches those tabs here.
        if (isGuest) {
            if (v.getId() == 2131297378) {
                if (tabPosition == 1) { return; }
                else { selectTab(1); }
            }
            else if (v.getId() == 2131297382 || v.getId() == 2131297384 || v.getId() == 2131297380) {
                startActivity(LoginIntents.getLoginIntent(v.getContext()));
                finish();
            }
        }
        else if (ClickThrottle.isClickAllowed()) {
            // For signed-in users, a tap is handled only when ClickThrottle allows it, and a tap
            // on the already selected tab returns early without rebuilding the transaction.
            switch (v.getId()) {
                case 2131297382:
                    if (tabPosition == 0) { return; }
                    else { selectTab(0); }
                    break;
                case 2131297378:
                    if (tabPosition == 1) { return; }
                    else { selectTab(1); }
                    break;
                case 2131297380:
                    if (tabPosition == 2) { return; }
                    else { selectTab(2); }
                    break;
                case 2131297384:
                    if (tabPosition == 3) { return; }
                    else { selectTab(3); }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore, the fragments are looked up by the same keys used in onSaveInstanceState.
        // Because the fields are filled before selectTab runs, those fragments are shown rather
        // than created again.
        if (savedInstanceState != null) {
            isRestoring = true;
            smartFragment = (SmartFragment) getSupportFragmentManager().getFragment(savedInstanceState, "smartfragment");
            deviceFragment = (DeviceTabsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "devicefragment");
            healthDataFragment = (HealthDataFragment) getSupportFragmentManager().getFragment(savedInstanceState, "healthdatafragment");
            userFragment = (UserFragment) getSupportFragmentManager().getFragment(savedInstanceState, "userfragment");
            // getInt returns 0 when "position" was never written, for example when no fragment was
            // visible at save time. In that case the smart tab opens.
            tabPosition = savedInstanceState.getInt("position");
            selectTab(savedInstanceState.getInt("position"));
            // isGuest is read only after selectTab has run, so the tab chosen during a restore
            // does not depend on it.
            isGuest = savedInstanceState.getBoolean("isGuest");
        } else {
            isRestoring = false;
            // Example: an intent with isGuest=true opens the device tab (1). Without the extra,
            // tabPosition keeps its initial 0 and the smart tab opens after the session is saved.
            isGuest = getIntent().getBooleanExtra("isGuest", false);
            if (isGuest) {
                tabPosition = 1;
                selectTab(1);
            } else {
                ((AccountSession) Repository.getInstance().dataSource).saveSession();
                selectTab(tabPosition);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only fragments that are currently added are stored. "position" is written for the
        // visible one, and if several were visible the last check (user) would win.
        if (smartFragment != null && smartFragment.isAdded()) {
            if (smartFragment.isVisible()) { outState.putInt("position", 0); }
            getSupportFragmentManager().putFragment(outState, "smartfragment", smartFragment);
        }
        if (deviceFragment != null && deviceFragment.isAdded()) {
            if (deviceFragment.isVisible()) { outState.putInt("position", 1); }
            getSupportFragmentManager().putFragment(outState, "devicefragment", deviceFragment);
        }
        if (healthDataFragment != null && healthDataFragment.isAdded()) {
            if (healthDataFragment.isVisible()) { outState.putInt("position", 2); }
            getSupportFragmentManager().putFragment(outState, "healthdatafragment", healthDataFragment);
        }
        if (userFragment != null && userFragment.isAdded()) {
            if (userFragment.isVisible()) { outState.putInt("position", 3); }
            getSupportFragmentManager().putFragment(outState, "userfragment", userFragment);
        }
        // The guest flag is stored before calling super so that onCreate can read it back together
        // with the fragment references.
        outState.putBoolean("isGuest", isGuest);
        super.onSaveInstanceState(outState);
    }

    /**
     * This overload only delegates to the superclass; the tab and fragment state is read back in
     * onCreate instead.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() { super.onDestroy(); }
}
