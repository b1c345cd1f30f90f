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

import app.base.util.text.StringBuilderHelper;
import app.housing.core.logic.LightingGwDao;
import app.data2.RepositoryHelperBase;
import app.housing.core.logic.api.AlarmApi;
import app.housing.core.logic.api.AuthApi;
import app.housing.core.logic.api.CacheApi;
import app.housing.core.logic.api.DeviceApi;
import app.housing.core.logic.api.EnergyApi;
import app.housing.core.logic.api.EventApi;
import app.housing.core.logic.api.GroupApi;
import app.housing.core.logic.api.HistoryApi;
import app.housing.core.logic.api.LightingGwApi;
import app.housing.core.logic.api.RecordApi;
import app.housing.core.logic.api.RoomApi;
import app.housing.core.logic.api.SceneApi;
import app.housing.core.logic.api.SceneManagerApi;
import app.housing.core.logic.api.SensorApi;
import app.housing.core.logic.api.SessionApi;
import app.housing.core.logic.api.SettingApi;
import app.housing.core.logic.api.UserApi;
import app.housing.core.logic.api.ZoneApi;

import java.io.File;

public class Repository {
	@SuppressLint("StaticFieldLeak")
	public static Repository instance;

	public AccountInfoModel accountInfo;
	public LightingGwApi lightingPresenter;

	public SessionApi sessionDao;
	public UserApi userDao;
	public HistoryApi historyDao;
	public GroupApi groupDao;
	public RoomApi roomDao;
	public RecordApi recordDao;
	public ZoneApi zoneDao;
	public CacheApi cacheDao;
	public DeviceApi deviceDao;
	public AlarmApi alarmDao;
	public SceneApi sceneDao;
	public AuthApi authDao;
	public SettingApi settingDao;
	public EnergyApi energyDao;
	public SensorApi sensorDao;
	public EventApi eventDao;

	public SceneManagerApi sceneManager;

	public RepositoryHelperBase httpClient;

	public Context context;
	public boolean online = true;
	public boolean wifiConnected = false;
	public boolean mobileConnected = false;
	public NetWorkStateReceiver networkStateReceiver;


	/**
	 * Only wifiConnected is changed here. online and mobileConnected are left as they are.
	 */
	public class NetWorkStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent)
		{
			ConnectivityManager connectMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// No active network is handled like mobile data. Gateway modules are marked not found
			// and scanning and polling stop.
			Network activeNetwork = connectMgr.getActiveNetwork();
			if (activeNetwork != null) {

				NetworkInfo netInfo = connectMgr.getNetworkInfo(activeNetwork);
				if (netInfo != null) {
					int netType = netInfo.getType();

					switch (netType) {
						case ConnectivityManager.TYPE_MOBILE:
							Repository.getInstance().wifiConnected = false;

							// Assumes lightingPresenter is a LightingGwDao. Any other type throws
							// ClassCastException.
							for (GWModuleInfoModel model : ((LightingGwDao)Repository.getInstance().lightingPresenter).modules) {
								model.DeviceNotFind();
							}
							((LightingGwDao)Repository.getInstance().lightingPresenter).stopScanTimer(true);
							((LightingGwDao)Repository.getInstance().lightingPresenter).stopPolling();

							break;
						case ConnectivityManager.TYPE_WIFI:
							Repository.getInstance().wifiConnected = true;

							((LightingGwDao)Repository.getInstance().lightingPresenter).startPolling(true);

							break;

						// Other network types leave the gateway state and wifiConnected untouched.
						default:
							break;
					}
				}
			}
			else {
				Repository.getInstance().wifiConnected = false;

				for (GWModuleInfoModel model : ((LightingGwDao)Repository.getInstance().lightingPresenter).modules) {
					model.DeviceNotFind();
				}
				((LightingGwDao)Repository.getInstance().lightingPresenter).stopScanTimer(true);
				((LightingGwDao)Repository.getInstance().lightingPresenter).stopPolling();
			}


		}
	}

	public static String getCacheDir(Context context){
		// This is files/cache under the app's files directory, not Context.getCacheDir(). It is
		// created on demand.
		File file = new File(context.getFilesDir().getPath()+"/cache/");
		if(!file.exists()){
			file.mkdirs();
		}
		// The trailing slash lets callers append a file name directly.
		return file.getPath()+"/";
	}

	/**
	 * Created lazily. The second null check under the class lock stops two threads each creating
	 * an instance.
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

	public boolean isLoggedIn() {
		// Logged in means a non-empty session id in accountInfo, which must already be set.
		return !TextUtils.isEmpty(Repository.getInstance().accountInfo.sessionId);
	}

	public static String getHomeImageName(String homeId) {
		// A null or empty homeId falls back to the current home. For example, currentHomeId "h1"
		// at 480 dpi gives "h1_3.png".
		return TextUtils.isEmpty(homeId) ? getInstance().accountInfo.currentHomeId + "_" + getScreenDensityLevel() + ".png" : StringBuilderHelper.prefixWithSeparator(homeId, "_").append(getScreenDensityLevel()).append(".png").toString();
	}

	public static Integer getScreenDensityLevel() {

		// context must be set before this is called.
		float density = getInstance().context.getResources().getDisplayMetrics().densityDpi;

		// Buckets are 640+ → 4, 480+ → 3, 320+ → 2, otherwise 1. For example, 420 dpi gives 2.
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
