/*
 * Hosts the device screen's three tabs (home, AI, manual), each shown as a fragment replaced into
 * one container. onCreate sets immersive flags, binds views, lays out the tab bar for the shared
 * InnovationStateManager's mode, picks the first tab and subscribes to the manager. selectTab is
 * the single path that switches tabs; onCreate, tab clicks in onClick and intents in onNewIntent
 * all call it. onSaveInstanceState stores the fragments and the visible tab so onCreate can
 * restore them after recreation. Leaving through back or onDestroy resets the manager and
 * ValueCache.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.InnovationBaseActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationAIFragment;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationHomeFragment;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualFragment;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.service.InnovationStatusService;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.ui.picker.StatusBarUtil;
import innovation.fragment.ThrottledFragment;
import innovation.listener.HomeStatusObserver;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.ValueCache;
import app.util.CommonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * デバイスホーム画面
 */
public class InnovationHomeActivity extends InnovationBaseActivity {

    // フラグメントマネージャー
    public FragmentManager fragmentManager;
    /**
     * ホーム画面
     */
    public LinearLayout mTabLayout;
    /**
     * Tab containers filled by bind. onCreate changes the home tab's margins and the AI tab's
     * visibility according to the manager's mode.
     */
    public RelativeLayout mTabHomeLayout;
    public RelativeLayout mTabAiLayout;

    /**
     * Root of the inflated layout; the immersive flags are set on it in onCreate and again
     * whenever the window regains focus.
     */
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.innovation_base_activity);
        // The content frame's first child is the root that setContentView inflated, so this must
        // come after that call.
        ViewGroup parentView = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
        contentView = parentView.getChildAt(0);

        contentView.setFitsSystemWindows(true);
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // getFragment recovers the fragments that onSaveInstanceState put under these keys; a
        // field stays null when its key was not written.
        if (savedInstanceState != null) {
            homeFragment = (InnovationHomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "innovationHomeFragment");
            aiFragment = (InnovationAIFragment) getSupportFragmentManager().getFragment(savedInstanceState, "innovationAIFragment");
            manualFragment = (InnovationManualFragment) getSupportFragmentManager().getFragment(savedInstanceState, "innovationManualFragment");
            // This key is written only for a tab whose fragment was visible when saved. Otherwise
            // the home tab is used.
            savedTabViewId = savedInstanceState.getInt("tabViewId", R.id.rl_tab_home);
            // Makes the tab choice below reopen the saved tab instead of applying the aiM rule.
            isRecreate = true;
        } else {
            isRecreate = false;
        }

        // Must run after setContentView and before the tab-bar code below, which uses the bound
        // fields.
        ButterKnife.bind(this);

        StatusBarUtil.applyStatusBar(this, true);

        findViewById(R.id.iv_btn_message).setVisibility(View.GONE);
        findViewById(R.id.iv_home_refresh).setVisibility(View.GONE);

        // selectTab uses this field, so it must be set before the first selectTab call below.
        fragmentManager = getSupportFragmentManager();

        // Mode 1 shows all three tabs with narrower side padding and no home-tab margin. Any other
        // mode hides the AI tab and gives the home tab a right margin.
        if (InnovationStateManager.getInstance().mode == 1) {
            // Change padding
            mTabLayout.setPadding(CommonUtil.dp2px(this, 17), 0, CommonUtil.dp2px(this, 17), 0);

            // AI Tab Visible
            mTabAiLayout.setVisibility(View.VISIBLE);

            // margin
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parms.setMargins(0,0,0,0);
            mTabHomeLayout.setLayoutParams(parms);
        } else {
            // Change padding
            mTabLayout.setPadding(CommonUtil.dp2px(this, 34), 0, CommonUtil.dp2px(this, 27), 0);

            // AI Tab Invisible
            mTabAiLayout.setVisibility(View.GONE);

            // margin
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parms.setMargins(0,0, CommonUtil.dp2px(this, 22),0);
            mTabHomeLayout.setLayoutParams(parms);
        }

        // aiM stays 0 when the manager has no device data yet, so a fresh start without device
        // data opens the home tab.
        int aiM = 0;
        InnovationDeviceBean deviceBean = InnovationStateManager.getInstance().deviceData.getValue();
        if (deviceBean != null) {
            aiM = InnovationStateManager.getInstance().getCachedValue("aiM", deviceBean.getAiM());
        }
        if (isRecreate) {
            selectTab((RelativeLayout) findViewById(savedTabViewId));
        } else {
            // A fresh start opens the AI tab only when aiM is 4 and mode is 1. onNewIntent applies
            // the same rule for service intents.
            if (aiM == 4 && InnovationStateManager.getInstance().mode == 1) {
                pendingTabIndex = 3;
                selectTab((RelativeLayout) findViewById(R.id.rl_tab_ai));
            } else {
                selectTab((RelativeLayout) findViewById(R.id.rl_tab_home));
            }
        }
        // Registers this instance in the application's activity collection under its simple class
        // name.
        MyApplication.activities.put(InnovationHomeActivity.class.getSimpleName(), this);

        // Both observers are registered with this activity as lifecycle owner.
        InnovationStateManager.getInstance().modeChanged.observe(this, new HomeStatusObserver(this));

        InnovationStateManager.getInstance().deviceData.observe(this, new Observer() {
            @Override
            public void onChanged(Object deviceBean) {
                // Device data can change while the screen is in the background; errors are checked
                // only while resumed is set.
                if (resumed) {
                    checkDeviceErrors();
                }
            }
        });

        // Checks once at creation when resumed is already set, independent of the observer.
        if (resumed) {
            checkDeviceErrors();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Each added fragment is stored so that onCreate can recover it. tabViewId is written only
        // for a visible fragment; because the checks run home, AI, manual, a later visible
        // fragment overwrites an earlier one.
        if (homeFragment != null && homeFragment.isAdded()) {
            if (homeFragment.isVisible()) {
                outState.putInt("tabViewId", R.id.rl_tab_home);
            }
            getSupportFragmentManager().putFragment(outState, "innovationHomeFragment", homeFragment);
        }

        if (aiFragment != null && aiFragment.isAdded()) {
            if (aiFragment.isVisible()) {
                outState.putInt("tabViewId", R.id.rl_tab_ai);
            }
            getSupportFragmentManager().putFragment(outState, "innovationAIFragment", aiFragment);
        }

        if (manualFragment != null && manualFragment.isAdded()) {
            if (manualFragment.isVisible()) {
                outState.putInt("tabViewId", R.id.rl_tab_manual);
            }
            getSupportFragmentManager().putFragment(outState, "innovationManualFragment", manualFragment);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Receives every click wired by bind. The AI tab always switches; home, manual and refresh
     * switch only when showStatusDialog returns false for this activity.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tab_home:           // 首页
            case R.id.rl_tab_ai:             // 智能模式
            case R.id.rl_tab_manual:         // 手动模式
            case R.id.iv_home_refresh:
                if (v.getId() == R.id.rl_tab_ai || !InnovationStateManager.getInstance().showStatusDialog(InnovationHomeActivity.this)) {
                    // Only a RelativeLayout is a tab container that selectTab can read; any other
                    // view passes the check without switching tabs.
                    if (v instanceof RelativeLayout) {
                        InnovationHomeActivity.this.selectTab((RelativeLayout) v);
                    }
                }
                break;
            case R.id.iv_btn_back:           // Back

                // onBackPressed runs first. The shared manager and value cache are then reset with
                // whatever MyApplication reports as the current activity.
                onBackPressed();

                InnovationStateManager.getInstance().stopAndReset(MyApplication.getCurrentActivity());
                ValueCache.getInstance().clear();

                break;

        }
    }

    @Override
    public void onDestroy() {
        // selectedTabId is static, so it is cleared here to stop a later instance from seeing this
        // one's tab.
        selectedTabId = 0;

        // Reads the system-wide ALWAYS_FINISH_ACTIVITIES setting, 0 when unset. With it set to 1
        // the manager and cache are kept; otherwise destroying this screen resets them, as the
        // back button does.
        boolean isFinish = Settings.Global.getInt(getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1;

        if (!isFinish) {

            InnovationStateManager.getInstance().stopAndReset(MyApplication.getCurrentActivity());
            ValueCache.getInstance().clear();

        }

        // Clears the bound fields before the base class tears down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An exception intent sets exceptionFlag to 1 and forces the home tab.
        if ("INTENT_FLAG_EXCEPTION".equals(intent.getAction())) { // エラー結果
            exceptionFlag = 1;
            selectTab((RelativeLayout) findViewById(R.id.rl_tab_home));
        }
        // A service intent uses the same rule as a fresh start (aiM 4 with mode 1). It switches
        // only when the AI tab is not already selected, so repeated intents do not commit the AI
        // fragment again.
        if ("INTENT_FLAG_SERVICE".equals(intent.getAction())) {
            int aiM = 0;
            InnovationDeviceBean deviceBean = InnovationStateManager.getInstance().deviceData.getValue();
            if (deviceBean != null) {
                aiM = InnovationStateManager.getInstance().getCachedValue("aiM", deviceBean.getAiM());
            }

            if(selectedTabId != R.id.rl_tab_ai) {
                if (aiM == 4 && InnovationStateManager.getInstance().mode == 1) {
                    // 智能模式
                    pendingTabIndex = 3;
                    selectTab((RelativeLayout) findViewById(R.id.rl_tab_ai));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume follows onCreate and is skipped. Every later resume asks
        // InnovationStatusService to restart with the inno_action_restart action.
        if (resumedOnce) {
            Intent intent1 = new Intent(this, InnovationStatusService.class);
            intent1.setAction("inno_action_restart");
            startService(intent1);
        }
        resumedOnce = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system clears the hide-navigation flags on user interaction, so they are set again
        // each time the window regains focus.
        if (hasFocus) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * 選択したTabを設定する
     *
     * @param curLayout 現在のTab
     */
    public final void selectTab(RelativeLayout curLayout) {
        // Stores the chosen container id in the static selectedTabId, which onNewIntent compares
        // with rl_tab_ai.
        selectedTabId = curLayout.getId();
        // A title counts as selected when its id matches the container's first child. That title
        // turns white and bold and starts a fragment transaction; the others turn dark gray and
        // plain.
        for (TextView textView : mTabTitleList) {
            View viewTab = curLayout.getChildAt(0);
            if (viewTab != null) {
                if (viewTab.getId() == textView.getId()) {
                    ((TextView) viewTab).setTextColor(getResources().getColor(R.color.white));
                    textView.getPaint().setFakeBoldText(true);
                    // The fragment is chosen by the displayed label, so the titles must read
                    // exactly Home, Smart mode or Manual mode. fragmentMap caches one fragment per
                    // label and reuses a fragment restored in onCreate before creating a new one.
                    String labelText = textView.getText().toString();
                    FragmentManager fm = fragmentManager;
                    FragmentTransaction transaction = fm.beginTransaction();
                    if ("Home".equals(labelText)) {
                        if (!fragmentMap.containsKey(labelText)) {
                            if (homeFragment == null) {
                                homeFragment = new InnovationHomeFragment();
                            }
                            fragmentMap.put(labelText, homeFragment);
                        }
                    } else if ("Smart mode".equals(labelText)) {
                        if (!fragmentMap.containsKey(labelText)) {
                            if (aiFragment == null) {
                                aiFragment = new InnovationAIFragment();
                            }
                            fragmentMap.put(labelText, aiFragment);
                        }
                    } else if ("Manual mode".equals(labelText)) {
                        if (!fragmentMap.containsKey(labelText)) {
                            if (manualFragment == null) {
                                manualFragment = new InnovationManualFragment();
                            }
                            fragmentMap.put(labelText, manualFragment);
                        }
                    }
                    // replace removes whatever fragment is in fl_content_home, so one tab's
                    // fragment is attached at a time. commit runs the change later on the main
                    // thread.
                    transaction.replace(R.id.fl_content_home, fragmentMap.get(labelText));
                    transaction.commit();
                } else {
                    textView.setTextColor(getResources().getColor(R.color.dark_gray));
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        }
        // An indicator is shown only when its id matches the container's second child; all others
        // are hidden.
        for (ImageView imageView : mTabIndicatorList) {
            View viewTab = curLayout.getChildAt(1);
            if (viewTab != null) {
                imageView.setVisibility(viewTab.getId() == imageView.getId() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * パラメータ
     */
    public int exceptionFlag;

    /**
     * ホーム画面
     */
    public List<TextView> mTabTitleList;

    public List<ImageView> mTabIndicatorList;

    public InnovationHomeFragment homeFragment;
    public InnovationAIFragment aiFragment;
    public InnovationManualFragment manualFragment;
    /**
     * Keyed by tab label text and filled lazily by selectTab. It is not saved, so after recreation
     * it is rebuilt from the restored fragment fields.
     */
    public HashMap<String, ThrottledFragment> fragmentMap = new HashMap<>();
    public boolean isRecreate = false;
    /**
     * Container id of the tab that was visible when state was saved. It defaults to rl_tab_home
     * and is read only when isRecreate is true.
     */
    public int savedTabViewId;
    public int pendingTabIndex;
    public String tabTitle;
    public int tabPosition = 0;
    public int lastTabPosition = 0;
    /**
     * Static, so all instances share it; onDestroy resets it to 0.
     */
    public static int selectedTabId;
    /**
     * Stays false until the first onResume finishes, which skips the service restart on that first
     * resume.
     */
    public boolean resumedOnce = false;
}
