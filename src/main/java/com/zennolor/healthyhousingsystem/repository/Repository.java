/*
 * Process-wide singleton holding the signed-in account, the app's service objects, network flags
 * and the Context used to read resources. Service fields come in groups of names of one type that
 * callers fill and read as a single object; nothing in this class creates them. The inner receiver
 * responds to connectivity broadcasts by starting or stopping lighting-gateway polling through
 * lightingPresenter, so that field must be set before a broadcast arrives. The static helpers
 * build cache paths and density-specific home image names from the singleton's account and
 * context.
 */
package com.zennolor.healthyhousingsystem.repository;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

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

import java.io.File;

public class Repository {
	/**
	 * The lint warning is suppressed because this static field keeps the repository, and with it
	 * the context field, alive for the whole process.
	 */
	@SuppressLint("StaticFieldLeak")
	public static Repository instance;

	/**
	 * The signed-in account. The other names are the same object: nothing assigns accountInfo
	 * again, MyApplication fills its fields.
	 */
	public final AccountInfoModel accountInfo = new AccountInfoModel();
	public final AccountInfoModel session = accountInfo, loginInfo = accountInfo, userInfo = accountInfo,
			userSession = accountInfo, loginUser = accountInfo;

	/*
	 * Each repository object stands under the several names its callers use; MyApplication fills
	 * every name of one object with the same instance.
	 */
	public LightGatewayManager lightingPresenter, gatewayDao, gatewayRepository, lightGatewayManager,
			lightGatewayRepo, lightGwRepository;

	public AccountSession sessionDao, accountRepository, accountService, accountSession, dataSource,
			accountSource, sessionPresenter, accountApi, accountDataSource, userRepository, userService, preferences;
	public InnovationApi userDao, innovationApi, airQualityApi, airQualityRepository, airQualityPresenter;
	public VersionInfoRequest historyDao, appInfoApi, versionInfoSource;
	public CommunityImageFetcher groupDao, communityApi, communityImageSource, communityRepository;
	public DeviceSettingRepository roomDao, deviceSetting, deviceSettingApi, deviceSettingRepo,
			deviceSettingRepository, deviceSettingService, deviceRepository, cloudApi;
	public FamilyRepo recordDao, familyRepository, familyMemberSource;
	public HealthDataRepository zoneDao, healthRepository, healthData, healthDataRepository;
	public SleepDataListFetcher cacheDao;
	public HomeIdRepository deviceDao, homeIdSource, homeApi, homeIdLabelSource;
	public IntegrationController alarmDao, integrationController, integrationRepository, integrationControl;
	public LightingGwController sceneDao, lightingGwApi, lightingGw, lightingSystemRepo;
	public IntegrationBaseService authDao, integrationDataService, sleepRepository, sleepControllerRepository;
	public SleepSensorService settingDao, sleepSensorApi, sleepingSensor, sleepSensorDataSource,
			sleepSensorRepository, sleepingSensorPresenter;
	public SmsRequestHandler energyDao, smsApi, smsCodeSource, appUtilsApi;
	public SyriRexManager sensorDao, switchRepository, syriRex, syriRexRepository;
	public HealthHistoryManager eventDao, tortevoApi;

	public EmptyRequestHandler sceneManager, studyRepository, smartStudyService, noticeRepository;

	public RepositoryHelperBase httpClient, builderIdRepository;

	public Context context;
	public boolean online = true;
	/**
	 * Set by the receiver below: true after a Wi-Fi broadcast, false after a mobile one or when no
	 * network is active.
	 */
	public boolean wifiConnected = false;
	public boolean mobileConnected = false;
	public NetWorkStateReceiver networkStateReceiver;


	/**
	 * Losing Wi-Fi, whether to mobile data or to no network at all, marks every known gateway
	 * module as not found and stops scanning and polling. Gaining Wi-Fi restarts polling. Other
	 * network types, and an active network with no NetworkInfo, change nothing.
	 */
	public class NetWorkStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent)
		{
			ConnectivityManager connectMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			Network activeNetwork = connectMgr.getActiveNetwork();
			if (activeNetwork != null) {

				NetworkInfo netInfo = connectMgr.getNetworkInfo(activeNetwork);
				if (netInfo != null) {
					int netType = netInfo.getType();

					switch (netType) {
						case ConnectivityManager.TYPE_MOBILE:
							Repository.getInstance().wifiConnected = false;

							for (GWModuleInfoModel model : Repository.getInstance().lightingPresenter.modules) {
								model.DeviceNotFind();
							}
							Repository.getInstance().lightingPresenter.stopScanTimer(true);
							Repository.getInstance().lightingPresenter.stopPolling();

							break;
						case ConnectivityManager.TYPE_WIFI:
							Repository.getInstance().wifiConnected = true;

							Repository.getInstance().lightingPresenter.startPolling(true);

							break;

						default:
							break;
					}
				}
			}
			else {
				Repository.getInstance().wifiConnected = false;

				for (GWModuleInfoModel model : Repository.getInstance().lightingPresenter.modules) {
					model.DeviceNotFind();
				}
				Repository.getInstance().lightingPresenter.stopScanTimer(true);
				Repository.getInstance().lightingPresenter.stopPolling();
			}


		}
	}

	/**
	 * Creates files/cache/ under the app's private files directory if needed and returns its path
	 * ending in a slash, so callers can append a file name directly.
	 */
	public static String getCacheDir(Context context){
		File file = new File(context.getFilesDir().getPath()+"/cache/");
		if(!file.exists()){
			file.mkdirs();
		}
		return file.getPath()+"/";
	}

	/**
	 * Creates the singleton on first use. The second null check inside the lock stops two threads
	 * that both saw null from each creating an instance.
	 */
	public static Repository getInstance() {

		if (instance == null) {
			synchronized (Repository.class) {
				if (instance == null) {
					instance = new Repository();
				}
			}
		}

		return instance;
	}

	/**
	 * Reads the shared accountInfo, so the result reflects whatever session id was last written
	 * there. Null or empty means signed out.
	 */
	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(Repository.getInstance().accountInfo.sessionId);
	}

	/**
	 * A null or empty homeId falls back to the current home. For example, homeId h1 on a 480 dpi
	 * screen gives h1_3.png.
	 */
	public static String getHomeImageName(String homeId) {
		return TextUtils.isEmpty(homeId) ? getInstance().accountInfo.currentHomeId + "_" + getScreenDensityLevel() + ".png" : homeId + "_" + getScreenDensityLevel() + ".png";
	}

	/**
	 * Maps densityDpi to levels 1 to 4, with lower bounds of 320, 480 and 640, so 420 dpi gives 2
	 * and 640 gives 4. The context field must be set, since the resources are read through it.
	 */
	public static Integer getScreenDensityLevel() {

		float density = getInstance().context.getResources().getDisplayMetrics().densityDpi;

		if (density >= 640) {
			return 4;
		} else 	if (density >= 480) {
			return 3;
		} else	if (density >= 320) {
			return 2;
		} else {
			return 1;
		}
	}
}
