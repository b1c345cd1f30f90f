/*
 * Launch screen that decides where the app goes after start-up. onResume first checks the
 * account-deletion state. Then, guarded by needsCheck, it either reshows a saved update dialog or
 * starts a version request, plus a home-list or community-image request when a session exists;
 * these share a pending counter and two maps with their callbacks, which feed launchViewModel's
 * LiveData. Error codes on launchViewModel.messages pick an error dialog, a login redirect or a
 * retry. messageCallback and navigateNext choose the next screen from homeInfoMap's keys, and
 * dialogFlag, versionInfo and homeInfoMap are saved across recreation.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageReqModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_4_Check;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_5_Error;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel2.CommunityImageCallback;
import app.home.viewmodel2.HomeListCallback;
import app.home.viewmodel2.StartupViewModel;
import app.home.viewmodel2.VersionInfoCallback;
import app.ui.login.callbacks.LaunchUpdateCallback;
import app.ui.login.callbacks.SessionMapHandler;
import app.ui.login.callbacks.VersionCheckHandler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动界面
 */
public class LaunchScreenActivity extends BaseActivity {

    /**
     * Which update dialog onResume reshows: 0 shows the one with a continue action, 1 the plain
     * one, and any other value shows none.
     */
    public int dialogFlag = -1;
    public Context context;
    public Handler handler;
    public GetVersionInfoResModel versionInfo;
    /**
     * The keys in this map decide navigateNext's target; the map is restored from saved state or
     * starts empty in initView.
     */
    public Map<String, ArrayList<HomeIdInfoModel>> homeInfoMap;
    /**
     * Lets onResume run the start-up checks once; a '9996' message sets it back to true so the
     * next resume runs them again.
     */
    public boolean needsCheck = true;
    public StartupViewModel launchViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.start_launch_screen;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Pins the font scale to 1 so the system font-size setting does not change this screen's
        // layout.
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Runs only with saved state; the value is -1 when no flag was saved, so no dialog is
        // reshown.
        dialogFlag = savedInstanceState.getInt("dialogFlag", -1);
        versionInfo = savedInstanceState.getParcelable("getVersionInfoResModel");
        // Unchecked cast of the map written by onSaveInstanceState.
        homeInfoMap = (HashMap<String, ArrayList<HomeIdInfoModel>>) savedInstanceState.getSerializable("homeInfoMap");
    }

    @Override
    public void initView() {
        context = this;
        // Keeps a map restored by restoreState; otherwise starts with an empty one, which
        // navigateNext sends to login.
        if (homeInfoMap == null) {
            homeInfoMap = new HashMap<>(1);
        }
        handler = new Handler(getMainLooper(), messageCallback);
        // Records loginMode 1 in the private 'data' preferences on every start.
        SharedPreferences.Editor edit = getSharedPreferences("data", MODE_PRIVATE).edit();
        edit.putInt("loginMode", 1);
        edit.apply();
    }

    @Override
    public void initViewModel() {
        launchViewModel = new ViewModelProvider(this).get(StartupViewModel.class);
        launchViewModel.versionInfo.observe(this, new VersionCheckHandler(this));
        launchViewModel.homeList.observe(this, new SessionMapHandler(this));
    }

    @Override
    public void initObserver() {
        launchViewModel.messages.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> stringMap) {
                if (stringMap != null) {
                    // Errors from the community-image request are handled like the rest, except
                    // that '9996' has no case here and falls to the default login redirect.
                    if (stringMap.containsKey("getCommunityImage")) {
                        // Strips brackets and spaces from the values' string form, so '[4102]'
                        // becomes '4102'; with two or more values the commas stay and the default
                        // branch runs.
                        String errorCode = stringMap.values().toString().replaceAll("[\\[ \\]]", "");
                        switch (errorCode) {
                            case "502":
                                showErrorDialog(LaunchScreenActivity.this, context, getString(R.string.text_text_network_error1), false);
                                break;
                            case "4100":
                            case "4106":
                                showErrorDialog(LaunchScreenActivity.this, context, getString(R.string.text_auth_error), false);
                                break;
                            case "4102":
                                //登陆异常
                                goToLogin(true, true);
                                break;
                            case "4117":
                                //当前家庭id错误
                                Repository.getInstance().accountInfo.currentHomeId = "";
                                DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                                showErrorDialog(LaunchScreenActivity.this, context, getString(R.string.text_auth_error), true);
                                break;
                            default:
                                // Any unlisted code opens the login screen without logging out.
                                goToLogin(false, false);
                                break;
                        }
                    } else {
                        String errorCode = stringMap.values().toString().replaceAll("[\\[ \\]]", "");
                        switch (errorCode) {
                            case "502":
                                showErrorDialog(LaunchScreenActivity.this, context, getString(R.string.text_text_network_error1), false);
                                break;
                            case "9996":
                                // Lets the checks run again on the next onResume instead of
                                // showing anything now.
                                needsCheck = true;
                                break;
                            case "4100":
                            case "4106":
                                showErrorDialog(LaunchScreenActivity.this, context, getString(R.string.text_auth_error), false);
                                break;
                            case "4102":
                                //登陆异常
                                goToLogin(true, true);
                                break;
                            case "4117":
                                //当前家庭id错误
                                Repository.getInstance().accountInfo.currentHomeId = "";
                                DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                                showErrorDialog(LaunchScreenActivity.this, context, getString(R.string.text_auth_error), true);
                                break;
                            default:
                                goToLogin(false, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ordinal 1 opens the unregister check screen and 2 its error screen; any other state goes
        // on to the start-up checks.
        switch (getDeleteAccountState().ordinal()) {
            case 1:
                UnregisterActivity_4_Check.start(context);
                break;
            case 2:
                UnregisterActivity_5_Error.start(context);
                break;
            default:
                if (needsCheck) {
                    needsCheck = false;
                    // A dialog restored from saved state is shown again instead of repeating the
                    // requests.
                    if (dialogFlag == 0) {
                        showForceUpdateDialog();
                    } else if (dialogFlag == 1) {
                        showUpdateDialog();
                    } else {
                        //检查版本信息，已登录时同时获取家庭信息
                        StartupViewModel viewModel = launchViewModel;
                        HashMap<String, GetVersionInfoResModel> versionMap = new HashMap<>(1);
                        HashMap<String, ArrayList<HomeIdInfoModel>> homeMap = new HashMap<>(1);
                        // A one-element array, so every callback given it sees the same count of
                        // requests still outstanding.
                        int[] pendingCount = new int[1];
                        if (!TextUtils.isEmpty(Repository.getInstance().accountSession.getAccountInfo().sessionId)) {
                            // With a session, two results are expected: the version info and
                            // either the home list or the community image. Without a session, only
                            // the version info is expected.
                            pendingCount[0] = 2;
                            // When the stored version is not current, both LiveData values are
                            // posted at once and no request is made: the home map is marked with
                            // 'disAgreementFlag' and the version map is empty. navigateNext sends
                            // that key to login with logout.
                            if (!Repository.getInstance().accountSession.isVersionCurrent()) {
                                homeMap.put("disAgreementFlag", new ArrayList<>());
                                viewModel.homeList.postValue(homeMap);
                                viewModel.versionInfo.postValue(versionMap);
                                return;
                            }
                        } else {
                            pendingCount[0] = 1;
                        }
                        if (!TextUtils.isEmpty(Repository.getInstance().accountSession.getAccountInfo().sessionId)) {
                            // Without a current home, the home list is fetched; with one, the
                            // community image is fetched unless its file is already in the cache
                            // directory.
                            if (TextUtils.isEmpty(Repository.getInstance().accountInfo.currentHomeId)) {
                                Repository.getInstance().homeIdSource.getHomeIdList(
                                        new HomeListCallback(viewModel, homeMap, pendingCount, versionMap));
                            } else {
                                String imageName = Repository.getHomeImageName("");
                                if (!new File(Repository.getCacheDir(Repository.getInstance().context), imageName).exists()) {
                                    Repository.getInstance().communityImageSource.fetchCommunityImage(
                                            new GetCommunityImageReqModel(),
                                            new CommunityImageCallback(viewModel, pendingCount, versionMap, homeMap));
                                } else {
                                    // A cached image counts as that result having arrived already,
                                    // which leaves only the version request.
                                    pendingCount[0]--;
                                }
                            }
                        }
                        // The version request is made in every branch that reaches here, logged in
                        // or not.
                        Repository.getInstance().versionInfoSource.requestVersionInfo(
                                new GetVersionInfoReqModel(false),
                                new VersionInfoCallback(viewModel, versionMap, pendingCount, homeMap));
                    }
                }
                break;
        }
    }

    /**
     * Routes handler messages by what: 1 opens the SMS login screen with msg.obj as 'key' plus
     * versionInfo, 2 and unknown values go to navigateNext, and 3 and 4 show the two update
     * dialogs. Returning false lets the Handler's own handleMessage run as well.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Intent loginSmsIntent = new Intent(context, LoginSmsActivity.class);
                    loginSmsIntent.putExtra("key", (String) msg.obj);
                    loginSmsIntent.putExtra("getVersionInfoResModel", versionInfo);
                    context.startActivity(loginSmsIntent);
                    finish();
                    break;
                case 2:
                    navigateNext(LaunchScreenActivity.this);
                    break;
                case 3:
                    AlertDialogUtil.getInstance().isDialogShowing();
                    showForceUpdateDialog();
                    break;
                case 4:
                    showUpdateDialog();
                    break;
                default:
                    navigateNext(LaunchScreenActivity.this);
                    break;
            }
            return false;
        }
    };

    /**
     * 更新提示弹框
     */
    public final void showUpdateDialog() {
        // Shown only when no other dialog is up. confirmCallback is a static field, so setting it
        // here replaces the callback any earlier dialog used.
        if (!AlertDialogUtil.getInstance().isDialogShowing()) {
            AlertDialogUtil.getInstance().showDefaultDialog(context, getString(R.string.text_remind), getString(R.string.text_disclaimer_text3),
                    false, false);
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                // The positive callback is left empty; only onNegative acts.
                @Override
                public void onPositive(final AlertDialog alertDialog) {

                }

                @Override
                public void onNegative() {
                    openUpdateUrl(LaunchScreenActivity.this, versionInfo);
                }
            };
        }
    }

    /**
     * Opens resModel.url with an ACTION_VIEW intent; does nothing when resModel is null.
     */
    public static void openUpdateUrl(LaunchScreenActivity screenActivity, GetVersionInfoResModel resModel) {
        if (resModel != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(resModel.url));
            screenActivity.startActivity(intent);
        }
    }

    /**
     * 带取消操作的更新提示弹框
     */
    public final void showForceUpdateDialog() {
        // Like showUpdateDialog, but the positive button continues into the app.
        if (!AlertDialogUtil.getInstance().isDialogShowing()) {
            AlertDialogUtil.getInstance().showDialogWithCancelAction(context, getString(R.string.text_remind),
                    getString(R.string.text_disclaimer_text1), getString(R.string.text_disclaimer_text2), true, false);
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onPositive(final AlertDialog alertDialog) {
                    // versionInfo must be set before this button is pressed, because
                    // buildVersionInfoEntity is called on it.
                    Repository.getInstance().versionInfoSource.saveVersionInfo(versionInfo.buildVersionInfoEntity());
                    MyApplication.isForeground = false;
                    navigateNext(LaunchScreenActivity.this);
                    alertDialog.dismiss();
                }

                @Override
                public void onNegative() {
                    openUpdateUrl(LaunchScreenActivity.this, versionInfo);
                }
            };
        }
    }

    /**
     * Shows a one-button error dialog whose confirm action is handled by LaunchUpdateCallback;
     * isHomeIdError is true only for the '4117' case.
     */
    public static void showErrorDialog(LaunchScreenActivity screenActivity, Context context, String errorMessage, boolean isHomeIdError) {
        AlertDialogUtil.getInstance().showOneButtonDialog(context, errorMessage, false);
        AlertDialogUtil.confirmCallback = new LaunchUpdateCallback(screenActivity, isHomeIdError);
    }

    /**
     * Checks keys in a fixed order, so a map with several keys goes to the first match:
     * 'noHomeList' to adding a home, 'hasHome' to StartActivity, and 'ChooseDefaultFamilyList' to
     * the family chooser with that key's list. These three also call loginAllModules. Any other
     * map, including 'disAgreementFlag', goes to login with logout.
     */
    public static void navigateNext(LaunchScreenActivity screenActivity) {
        if (screenActivity.homeInfoMap.containsKey("noHomeList")) {
            Repository.getInstance().lightGatewayManager.loginAllModules();
            screenActivity.startActivity(new Intent(screenActivity.context, AddHomeFamilyActivity.class));
            screenActivity.finish();
        } else if (screenActivity.homeInfoMap.containsKey("hasHome")) {
            Repository.getInstance().lightGatewayManager.loginAllModules();
            screenActivity.startActivity(new Intent(screenActivity.context, StartActivity.class));
            screenActivity.finish();
        } else if (screenActivity.homeInfoMap.containsKey("ChooseDefaultFamilyList")) {
            Intent chooseDefaultFamilyListIntent = new Intent(screenActivity, ChooseDefaultFamilyList.class);
            chooseDefaultFamilyListIntent.putParcelableArrayListExtra("homeList", screenActivity.homeInfoMap.get("ChooseDefaultFamilyList"));
            Repository.getInstance().lightGatewayManager.loginAllModules();
            screenActivity.startActivity(chooseDefaultFamilyListIntent);
            screenActivity.finish();
        } else if (screenActivity.homeInfoMap.containsKey("disAgreementFlag")) {
            screenActivity.goToLogin(false, true);
        } else {
            screenActivity.goToLogin(false, true);
        }
    }

    /**
     * Logs out through AccountViewModel only when isLogout is set and a session id exists, passing
     * isLoginStateError on; the login screen then opens and this one finishes.
     */
    public final void goToLogin(boolean isLoginStateError, boolean isLogout) {
        if (isLogout && !TextUtils.isEmpty(Repository.getInstance().accountInfo.sessionId)) {
            new ViewModelProvider(this).get(AccountViewModel.class).logout(isLoginStateError);
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three values restoreState reads back, under the same keys.
        outState.putInt("dialogFlag", dialogFlag);
        outState.putParcelable("getVersionInfoResModel", versionInfo);
        outState.putSerializable("homeInfoMap", (Serializable) homeInfoMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes queued callbacks and messages whose token is messageCallback, then closes
            // any dialog left open by AlertDialogUtil.
            handler.removeCallbacksAndMessages(messageCallback);
        }
        AlertDialogUtil.getInstance().dismissDialog();
    }

    @Override
    public void onBackPressed() {
        // Same handler cleanup as onDestroy before leaving.
        if (handler != null) {
            handler.removeCallbacksAndMessages(messageCallback);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果不是task的根Activity
        if (!isTaskRoot()) {
            // A launch that lands on top of an existing task finishes at once when the intent has
            // no action, or when it is the launcher's MAIN intent, so the running task is shown
            // instead of a second start-up.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                finish();
                return;
            }
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }
}
