/*
 * Base activity for the app's screens. In onCreate it gets the sleep, notice and account view
 * models and wires their observers, so a backed-up sleep list leads to notice dialogs. It
 * registers a local broadcast receiver for app status changes, sets the layout and immersive
 * status bar, binds views and restores saved state. It then calls the subclass hooks in a fixed
 * order: initView, initViewModel, initData, initObserver, observeErrors. Text size is pinned to
 * scale 1, toast flags follow resume and pause, and a foreground broadcast either routes to an
 * unregister screen or starts a once-a-day sleep list fetch.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_4_Check;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_5_Error;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.data.model.DeleteAccountRecord;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.SleepViewModel;
import app.home.viewmodel.AccountViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能概要：全てのActivityクラスの基底クラス
 */
public abstract class BaseActivity extends AppCompatActivity {

    //実体は無いが、アプリ全体の為に、AppStatusReceiverを作成
    public AppStatusReceiver statusReceiver = null;
    /**
     * Stays null until onCreate registers the receiver; onDestroy unregisters only when both this
     * and statusReceiver are set.
     */
    public LocalBroadcastManager localBroadcastManager = null;
    public NoticeViewModel commonViewModel;
    public SleepViewModel sleepViewModel;
    /**
     * First child of the window's content frame, or the frame itself when no layout was set;
     * onWindowFocusChanged applies the UI flags to it again, so it must be set before focus
     * arrives.
     */
    public View contentView;
    public AccountViewModel accountViewModel;
    /**
     * Only the first stored record counts. No record gives None. deleteRetryFlag == 1 gives Retry and is
     * checked first, so a record with both flags set gives Retry. deletingFlag == 1 gives Deleting. Any
     * other record is removed and None is returned. Needs accountViewModel, so call it only after
     * onCreate.
     */
    public DeleteAccount getDeleteAccountState(){
        // Synchronous DAO read through the DataManager singleton, done on the calling thread; from
        // AppStatusReceiver that is the main thread.
        List<DeleteAccountRecord> data = DataManager.instance.deleteAccountDao().getAll();
        if(data == null || data.size() == 0)
            return DeleteAccount.None;
        DeleteAccountRecord record = data.get(0);
        if(record.deleteRetryFlag != null && record.deleteRetryFlag.intValue() == 1)
            return DeleteAccount.Retry;
        if(record.deletingFlag != null && record.deletingFlag.intValue() == 1)
            return DeleteAccount.Deleting;
        accountViewModel.removeRecord(record.userId);
        return DeleteAccount.None;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo2 = connectivityManager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, so the result is false rather than an
        // exception.
        return networkInfo2 != null && networkInfo2.isConnected();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // 如果手机文本字体设置非标准大小，将系统字体改为标准大小
        if (resources.getConfiguration().fontScale != 1) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            // updateConfiguration changes this Resources object in place, so later calls see
            // fontScale 1 and skip the branch; e.g. a device scale of 1.3 becomes 1 the first time
            // resources are read.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        // 禁止用户连续点击控件 实现这个按钮所需要的效果
        if (ClickThrottle.isClickAllowed()) super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 如果字体大小发生变化，通过获取Resources对象修改回标准字体尺寸
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 从SavedInstanceState中恢复数据
        super.onCreate(savedInstanceState);
        // All three come from the same owner, so a subclass asking this activity's
        // ViewModelProvider for one of these classes later gets the same instance.
        sleepViewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        sleepViewModel.pleasantSleepListBackup.observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList result) {
                // Each new value of the backed-up sleep list goes straight to the notice view
                // model's check.
                commonViewModel.checkPleasantSleep(result);
            }
        });
        commonViewModel.errorMessages.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> result) {
                if (result != null) {
                    if (result.containsKey("sleepFeedback")) {
                        // Only a map holding the sleepFeedback key gives a toast, whose text is
                        // the string form of all the map's values, e.g. {sleepFeedback=X} gives
                        // "[X]".
                        CommonUtil.handleErrorCodeToast(result.values().toString(), BaseActivity.this, "");
                    }
                }
            }
        });
        commonViewModel.sleepAlert.observe(this, new Observer<HashMap<String,String>>() {
            @Override
            public void onChanged(HashMap<String, String> result) {
                // Null or empty maps are ignored; each entry with a non-empty key opens one dialog
                // on whichever activity is current, which need not be this one.
                if(result==null || result.size()==0)return;
                for(Map.Entry<String,String> record : result.entrySet()){
                    if(!record.getKey().isEmpty()){
                        commonViewModel.showNoticeDialog(MyApplication.getCurrentActivity(),record.getKey(),record.getValue());
                    }
                }
            }
        });

        if (statusReceiver == null) {
            statusReceiver = new AppStatusReceiver();
        }
        if (localBroadcastManager == null) {
            // Every live BaseActivity registers its own receiver here, so one broadcast reaches
            // every activity that is still registered.
            localBroadcastManager = LocalBroadcastManager.getInstance(this);//获取实例
            IntentFilter filter = new IntentFilter();//意图过滤器
            filter.addAction("action_stop_service");
            filter.addAction("APP_STATUS_CHANGE_RECEIVER");
            // Both actions reach AppStatusReceiver, but only APP_STATUS_CHANGE_RECEIVER is acted
            // on there.
            localBroadcastManager.registerReceiver(statusReceiver,filter);
        }

        // A subclass returning 0 skips setContentView, and contentView below then falls back to
        // the content frame.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());

        // added for immersive statusbar
        final ViewGroup contentParent = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
        contentView = contentParent.getChildAt(0);
        if (contentView == null) contentView = contentParent;
        // Keeps content padded clear of the status bar, which is made transparent next while the
        // layout flags let the window draw behind it.
        contentView.setFitsSystemWindows(true);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        contentView.setSystemUiVisibility(option);

        // Binding comes after setContentView and before initView, so bound view fields are ready
        // inside initView.
        ButterKnife.bind(this);
        // activityが再生成されたのか
        if (savedInstanceState != null) {
            //復帰に必要な情報を設定します
            restoreState(savedInstanceState);
        }

        // Subclasses must not use a view model in initView if they create it in initViewModel,
        // since that runs afterwards.
        initView();
        initViewModel();
        initData();
        initObserver();
        observeErrors();
    }

    /**
     * Hook for screens that create their view models under this name. Runs after initViewModel.
     */
    public void initData() {

    }

    /**
     * Hook for screens that observe their view models' errors here. Runs last in onCreate.
     */
    public void observeErrors() {

    }

    /**
     * Hook run after initData and before observeErrors; does nothing by default.
     */
    public void initObserver() {

    }

    @Override
    public void onDestroy() {
        sleepViewModel.pleasantSleepListBackup.removeObservers(this);
        commonViewModel.sleepAlert.removeObservers(this);
        super.onDestroy();
        if (statusReceiver != null && localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(statusReceiver);
        }
        // Nulls the bound view fields, so subclass code must not touch them after onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Toasts stay off until the next screen's onResume turns them on again under its own class
        // name.
        CustomToast.showToast = false;
        CustomToast.pageName = "";
        // The launch screen leaves a toast already on screen in place; every other screen cancels
        // it.
        if (!(this instanceof LaunchScreenActivity))
            CustomToast.cancelCurrent();
    }

    @Override
    public void onResume() {
        CustomToast.showToast = true;
        CustomToast.pageName = this.getClass().getSimpleName();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns when dialogs or other windows close, so the same flags as in onCreate are
        // set again to restore the full-screen look.
        if (hasFocus) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            contentView.setSystemUiVisibility(option);
        }
    }

    /**
     * 復帰に必要な情報を設定します
     */
    public void restoreState(Bundle savedInstanceState) {
        //復帰に必要な情報を設定します
    }

    /**
     * このActivityのレイアウトリソース ID を返します
     */
    public abstract int getLayoutId();

    /**
     * 初期化.
     */
    public abstract void initView();

    /**
     * ViewModelを取得
     */
    public void initViewModel() {
    }

    /**
     * Foreground checks the account deletion state; Background and Exit cancel every queued and
     * running call on the shared OkHttp client.
     */
    public class AppStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("APP_STATUS_CHANGE_RECEIVER".equals(intent.getAction())) {
                //获取广播中传的数据 进行UI操作等
                if (intent.getExtras() == null) return;
                MyApplication.AppStatus appStatus = (MyApplication.AppStatus) intent.getExtras().get("APP_STATUS");
                if (appStatus == null) return;
                switch (appStatus) {
                    case Foreground:
                        BaseActivity.this.toString();
                        // Deleting opens the unregister check screen and Retry the unregister
                        // error screen, each started from this activity.
                        switch (getDeleteAccountState()) {
                            case None:
                                // Compares against the current activity, which may differ from the
                                // activity owning this receiver.
                                if (LaunchScreenActivity.class.getName().equals(MyApplication.getCurrentActivity().getClass().getName()))
                                    return;
                                Calendar calendar = Calendar.getInstance();
                                // Runs only from 05:00 to 19:59 local time: hour 5 passes, hour 20
                                // does not.
                                if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 20) {
                                // OpenTime is overwritten with today before the comparison, so the
                                // first foreground event of a day goes on and later ones that day
                                // return; e.g. stored yesterday goes on, stored today returns.
                                // apply updates the in-memory value at once, so other activities'
                                // receivers for the same broadcast also return.
                                String current2 = DataManager.instance.preferences.getString("OpenTime", "");
                                String today1 = DateHelper.getTodayString();
                                SharedPreferences.Editor editor = DataManager.instance.preferences.edit();
                                editor.putString("OpenTime", today1);
                                editor.apply();
                                if (today1.equals(current2)) return;
                                // A missing user or current home ends handling with no request,
                                // though the day is already recorded as opened.
                                if(Repository.getInstance().accountInfo.userId.isEmpty()
                                        || Repository.getInstance().userRepository.getCurrentHomeId().isEmpty()){
                                    return;
                                }
                                GetPleasantSleepListReqModel req = new GetPleasantSleepListReqModel();
                                if (!Repository.getInstance().accountInfo.userId.isEmpty()) {
                                    sleepViewModel.getPleasantSleepList(req, 0, true);
                                }
                                }
                                break;
                            case Deleting:
                                BaseActivity.this.getClass().getName();
                                UnregisterActivity_4_Check.start(BaseActivity.this);
                                break;
                            case Retry:
                                BaseActivity.this.getClass().getName();
                                UnregisterActivity_5_Error.start(BaseActivity.this);
                                break;
                        }
                        break;
                    case Background: {
                        // Cancelled calls report failure to their callbacks instead of delivering
                        // results.
                        ApiClient.getInstance().okHttpClient.dispatcher().cancelAll();
                        BaseActivity.this.toString();
                    }
                    break;
                    case Exit: {
                        ApiClient.getInstance().okHttpClient.dispatcher().cancelAll();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Result of getDeleteAccountState, used by AppStatusReceiver to choose a screen.
     */
    public enum DeleteAccount {
        None,
        Deleting,
        Retry
    }
}
