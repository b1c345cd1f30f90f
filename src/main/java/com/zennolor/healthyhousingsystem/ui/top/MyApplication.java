/*
 * Sets up the process once in onCreate. It stores the weak self-reference, starts the image
 * pipeline, opens the Room database and its preferences, fills the shared Repository, copies any
 * stored session into the repository's account info, and registers activity tracking and the
 * connectivity receiver. The database must be built before restoreSession runs, because
 * restoreSession reads the current session from it. The static activity register lets screens
 * finish one another by key. getCurrentActivity reads, through the weak reference, the activity
 * that ActivityTracker last recorded, and showUpdateDialog puts the update prompt on that
 * activity.
 */
package com.zennolor.healthyhousingsystem.ui.top;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.utils.ImagePipelineConfigUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.callbacks.ApiClient;
import app.data.model.DefaultSettings;
import app.data2.AccountSession;
import app.data2.CommunityImageFetcher;
import app.data2.DeviceSettingRepository;
import app.data2.EmptyRequestHandler;
import app.data2.FamilyRepo;
import app.data2.HealthDataRepository;
import app.data2.HealthHistoryManager;
import app.data2.HomeIdRepository;
import app.data2.InnovationApi;
import app.data2.IntegrationBaseService;
import app.data2.IntegrationController;
import app.data2.LightGatewayManager;
import app.data2.LightingGwController;
import app.data2.RepositoryHelperBase;
import app.data2.SleepDataListFetcher;
import app.data2.SleepSensorService;
import app.data2.SmsRequestHandler;
import app.data2.SyriRexManager;
import app.data2.VersionInfoRequest;
import app.device.discovery.DnssdDeviceClient;
import app.util.CommonUtil;
import app.version.ActivityTracker;
import app.version.UpdateDialogListener;

/**
 * The application: builds the database, fills the repository, restores the stored session and
 * keeps the register of open activities that the screens finish by name.
 */
public class MyApplication extends Application {
    /**
     * Room opens the database file under this name, so a different value opens a different,
     * separate file.
     */
    public static final String DATABASE_NAME = "healthy_housing.db";

    /**
     * This stays null until onCreate runs, and getCurrentActivity then returns null.
     */
    public static WeakReference<MyApplication> instance;

    /** Open activities by the key each one registers under (a class name or a short name). */
    public static Map<String, Activity> activities = new LinkedHashMap<>();
    /**
     * This names the same map object, not a copy, so an entry added or removed through either name
     * is seen through both.
     */
    public static Map<String, Activity> activityMap = activities;

    /** Started and not yet stopped activities (ActivityTracker counts them). */
    public static int activityCount = 0;
    /** While true no version check runs on a return to the foreground. */
    public static boolean isForeground = false;

    /** Set by ActivityTracker on every activity start. */
    public Activity currentActivity;
    /**
     * This is only assigned in onCreate, so it stays null until then.
     */
    public LocalBroadcastManager sdkClient;

    /** Sent with "APP_STATUS_CHANGE_RECEIVER"; receivers switch on the ordinal in this order. */
    public enum AppStatus {
        /**
         * The ordinals are Background=0, Foreground=1 and Exit=2, so inserting or moving a
         * constant changes the number every receiver reads.
         */
        Background, Foreground, Exit
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = new WeakReference<>(this);
        CommonUtil.appContext = this;
        AppDelegate.init(this);
        // Fresco has to be initialised before any Drawee view is inflated, which is why this
        // happens here, before any activity starts.
        Fresco.initialize(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this));
        sdkClient = LocalBroadcastManager.getInstance(this);

        // allowMainThreadQueries lets calls such as the getCurrentSession read in restoreSession
        // run on the UI thread, which Room would otherwise reject. migrationCallback is attached
        // so that it runs on Room's create and open events.
        DataManager.instance = Room.databaseBuilder(this, DataManager.class, DATABASE_NAME)
                .addCallback(DataManager.migrationCallback)
                .allowMainThreadQueries()
                .build();
        // Both static names point at the one database object, just as prefs and preferences below
        // share one SharedPreferences.
        DataManager.Instance = DataManager.instance;
        DataManager.instance.prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        DataManager.instance.preferences = DataManager.instance.prefs;

        // context is set before the repository objects are created, so it is already in place when
        // they are built.
        Repository repository = Repository.getInstance();
        repository.context = this;
        fillRepository(repository);
        // restoreSession writes into the fields of repository.accountInfo, so that object must
        // exist whenever a session is stored.
        restoreSession(repository.accountInfo);
        // The LAN gateway client: found gateways are reached through it (and it gives the cache
        // helpers their context and folder).
        ApiClient.getInstance().deviceClient = new DnssdDeviceClient(this, Repository.getCacheDir(this));

        // Registering here, in Application.onCreate, comes before any activity is created, so the
        // tracker sees every activity start.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        // NetWorkStateReceiver is an inner class of Repository, so it is built through the
        // repository instance. It is kept on the repository so that the registered object can be
        // reached again.
        repository.networkStateReceiver = repository.new NetWorkStateReceiver();
        // CONNECTIVITY_ACTION reaches receivers registered at run time, like this one, but not
        // receivers declared only in the manifest on newer Android releases.
        registerReceiver(repository.networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** One instance per repository class, under every name its callers read. */
    public static void fillRepository(Repository r) {
        // Each chained assignment gives one object to several fields. Every field therefore
        // aliases the same instance, and state kept in it is shared by all its names, while a
        // later reassignment of one field leaves the others pointing at the old object.
        LightGatewayManager lightGateway = new LightGatewayManager();
        r.lightingPresenter = r.gatewayDao = r.gatewayRepository = r.lightGatewayManager = r.lightGatewayRepo
                = r.lightGwRepository = lightGateway;
        AccountSession account = new AccountSession();
        r.sessionDao = r.accountRepository = r.accountService = r.accountSession = r.dataSource = r.accountSource
                = r.sessionPresenter = r.accountApi = r.accountDataSource = r.userRepository = r.userService
                = r.preferences = account;
        InnovationApi innovation = new InnovationApi();
        r.userDao = r.innovationApi = r.airQualityApi = r.airQualityRepository = r.airQualityPresenter = innovation;
        VersionInfoRequest version = new VersionInfoRequest();
        r.historyDao = r.appInfoApi = r.versionInfoSource = version;
        CommunityImageFetcher community = new CommunityImageFetcher();
        r.groupDao = r.communityApi = r.communityImageSource = r.communityRepository = community;
        DeviceSettingRepository deviceSetting = new DeviceSettingRepository();
        r.roomDao = r.deviceSetting = r.deviceSettingApi = r.deviceSettingRepo = r.deviceSettingRepository
                = r.deviceSettingService = r.deviceRepository = r.cloudApi = deviceSetting;
        FamilyRepo family = new FamilyRepo();
        r.recordDao = r.familyRepository = r.familyMemberSource = family;
        HealthDataRepository healthData = new HealthDataRepository();
        r.zoneDao = r.healthRepository = r.healthData = r.healthDataRepository = healthData;
        // SleepDataListFetcher is the only object stored under a single field here, cacheDao.
        r.cacheDao = new SleepDataListFetcher();
        HomeIdRepository homeId = new HomeIdRepository();
        r.deviceDao = r.homeIdSource = r.homeApi = r.homeIdLabelSource = homeId;
        IntegrationController integration = new IntegrationController();
        r.alarmDao = r.integrationController = r.integrationRepository = r.integrationControl = integration;
        LightingGwController lightingGw = new LightingGwController();
        r.sceneDao = r.lightingGwApi = r.lightingGw = r.lightingSystemRepo = lightingGw;
        IntegrationBaseService sleepController = new IntegrationBaseService();
        r.authDao = r.integrationDataService = r.sleepRepository = r.sleepControllerRepository = sleepController;
        SleepSensorService sleepSensor = new SleepSensorService();
        r.settingDao = r.sleepSensorApi = r.sleepingSensor = r.sleepSensorDataSource = r.sleepSensorRepository
                = r.sleepingSensorPresenter = sleepSensor;
        SmsRequestHandler sms = new SmsRequestHandler();
        r.energyDao = r.smsApi = r.smsCodeSource = r.appUtilsApi = sms;
        SyriRexManager syriRex = new SyriRexManager();
        r.sensorDao = r.switchRepository = r.syriRex = r.syriRexRepository = syriRex;
        HealthHistoryManager healthHistory = new HealthHistoryManager();
        r.eventDao = r.tortevoApi = healthHistory;
        EmptyRequestHandler study = new EmptyRequestHandler();
        r.sceneManager = r.studyRepository = r.smartStudyService = r.noticeRepository = study;
        RepositoryHelperBase helper = new RepositoryHelperBase();
        r.httpClient = r.builderIdRepository = helper;
    }

    /** The stored session of the last signed-in user, if it still has a session id. */
    public static void restoreSession(AccountInfoModel accountInfo) {
        // This returns without touching accountInfo when nothing is stored or the session id is
        // null or empty, so the fields keep whatever values they already held.
        DefaultSettings session = DataManager.instance.getCurrentSession();
        if (session == null || TextUtils.isEmpty(session.sessionId)) {
            return;
        }
        // The five fields are copied one by one, so any field left out here is not restored.
        accountInfo.userId = session.userId;
        accountInfo.sessionId = session.sessionId;
        accountInfo.phoneNum = session.phoneNum;
        accountInfo.currentHomeId = session.currentHomeId;
        accountInfo.loginIdType = session.loginIdType;
    }

    /**
     * This returns null before onCreate has run, after the weak reference has been cleared, or
     * before the tracker has recorded any activity.
     */
    public static Activity getCurrentActivity() {
        MyApplication application = instance == null ? null : instance.get();
        return application == null ? null : application.currentActivity;
    }

    /** Same as getCurrentActivity. */
    public static Activity currentActivity() {
        return getCurrentActivity();
    }

    /** Finishes the activity registered under the key, if it is still registered. */
    public static void finishActivity(String key) {
        // The entry is removed first, so the key is gone even when the activity was already
        // finishing. A key that is not registered gives null, and nothing happens.
        Activity activity = activities.remove(key);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every registered activity and empties the register. */
    public static void finishAllActivities() {
        // The loop walks over a copy, so a change to the map during the loop does not invalidate
        // the iteration. Because the map is a LinkedHashMap, activities are finished in the order
        // they were registered.
        for (Activity activity : new ArrayList<>(activities.values())) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The map is cleared after the loop, so entries are dropped as well for activities that
        // were already finishing or were null.
        activities.clear();
    }

    /** Same as finishAllActivities. */
    public static void finishActivities() {
        finishAllActivities();
    }

    /**
     * The update dialog that a newer major or minor version, or level 1, brings up on the current
     * screen: update opens the download page, the other button stores the offered version.
     */
    public static void showUpdateDialog(MyApplication application, GetVersionInfoResModel versionInfo) {
        // Nothing is shown when there is no current activity or while another AlertDialogUtil
        // dialog is open, so repeated checks through this method never stack one dialog on
        // another.
        Activity activity = getCurrentActivity();
        if (activity == null || AlertDialogUtil.getInstance().isDialogShowing()) {
            return;
        }
        AlertDialogUtil.getInstance().showDialogWithCancelAction(activity, activity.getString(R.string.text_remind),
                activity.getString(R.string.text_disclaimer_text1), activity.getString(R.string.text_disclaimer_text2),
                false, false);
        // The callback is a static field set after the dialog is shown, so it replaces whatever
        // callback an earlier dialog left there. The application and the offered version info
        // travel inside it to the button handlers.
        AlertDialogUtil.confirmCallback = new UpdateDialogListener(application, versionInfo);
    }
}
