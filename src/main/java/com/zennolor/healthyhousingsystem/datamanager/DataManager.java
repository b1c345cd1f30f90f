/*
 * Room database base class that also keeps per-user settings in SharedPreferences. Room supplies
 * the DAO getter bodies. The helper methods either forward to one DAO, or build a key from a user
 * id plus a fixed suffix and read or write prefs. The session readers combine prefs values, a
 * home-name lookup and AesCipher decryption into a DefaultSettings object. Several methods, and
 * the create callback, reach the database through the static instance field rather than this, so
 * that field and prefs must be set before use.
 */
package com.zennolor.healthyhousingsystem.datamanager;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;

import app.sleep.dao.AirConditioningDao;
import app.sleep.dao.AlarmDao;
import app.sleep.dao.AppInformationDao;
import app.sleep.dao.BodyMeterDao;
import app.sleep.dao.ConfigDao;
import app.sleep.dao.DeviceDataDao;
import app.sleep.dao.DeviceInfoDao;
import app.sleep.dao.DeviceInfoDao2;
import app.sleep.dao.EnergyDao;
import app.sleep.dao.EntityListDao;
import app.sleep.dao.EntryDao;
import app.sleep.dao.FamilyMemberCache;
import app.sleep.dao.HomeIdDao;
import app.sleep.dao.IgnoreVersionDao;
import app.sleep.dao.InnovationSettingDao;
import app.sleep.dao.InnovationStatusDao;
import app.sleep.dao.LightPleasantSleepDao;
import app.sleep.dao.LightSettingDao;
import app.sleep.dao.NotifyRecordDao;
import app.sleep.dao.OpenIdDao;
import app.sleep.dao.RecordDao;
import app.sleep.dao.RecordDao2;
import app.sleep.dao.RecordDao3;
import app.sleep.dao.SettingDao;
import app.sleep.dao.SleepDao;
import app.sleep.dao.SleepSensorDao;
import app.sleep.dao.StatDao;
import app.sleep.dao.SwitchInfoDao;
import app.sleep.dao.SystemInfoDao;
import app.sleep.dao.TortevoInfoDao;
import app.data.model.AirConditioningEntity;
import app.data.model.DefaultSettings;
import app.data.model.DeleteAccountRecord;
import app.data.model.DeviceEntry;
import app.data.model.DeviceUserInfo;
import app.data.model.EnergyRecord;
import app.data.model.EntryEntity;
import app.crypto.aes.AesCipher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class DataManager extends RoomDatabase {

   /**
    * Several methods, and the create callback, reach the database through this static field rather
    * than this, so it must point at the live database.
    */
   public static DataManager instance;
   /** The same database as instance (MyApplication sets both). */
   public static DataManager Instance;

   /**
    * Room calls onCreate when the database file is first created, not on every open. At that point
    * it builds the warm-up task with the static instance.
    */
   public static final RoomDatabase.Callback migrationCallback = new RoomDatabase.Callback() {
        @Override
      public void onCreate(SupportSQLiteDatabase db) {

         DataManager.DaoWarmupTask task = new DataManager.DaoWarmupTask(instance);

         Void[] params = new Void[0];

         // An empty parameter array is enough because doInBackground ignores its arguments.
         task.execute(params);
      }
   };

   /**
    * Keys in these preferences are a user id followed by a suffix such as sessionId, phoneNum,
    * currentHomeId, loginIdType, NotifyStatus or SleepDeviceId. For user 42, the home key is
    * 42currentHomeId.
    */
   public SharedPreferences prefs = null;
   /** The same preferences as prefs (MyApplication sets both). */
   public SharedPreferences preferences = null;
   public final Object lock = new Object();

   /**
    * Room generates each getter. Each one returns the DAO of its declared type, and the helper
    * methods below depend on those types rather than on the getter names.
    */
   public abstract ConfigDao getUserDao();

   public abstract SystemInfoDao getAuthDao();

   public abstract SleepDao getSettingDao();

   public abstract IgnoreVersionDao getEventDao();

   public abstract AppInformationDao getSyncDao();

   public abstract OpenIdDao getEnergyDao();

   public abstract RecordDao2 getHomeDao();

   public abstract DeviceInfoDao getGroupDao();

   public abstract BodyMeterDao getDeviceDao();

   public abstract SleepSensorDao getEntityDao();

   public abstract DeviceDataDao getSceneDao();

   public abstract EnergyDao getRecordDao();

   public abstract StatDao getAlarmDao();

   public abstract InnovationStatusDao getZoneDao();

   public abstract HomeIdDao getSensorDao();

   public abstract AlarmDao getHistoryDao();

   public abstract DeviceInfoDao2 getGroupInfoDao();

   public abstract LightSettingDao getRecordQueryDao();

   public abstract AirConditioningDao getQueryDao();

   public abstract RecordDao getCodeQueryDao();

   public abstract EntityListDao getAccountDao();

   public abstract SettingDao getSceneCacheDao();

   public abstract RecordDao3 getDeviceCacheDao();

   public abstract NotifyRecordDao getCacheDao();

   public abstract LightPleasantSleepDao getRoomDao();

   public abstract InnovationSettingDao getCodeDao();

   public abstract EntryDao getDeviceInfoDao();

   public abstract TortevoInfoDao getRoomInfoDao();

   public abstract SwitchInfoDao getSessionDao();

   // Touches every DAO once so that they are created up front.
   public static class DaoWarmupTask extends AsyncTask {

      /**
       * The getters run here in the constructor, so they run on the thread that builds the task,
       * which is the onCreate callback. The background step has nothing left to do.
       */
      public DaoWarmupTask(DataManager manager) {

         manager.getHistoryDao();
         manager.getQueryDao();
         manager.getCodeQueryDao();
         manager.getSensorDao();
         manager.getZoneDao();
         manager.getGroupDao();
         manager.getRoomDao();
         manager.getCodeDao();
         manager.getUserDao();
         manager.getEnergyDao();
         manager.getHomeDao();
         manager.getDeviceInfoDao();
         manager.getSessionDao();
         manager.getRoomInfoDao();
         manager.getGroupInfoDao();
         manager.getAccountDao();
         manager.getSettingDao();
         manager.getAlarmDao();
         manager.getRecordDao();
         manager.getCacheDao();
         manager.getSceneCacheDao();
         manager.getDeviceCacheDao();
         manager.getEventDao();
         manager.getSyncDao();
         manager.getDeviceDao();
         manager.getEntityDao();
         manager.getSceneDao();
         manager.getAuthDao();
         manager.getRecordQueryDao();
      }

      @Override
      public Object doInBackground(Object[] params) {

         Void[] voids = (Void[]) params;
         return null;
      }
   }

   // Returns the first stored user that has a session id, or null.
   public DefaultSettings getCurrentSession() {

      DefaultSettings session = null;
      // The first pass collects the value of every key ending in userId. The order is whatever the
      // prefs key set yields, so when several users are stored, which one is chosen is not fixed.
      Set keys = this.prefs.getAll().keySet();
      ArrayList userIds = new ArrayList();
      Iterator keyIterator = keys.iterator();

      while (keyIterator.hasNext()) {

         String key = (String) keyIterator.next();
         if (key.endsWith("userId")) {

            String storedUserId = this.prefs.getString(key, "");
            userIds.add(storedUserId);
         }
      }

      // The second pass uses each collected value as a key prefix: value 42 is looked up as
      // 42sessionId. The first non-empty session id stops the loop, after the other fields are
      // read under the same prefix.
      for (int index = 0; index < userIds.size(); ++index) {

         String userId = (String) userIds.get(index);
         String sessionId = this.prefs.getString(userId + "sessionId", "");
         if (!TextUtils.isEmpty(sessionId)) {

            DefaultSettings found = new DefaultSettings();
            found.sessionId = sessionId;
            found.userId = userId;
            String phoneNum = this.prefs.getString(userId + "phoneNum", "");
            found.phoneNum = phoneNum;
            String currentHomeId = this.prefs.getString(userId + "currentHomeId", "");
            found.currentHomeId = currentHomeId;
            // The home name comes from the HomeIdDao, not from prefs.
            found.homeName = getSensorDao().getCurrentHomeName(userId, currentHomeId);
            // A missing loginIdType reads as 0.
            int loginIdType = this.prefs.getInt(userId + "loginIdType", 0);
            found.loginIdType = loginIdType;
            session = found;
            break;
         }
      }

      // The stored session id is decrypted before it is returned, so callers get the plain value.
      // When no user matched, null is returned as is.
      if (session != null && !TextUtils.isEmpty(session.sessionId)) {

         String encrypted = session.sessionId;
         String decrypted = AesCipher.decrypt(encrypted);
         session.sessionId = decrypted;
      }

      return session;
   }

   /**
    * Unlike getCurrentSession, this always returns an object, even for an unknown user, with empty
    * strings for missing keys. homeName and loginIdType are left unset.
    */
   public DefaultSettings getSessionByUserId(String userId) {

      DefaultSettings session = new DefaultSettings();
      session.userId = userId;
      String currentHomeId = this.prefs.getString(userId + "currentHomeId", "");
      session.currentHomeId = currentHomeId;
      String sessionId = this.prefs.getString(userId + "sessionId", "");
      session.sessionId = sessionId;
      String phoneNum = this.prefs.getString(userId + "phoneNum", "");
      session.phoneNum = phoneNum;

      // Only a non-empty id is decrypted, so an empty stored value stays empty.
      if (!TextUtils.isEmpty(session.sessionId)) {

         String encrypted = session.sessionId;
         session.sessionId = AesCipher.decrypt(encrypted);
      }

      return session;
   }

   public List<EntryEntity> getAllDevices() {

      return this.getDeviceInfoDao().getAll();
   }

   public DeviceUserInfo getRoomById(String id) {

      return this.getRoomInfoDao().getDefault(id);
   }

   public List<AirConditioningEntity> queryByHomeAndRoom(String homeId, String deviceId) {

      return this.getQueryDao().findByHomeIdAndDeviceId(homeId, deviceId);
   }

   /**
    * Returns the row ids Room assigns, one per record, in list order.
    */
   public List<Long> insertAll(ArrayList<EnergyRecord> records) {

      return this.getRecordDao().insertAll(records);
   }

   /**
    * Callers pass milliseconds, but the DAO range is in seconds, so both ends are divided by 1000
    * with truncation. For example, 12999 becomes 12.
    */
   public List<EnergyRecord> queryRecordsInRange(int type, String id, long startMillis, long endMillis, int limit) {

      long startSeconds = startMillis / 1000L;
      long endSeconds = endMillis / 1000L;
      return this.getRecordDao().query(type, id, startSeconds, endSeconds, limit);
   }

   /**
    * Deletes the gateway's scene names (deleteByDevice on the InnovationSettingDao) and returns
    * the DAO's result.
    */
   public Integer deleteLanvaTecInfo(String device) {

      return this.getCodeDao().deleteByDevice(device);
   }

   /**
    * Stores a per-user flag under the key userId + RoomCreate. apply updates the in-memory prefs
    * at once and writes to disk in the background.
    */
   public void setRoomCreate(String userId, boolean created) {

      SharedPreferences.Editor editor = this.prefs.edit();
      StringBuilder builder = new StringBuilder();
      StringBuilder withUserId = builder.append(userId);
      String suffix = "RoomCreate";
      String key = withUserId.append(suffix).toString();
      editor.putBoolean(key, created);
      editor.apply();
   }

   /**
    * Runs updateByKey and returns its result.
    */
   public Integer updateDeviceName(String deviceId, String deviceName) {

      return this.getCodeQueryDao().updateByKey(deviceId, deviceName);
   }

   public int getCountByName(String owner) {

      return this.getCodeQueryDao().countByOwner(owner);
   }

   /**
    * Always returns 0. The new home id is what getCurrentSession and getSessionByUserId read next.
    */
   public int setCurrentHomeId(String userId, String homeId) {

      SharedPreferences.Editor editor = this.prefs.edit();
      StringBuilder withUserId = (new StringBuilder()).append(userId);
      String suffix = "currentHomeId";
      String key = withUserId.append(suffix).toString();
      editor.putString(key, homeId);
      editor.apply();
      return 0;
   }

   /**
    * Deletes the gateway's pleasant-sleep names (deleteByDevice on the LightPleasantSleepDao).
    */
   public Integer deleteLightPleasantSleepInfo(String device) {

      return this.getRoomDao().deleteByDevice(device);
   }

   public void setNotifyStatus(String userId, boolean enabled) {

      SharedPreferences.Editor editor = this.prefs.edit();
      StringBuilder builder = new StringBuilder();
      StringBuilder withUserId = builder.append(userId);
      String suffix = "NotifyStatus";
      String key = withUserId.append(suffix).toString();
      editor.putBoolean(key, enabled);
      editor.apply();
   }

   /**
    * With no stored value the answer is true, so notifications count as on until setNotifyStatus
    * writes false.
    */
   public boolean isNotifyEnabled(String userId) {

      SharedPreferences preferences = this.prefs;
      StringBuilder builder = new StringBuilder();
      StringBuilder withUserId = builder.append(userId);
      String suffix = "NotifyStatus";
      String key = withUserId.append(suffix).toString();
      boolean defaultValue = true;
      return preferences.getBoolean(key, defaultValue);
   }

   /**
    * A login type of 2 yields false whatever is stored. Otherwise the stored MasterAuthority flag
    * decides, defaulting to false. With no current session the type counts as 0.
    */
   public boolean hasMasterAuthority(String userId) {

      DefaultSettings session = instance.getCurrentSession();
      int loginIdType = session == null ? 0 : session.loginIdType;
      return loginIdType == 2?false:this.prefs.getBoolean(userId + "MasterAuthority", false);
   }

   /**
    * Saves the choice in prefs. When a device row with that id exists, it also rewrites the row's
    * owner to userId through insert, and getSleepDeviceId reads that table first.
    */
   public void setSleepDeviceId(String userId, String deviceId) {

      SharedPreferences.Editor editor = this.prefs.edit();
      StringBuilder withUserId = (new StringBuilder()).append(userId);
      String suffix = "SleepDeviceId";
      String key = withUserId.append(suffix).toString();
      editor.putString(key, deviceId);
      editor.apply();
      EntryEntity device = instance.getDeviceInfoDao().getById(deviceId);
      if (device != null) {

         device.userId = userId;
         instance.getDeviceInfoDao().insert(device);
      }
   }

   /**
    * The device table wins over prefs: the first row whose userId equals the argument supplies the
    * id. If no row matches, or the match has an empty deviceId, the value saved under userId +
    * SleepDeviceId is used, or else an empty string.
    */
   public String getSleepDeviceId(String userId) {

      String fallback = "";
      List devices = instance.getDeviceInfoDao().getAll();
      Iterator deviceIterator = devices.iterator();

      String deviceId;
      // Each pass handles one device. Non-matching rows continue, and both exits break out with
      // deviceId set.
      while (true) {

         if (deviceIterator.hasNext()) {

            EntryEntity device = (EntryEntity) deviceIterator.next();
            String ownerId = device.userId;
            if (!ownerId.equals(userId)) {
               continue;
            }

            deviceId = device.deviceId;
            break;
         }

         deviceId = fallback;
         break;
      }

      if (deviceId.isEmpty()) {

         deviceId = this.prefs.getString(userId + "SleepDeviceId", "");
      }

      return deviceId;
   }

   /**
    * Holding the cache's lock across load, clear and save keeps other holders of that lock from
    * changing the list between the reload and the write-back.
    */
   public void clearCache() {

      FamilyMemberCache cache = FamilyMemberCache.Holder.instance;
      synchronized (cache.lock) {

         cache.load();
         cache.familyMembers.clear();
         cache.save();
      }
   }

   /**
    * Runs deleteByOwner and returns its result.
    */
   public Integer deleteDeviceById(String deviceId) {

      return this.getCodeQueryDao().deleteByOwner(deviceId);
   }

   /**
    * A new record is only built, not inserted. Its phone number comes from the current account's
    * stored session, and deletingFlag, deleteCount and deleteRetryFlag start at 0. With several rows for the key, the
    * first is returned.
    */
   public final DeleteAccountRecord getOrCreateDeleteRecord(String key) {

      DeleteAccountRecord record = null;
      List records = this.getRecordQueryDao().getByKey(key);
      int size = records.size();
      int zero = 0;
      if (size == 0) {

         DeleteAccountRecord created = new DeleteAccountRecord();
         // The new record's userId is the key argument, while its phone number is looked up with
         // the signed-in account's userId, which need not equal key.
         created.userId = key;
         AccountInfoModel accountInfo = Repository.getInstance().accountInfo;
         String userId = accountInfo.userId;
         DefaultSettings session = instance.getSessionByUserId(userId);
         String phoneNum = session.phoneNum;
         created.phoneNum = phoneNum;
         Integer flag = Integer.valueOf(zero);
         created.deletingFlag = flag;
         Integer count = Integer.valueOf(zero);
         created.deleteCount = count;
         Integer status = Integer.valueOf(zero);
         created.deleteRetryFlag = status;
         record = created;
      } else {

         DeleteAccountRecord existing = (DeleteAccountRecord) records.get(zero);
         record = existing;
      }

      return record;
   }

   /**
    * Sets studyEndPopUpFlagReal (the end-of-study popup was shown) to 1 and writes the row back through insert, returning the DAO's result.
    */
   public Long saveAndMarkUpdated(Integer id) {

      // The row is read, changed in memory and written back whole, so its other columns keep their
      // stored values.
      DeviceEntry entry = this.getHomeDao().getById(id);
      entry.studyEndPopUpFlagReal = 1;
      return this.getHomeDao().insert(entry);
   }


   /*
    * The names other screens call these by.
    */
   public LightSettingDao deleteAccountDao() {
      return getRecordQueryDao();
   }

   public RecordDao2 getPleasantSleepManager() {
      return getHomeDao();
   }

   public RecordDao2 getPleasantSleepRepository() {
      return getHomeDao();
   }

   public DefaultSettings getCurrentUser() {
      return getCurrentSession();
   }

   public DefaultSettings getUserInfo() {
      return getCurrentSession();
   }

   /**
    * Same check as hasMasterAuthority, including the rule for login type 2.
    */
   public boolean isOwner(String userId) {
      return hasMasterAuthority(userId);
   }

   /**
    * Like setSleepDeviceId, this also rewrites the owner of the matching device row.
    */
   public void saveDeviceId(String userId, String deviceId) {
      setSleepDeviceId(userId, deviceId);
   }
}
