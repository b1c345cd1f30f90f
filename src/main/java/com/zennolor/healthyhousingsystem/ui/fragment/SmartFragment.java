/*
 * Hosts a three-page swipeable screen with integrated, sleep and switch pages under a tab strip.
 * Its header holds settings, scan and notify buttons and an unread badge, and the badge follows
 * notice data. observeData gives NotifyManager the notices stored in the auth DAO, builds the
 * pager and tabs, and then observes the activity's view models. onDataReady adds error handlers
 * that clear cached notices and, on code 4117, the current home id. Badge state lives in
 * noticeStatus and notifyListStatus, where -1 means not yet known, and updateNotifyBadge reads
 * them together with isSleepTab.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNotifyListResModel;
import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepSetActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import app.util.CommonUtil;
import app.data.model.NoticeRecord;
import app.data2.AccountSession;
import app.ui.fragment.support.BaseFragment;
import app.ui.fragment.support.ImageIconObserver;
import app.ui.fragment.support.SmartTabTitleStrategy;
import app.cache.ClickThrottle;
import app.cache.ToastUtil2;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.SleepViewModel;
import app.home.viewmodel.AccountViewModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SmartFragment extends BaseFragment {
    public final String tag = SmartFragment.class.getSimpleName();

    public TabLayout tabLayout;

    public ViewPager2 viewPager2;

    public AppBarLayout barLayout;

    /**
     * Keeps tabLayout in step with viewPager2. setupViewPager creates and attaches it, and
     * onDestroy detaches it.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Static weak references shared by every instance of this class. bindViews replaces them each
     * time it runs, and the listeners, the tab callback and the badge code all read them through
     * get().
     */
    public static WeakReference<ImageView> settingsButton;
    public static WeakReference<ImageView> scanButton;
    public static WeakReference<ImageView> notifyButton;
    public static WeakReference<TextView> unreadBadge;
    /**
     * isSettingsLaunching is set when a settings screen starts and cleared in onResume.
     * isScanPending is set on a scan click and cleared when the permission flow ends without
     * opening the scanner, or on resume.
     */
    public static boolean isSettingsLaunching = false;
    public static boolean isScanPending = false;

    /**
     * One TextView reused as the custom view of whichever tab is selected. The unselected tab
     * gives it up through setCustomView(null).
     */
    public TextView tabTitleView;
    /**
     * Created lazily and cached by SmartPagerAdapter.createFragment.
     */
    public SleepFragment sleepFragment;
    public IntegratedFragment integratedFragment;
    public SwitchFragment switchFragment;

    public AccountViewModel homeViewModel;
    public SleepViewModel sleepViewModel;

    public NoticeViewModel integratedViewModel;
    /**
     * Position of the selected tab: 0 integrated, 1 sleep, 2 switch, following the order of the
     * titles in setupViewPager.
     */
    public int currentTab = 0;
    /**
     * -1 means unknown. noticeStatus becomes 1 or 0 from the on/off value, and 0 on error.
     * notifyListStatus becomes 1 on any count update and 0 on error.
     */
    public int noticeStatus = -1;
    public int notifyListStatus = -1;
    /**
     * True only while tab 1 is selected. Only then does updateNotifyBadge disable the notify
     * button for an unknown status.
     */
    public boolean isSleepTab = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void bindViews(View view) {
        homeImageView = view.findViewById(R.id.home_profile_image);

        settingsButton = new WeakReference<>(view.findViewById(R.id.settingsButton));
        scanButton = new WeakReference<>(view.findViewById(R.id.scanButton));
        notifyButton = new WeakReference<>(view.findViewById(R.id.notifyButton));
        unreadBadge = new WeakReference<>(view.findViewById(R.id.unread_badge));
        // Built in code rather than found in the layout. It gets the selected-tab text style once
        // and keeps it for every selection.
        tabTitleView = new TextView(getContext());
        tabTitleView.setTextAppearance(R.style.tabLayoutSelectedTextStyle);

        settingsButton.get().setOnClickListener(new SettingsClickListener());
        scanButton.get().setOnClickListener(new ScanClickListener());
        notifyButton.get().setOnClickListener(new NotifyClickListener());
        unreadBadge.get().setOnClickListener(new NotifyClickListener());


        CoordinatorLayout.LayoutParams appbarParams = (CoordinatorLayout.LayoutParams) barLayout.getLayoutParams();
        // The new Behavior is set and then read back, so the null check below passes for this
        // freshly set object.
        appbarParams.setBehavior(new AppBarLayout.Behavior());
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appbarParams.getBehavior();

        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
        loadHomeImage();
    }

    /**
     * Turns off long clicks and clears the tooltip on every tab, so a long press on a tab shows no
     * tooltip. It runs on every select and unselect.
     */
    public void updateTabStyles() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                tab.view.setTooltipText("");
            }
        }
    }

    public ImageView homeImageView;

    /**
     * Shows the cached home image, or the camera placeholder when no image can be decoded. The
     * file name comes from Repository.getHomeImageName with an empty url.
     */
    public void loadHomeImage() {
        Context context = getContext();
        String url = "";
        String fileName = Repository.getHomeImageName(url);
        String backupName = fileName + ".bak";
        File base = new File(Repository.getCacheDir(context), fileName);
        File bak = new File(Repository.getCacheDir(context), backupName);
        // A leftover backup replaces the current image file.
        if (bak.exists()) {
            base.delete();
            bak.renameTo(base);
        }
        File avatarFile = new File(Repository.getCacheDir(context), fileName);
        // The file is decoded only when it exists. decodeFile returns null for a missing or
        // unreadable file, and a null result falls through to the placeholder.
        Bitmap imageBitmap = !avatarFile.exists() ? null : BitmapFactory.decodeFile(Repository.getCacheDir(context) + fileName);
        if (imageBitmap != null) {
            homeImageView.setImageBitmap(imageBitmap);
            return;
        }
        homeImageView.setImageResource(R.mipmap.home_avater_camera);
    }

    /**
     * Builds the pager and tabs from one array of three titles. The adapter and
     * SmartTabTitleStrategy both receive it, so its order fixes position 0 as integrated, 1 as
     * sleep and 2 as switch.
     */
    public void setupViewPager() {
        final String[] titles = new String[]{getString(R.string.smart_integrated_label), getString(R.string.sleep_label), getString(R.string.switch_label)};

        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager2.setAdapter(new SmartPagerAdapter(this, this, titles));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                updateTabStyles();
                tabTitleView.setText(tab.getText());
                currentTab = tab.getPosition();
                tab.setCustomView(tabTitleView);
                if (currentTab == 0 || currentTab == 1) {
                    settingsButton.get().setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the header layout
                    // does not shift between tabs.
                    settingsButton.get().setVisibility(View.INVISIBLE);
                }
                isSleepTab = currentTab == 1;
                if (isSleepTab) {
                    noticeStatus = -1;
                    notifyListStatus = -1;
                }

                updateNotifyBadge();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyles();
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Attached after the tab listener is added, so selections made while the mediator fills
        // the tabs also reach onTabSelected.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new SmartTabTitleStrategy(titles));
        tabLayoutMediator.attach();
    }

    @Override
    public void observeData() {
        List<NoticeRecord> cacheNotifyList = DataManager.instance.getAuthDao().getAll();

        GetNotifyListResModel resModel = new GetNotifyListResModel();
        for (NoticeRecord item : cacheNotifyList) {
            ResGetNotifyListDto.NotifyListInfo info = new ResGetNotifyListDto.NotifyListInfo();
            // The record's sleep id and name become the notice's addData.
            info.addData = new ResGetNotifyListDto.NotifyListInfoAddDate(item.pleasantSleepId, item.pleasantSleepName);
            info.noticeId = item.noticeId;
            info.noticeType = item.noticeType;
            info.noticeTime = item.noticeTime;
            info.noticeAlreadyReadStatus = item.noticeAlreadyReadStatus;
            info.noticeMessage = item.noticeMessage;
            resModel.notifyList.add(info);
        }
        NotifyManager.INSTACNE.init(requireContext(), resModel);


        setupViewPager();
        // Scoped to the activity, so these are the same instances that other fragments of that
        // activity get.
        homeViewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        sleepViewModel = new ViewModelProvider(requireActivity()).get(SleepViewModel.class);
        integratedViewModel = new ViewModelProvider(requireActivity()).get(NoticeViewModel.class);
        homeViewModel.masterAuthority.observe(this, ImageIconObserver.INSTANCE);


        // Any new count marks the list as loaded before the badge is redrawn; the count value
        // itself is not read.
        integratedViewModel.notifyCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                notifyListStatus = 1;
                updateNotifyBadge();
            }
        });

        integratedViewModel.noticeOnOffStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                // true maps to 1 and false to 0; either value counts as known for the badge.
                noticeStatus = status ? 1 : 0;
                updateNotifyBadge();

            }
        });


        sleepViewModel.pleasantSleepList.observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList pleasantSleep) {
                // Runs only while the integrated tab is showing. requireContext throws if the
                // fragment is detached, which stops the check before it starts.
                if (pleasantSleep != null && currentTab == 0) {
                    requireContext();
                    integratedViewModel.checkPleasantSleep(pleasantSleep);
                }
            }
        });


        // The daily fetch window is 05:00 to 19:59 local time. Inside it, today's date is written
        // as OpenTime whether or not a request goes out. Example: an open at 08:00 with
        // yesterday's OpenTime, a user id and a home id sends one request; a second open that day
        // finds the dates equal and skips it.
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 20) {
            String lastOpenTime = DataManager.instance.prefs.getString("OpenTime", "");
            String todayStr = DateHelper.getTodayString();
            SharedPreferences.Editor editor = DataManager.instance.prefs.edit();
            editor.putString("OpenTime", todayStr);
            editor.apply();

            // All three must hold: a new day, a non-empty user id and a non-empty current home id.
            if (!todayStr.equals(lastOpenTime) && !Repository.getInstance().accountInfo.userId.isEmpty() && !((AccountSession) Repository.getInstance().dataSource).getCurrentHomeId().isEmpty()) {
                GetPleasantSleepListReqModel reqModel = new GetPleasantSleepListReqModel();
                sleepViewModel.getPleasantSleepList(reqModel, 0, false);
            }
        }
    }

    @Override
    public void onDataReady() {
        sleepViewModel.errorMessages.observe(this, map -> {
            map.containsKey("getSleepList");
        });

        integratedViewModel.errorMessages.observe(this, map -> {
            if (map.containsKey("notifyList")) {
                notifyListStatus = 0;
                DataManager.instance.getAuthDao().deleteAll();
                NotifyManager.INSTACNE.clear();
                updateNotifyBadge();
                if (isVisible() && isResumed()) {
                    // Shows a toast only while the fragment is visible and resumed. The text is
                    // all of the map's values formatted as a list, for example [4117].
                    CommonUtil.handleErrorCodeToast(map.values().toString(), requireActivity(), "");
                }
                String errorCode = map.get("notifyList");
                // Code 4117 also clears the current home id, both in memory and in DataManager's
                // stored setting for the user.
                if (errorCode.equals("4117")) {
                    Repository.getInstance().accountInfo.currentHomeId = "";
                    DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                }
            } else if (map.containsKey("getNoticeOnOffStatus")) {
                noticeStatus = 0;
                DataManager.instance.setNotifyStatus(Repository.getInstance().accountInfo.userId, false);
                if (isVisible() && isResumed()) {
                    CommonUtil.handleErrorCodeToast(map.values().toString(), requireActivity(), "");
                }
                updateNotifyBadge();
                String errorCode = map.get("getNoticeOnOffStatus");
                if (errorCode.equals("4117")) {
                    Repository.getInstance().accountInfo.currentHomeId = "";
                    DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                }
            }
        });
    }

    /**
     * On the sleep tab with either status still -1, the notify button and badge stop taking
     * clicks, the button fades to 0.4 alpha and the badge hides. Otherwise both are clickable, and
     * the badge shows only when there are unread notices and notifications are on for the user.
     * Example: 7 unread gives "7", 10 gives "10" and 11 gives "10⁺"; the text is set even while
     * the badge is hidden.
     */
    private void updateNotifyBadge() {
        if (isSleepTab && (noticeStatus == -1 || notifyListStatus == -1)) {
            notifyButton.get().setClickable(false);
            unreadBadge.get().setClickable(false);
            notifyButton.get().setAlpha(0.4f);
            unreadBadge.get().setVisibility(View.INVISIBLE);
        } else {
            notifyButton.get().setClickable(true);
            unreadBadge.get().setClickable(true);
            notifyButton.get().setAlpha(1.0f);
            unreadBadge.get().setVisibility(NotifyManager.INSTACNE.unReadMessage.size() != 0 && DataManager.instance.isNotifyEnabled(Repository.getInstance().accountInfo.userId) ? View.VISIBLE : View.INVISIBLE);
            if (NotifyManager.INSTACNE.unReadMessage.size() > 10) {
                unreadBadge.get().setText("10⁺");
            } else {
                unreadBadge.get().setText(String.valueOf(NotifyManager.INSTACNE.unReadMessage.size()));
            }
        }
    }

    /**
     * Marks both statuses unknown, asks the view model for the notice list and the on/off status,
     * and disables the notify controls. The badge is set to GONE here; the observers bring it back
     * through updateNotifyBadge when replies or errors arrive.
     */
    public void resetState() {
        noticeStatus = -1;
        notifyListStatus = -1;
        integratedViewModel.fetchNotifyList(requireContext());
        integratedViewModel.fetchNoticeOnOffStatus();
        notifyButton.get().setClickable(false);
        unreadBadge.get().setClickable(false);
        unreadBadge.get().setVisibility(View.GONE);
        notifyButton.get().setAlpha(0.4f);
    }

    @Override
    public void onDestroy() {
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Clears both flags and re-enables settings on every resume. On the sleep tab it refetches
     * notices before the badge is redrawn. A loginIdType of 2 hides the scan button.
     */
    @Override
    public void onResume() {
        super.onResume();
        isSettingsLaunching = false;
        settingsButton.get().setEnabled(true);
        isScanPending = false;
        if (isSleepTab) {
            resetState();
        }
        updateNotifyBadge();

        if (DataManager.instance.getCurrentSession().loginIdType == 2) {
            scanButton.get().setVisibility(View.GONE);
        } else {
            scanButton.get().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the settings screen for the current tab: integrated for 0 and sleep for 1. Tab 2 does
     * nothing, and its button is hidden anyway. ClickThrottle drops repeated taps.
     */
    public class SettingsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            if (!ClickThrottle.isClickAllowed()) {
                return;
            }

            if (currentTab == 0) {
                isSettingsLaunching = true;
                Intent intent = new Intent(getActivity(), IntegratedSetActivity.class);
                startActivity(intent);
            } else if (currentTab == 1) {
                isSettingsLaunching = true;
                Intent intent = new Intent(getActivity(), SleepSetActivity.class);
                startActivity(intent);
            }

        }
    }

    /**
     * Opens NotifyActivity with the user's stored notification setting and with whether the list
     * has loaded, meaning notifyListStatus is 1. Unlike the other two listeners, it has no click
     * throttle.
     */
    public class NotifyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Context context = requireContext();
            boolean isNotifyOn = DataManager.instance.isNotifyEnabled(Repository.getInstance().accountInfo.userId);
            boolean isNotifyListOn = (notifyListStatus == 1);
            int notifyActivityName = NotifyActivity.defaultValue;
            Intent intent = new Intent(context, NotifyActivity.class);
            intent.putExtra("NOTIFY_STATUS", isNotifyOn);
            intent.putExtra("NOTIFY_LIST", isNotifyListOn);
            context.startActivity(intent);
        }
    }

    /**
     * Asks for camera permission through PermissionX and then opens ScanHomeIdActivity. From the
     * click on, isScanPending stays set and settings stays disabled until a permission dialog
     * appears, permission is refused, or onResume runs.
     */
    public class ScanClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            if (!ClickThrottle.isClickAllowed()) {
                return;
            }

            isScanPending = true;
            settingsButton.get().setEnabled(false);
            // With explainReasonBeforeRequest, the reason dialog can also appear before the system
            // prompt, and that callback reverts the scan state too.
            PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA).explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                @Override
                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                    isScanPending = false;
                    settingsButton.get().setEnabled(true);
                    String message = getString(R.string.dialog_camera_request_reason);
                    String positiveText = getString(R.string.go_to_settings);
                    String negativeText = getString(R.string.option_cancel);
                    scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
                }
            }).onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                    isScanPending = false;
                    settingsButton.get().setEnabled(true);
                    String message = getString(R.string.dialog_camera_forward_settings);
                    String positiveText = getString(R.string.go_to_settings);
                    String negativeText = getString(R.string.option_cancel);
                    scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText);
                }
            }).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                    if (allGranted) {
                        // SwitchFragment.pendingEdit is set before the scanner launches.
                        SwitchFragment.pendingEdit = true;
                        Intent intent = new Intent(view.getContext(), ScanHomeIdActivity.class);
                        // A user without master authority gets showAddFamily set to false.
                        // Otherwise the extra is left out.
                        if (!DataManager.instance.hasMasterAuthority(Repository.getInstance().accountInfo.userId)) {
                            intent.putExtra("showAddFamily", false);
                        }
                        startActivity(intent);
                    } else {
                        isScanPending = false;
                        settingsButton.get().setEnabled(true);
                        ToastUtil2.showToast(getActivity(), getString(R.string.dialog_camera_denied));
                    }
                }
            });
        }
    }
}
