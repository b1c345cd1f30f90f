/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks.
 * onActivityStarted increases a shared activity count, records the current activity and checks for
 * a pending account deletion. If no deletion is pending, it brings the repository online, starts
 * gateway polling and reports bind status. When the count reaches 1, it broadcasts Foreground and
 * may request version info. onActivityStopped decreases the count, and at zero it checks running
 * tasks to broadcast Background, taking gateway modules offline and stopping polling, or Exit. The
 * other callbacks only read the activity's class name.
 */
package app.version;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.data.model.DeleteAccountRecord;
import app.data2.BindStatusCallback;
import app.data2.DeviceSettingRepository;
import app.data2.LightGatewayManager;
import app.data2.VersionInfoRequest;

import java.util.Iterator;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public ActivityTracker(MyApplication application) {
        this.application = application;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        String tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String tag = activity.getClass().getSimpleName();

        // Starts and stops pair up per activity, so the count is the number of started activities
        // that have not been stopped; 1 marks the move from invisible to visible.
        MyApplication.activityCount++;
        application.currentActivity = activity;//设置全局变量Activity

        // Only the first stored record decides. A retry flag of 1 gives Retry, otherwise a
        // deleting flag of 1 gives Deleting. Any other record is deleted and the flag stays None,
        // so the online setup below still runs.
        BaseActivity.DeleteAccount deleteAccountFlag = BaseActivity.DeleteAccount.None;
        List<DeleteAccountRecord> list = DataManager.instance.getRecordQueryDao().getAll();
        if (list != null && list.size() != 0) {
            DeleteAccountRecord record = list.get(0);
            if (record.deleteRetryFlag != null && record.deleteRetryFlag == 1)
                deleteAccountFlag = BaseActivity.DeleteAccount.Retry;
            else if (record.deletingFlag != null && record.deletingFlag == 1)
                deleteAccountFlag = BaseActivity.DeleteAccount.Deleting;
            else {
                DataManager.instance.getRecordQueryDao().delete(record);
            }
        }


        if (deleteAccountFlag == BaseActivity.DeleteAccount.None) {
            Repository repository = Repository.getInstance();
            // The online flag makes polling and the bind-status report run once per foreground
            // period; onActivityStopped clears it when the app goes to the background.
            if (!repository.online) {
                repository.online = true;
                ((LightGatewayManager) repository.lightingPresenter).startPolling(true);
                // The bind-status update is sent only when session, home and user ids are all
                // non-empty.
                if (!TextUtils.isEmpty(repository.accountInfo.sessionId) &&
                        !TextUtils.isEmpty(repository.accountInfo.currentHomeId) &&
                        !TextUtils.isEmpty(repository.accountInfo.userId)) {
                    DeviceSettingRepository settingApi = repository.roomDao;
                    UptBindHomeDevStatusReqModel reqModel = new UptBindHomeDevStatusReqModel(true);
                    BindStatusCallback callback = new BindStatusCallback(repository);
                    ((DeviceSettingRepository) settingApi).updateBindHomeDevStatus(reqModel, callback);
                }
            }
        }


        // The foreground broadcast fires only on the start that moves the count from 0 to 1, not
        // on switches between the app's own activities.
        if (MyApplication.activityCount == 1) {
            //应用程序由不可见变为可见的时候执行的方法
            Intent intent = new Intent("APP_STATUS_CHANGE_RECEIVER");
            intent.putExtra("APP_STATUS", MyApplication.AppStatus.Foreground);
            androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = application.sdkClient;
            // Sent and delivered before this call returns.
            localBroadcastManager.sendBroadcastSync(intent);

            if (deleteAccountFlag == BaseActivity.DeleteAccount.None) {
                // While isForeground is true, the version request is skipped. VersionCheckCallback
                // sets the flag after it finds a newer version outside the launch screen, and
                // UpdateDialogListener's onPositive clears it.
                if (!MyApplication.isForeground) {
                    VersionInfoRequest versionApi = Repository.getInstance().historyDao;
                    GetVersionInfoReqModel reqModel = new GetVersionInfoReqModel(true);
                    VersionCheckCallback callback = new VersionCheckCallback(application);
                    ((VersionInfoRequest) versionApi).requestVersionInfo(reqModel, callback);
                }
            }
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        String tag = activity.getClass().getSimpleName();
    }


    @Override
    public void onActivityPaused(Activity activity) {
        String tag = activity.getClass().getSimpleName();
    }


    @Override
    public void onActivityStopped(Activity activity) {
        String tag = activity.getClass().getSimpleName();

        MyApplication.activityCount--;//设置全局变量activityCount


        // Using <= 0 also covers a count that has dropped below zero.
        if (MyApplication.activityCount <= 0) {  // <= 0 activity全部消失时，软件进入后台
            //应用程序由可见变为不可见的时候执行的方法
            Intent intent = new Intent("APP_STATUS_CHANGE_RECEIVER");

            boolean result = false;
            ActivityManager am = (ActivityManager) activity.getSystemService("activity");
            // Up to 100 running tasks are examined. A task whose top or base activity belongs to
            // this package means the app still has a task, so it is reported as Background rather
            // than Exit.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                String topActivityPackageName = taskInfo.topActivity.getPackageName();
                String baseActivityPackageName = taskInfo.baseActivity.getPackageName();
                if (topActivityPackageName.equals("com.zennolor.healthyhousingsystem") ||
                        baseActivityPackageName.equals("com.zennolor.healthyhousingsystem")) {
                    result = true;
                    break;
                }
            }
            // 不同窗口的切换，应用位于后台
            if (result) {
                // The repository is marked offline so that the next start reconnects. Every
                // gateway module is set offline, and the scan timer and polling are stopped.
                Repository repository = Repository.getInstance();
                repository.online = false;
                LightGatewayManager lightManager = (LightGatewayManager) repository.lightingPresenter;
                List<GWModuleInfoModel> modules = lightManager.modules;
                Iterator<GWModuleInfoModel> iterator = modules.iterator();
                while (iterator.hasNext()) {
                    GWModuleInfoModel gwModuleInfoModel = iterator.next();
                    gwModuleInfoModel.offLine();
                }
                lightManager.stopScanTimer(false);
                lightManager.stopPolling();

                intent.putExtra("APP_STATUS", MyApplication.AppStatus.Background);
            } else {
                // When no task of the app is found, Exit is broadcast and the gateway state is
                // left as it is.
                intent.putExtra("APP_STATUS", MyApplication.AppStatus.Exit);
            }
            androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = application.sdkClient;
            // The broadcast is delivered synchronously, so its receivers have run before this
            // callback returns.
            localBroadcastManager.sendBroadcastSync(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        String tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String tag = activity.getClass().getSimpleName();
    }
}
