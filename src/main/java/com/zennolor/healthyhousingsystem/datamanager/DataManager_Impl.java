/*
 * Opens, creates, upgrades and checks the app's SQLite database through Room at schema version 68,
 * and hands out the DAO objects that query it. createOpenHelper connects a RoomOpenHelper delegate
 * to the configured SQLite helper factory; the helper calls the delegate's create, drop, open and
 * validate hooks as the file is created, migrated or opened. The table list appears in five places
 * that must agree: the CREATE statements, the DROP statements, the expected TableInfo blocks, the
 * invalidation tracker and clearAllTables. The identity hash given to RoomOpenHelper must equal
 * the one written into room_master_table, or an existing file fails Room's integrity check when
 * opened. DAO accessors share one lock, this object, and cache their results in volatile fields.
 */
package com.zennolor.healthyhousingsystem.datamanager;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.migration.Migration66To68;
import app.sleep.dao.AirConditioningDao;
import app.sleep.dao.AirConditioningDaoImpl;
import app.sleep.dao.AlarmDao;
import app.sleep.dao.AppInformationDao;
import app.sleep.dao.AppInformationDaoImpl;
import app.sleep.dao.BodyMeterDao;
import app.sleep.dao.BodyMeterDaoImpl;
import app.sleep.dao.ConfigDao;
import app.sleep.dao.DeleteAccountDao;
import app.sleep.dao.DeviceDataDao;
import app.sleep.dao.DeviceInfoDao;
import app.sleep.dao.DeviceInfoDao2;
import app.sleep.dao.DeviceInfoDao3;
import app.sleep.dao.DeviceInfoDaoImpl;
import app.sleep.dao.EnergyDao;
import app.sleep.dao.EnergyDaoImpl;
import app.sleep.dao.EntityListDao;
import app.sleep.dao.EntryDao;
import app.sleep.dao.HealthDataDaoImpl;
import app.sleep.dao.HealthHistoryGraphDaoImpl;
import app.sleep.dao.HealthInfoDaoImpl;
import app.sleep.dao.HomeIdDao;
import app.sleep.dao.HomeIdDaoImpl;
import app.sleep.dao.IgnoreVersionDao;
import app.sleep.dao.IgnoreVersionInfoDaoImpl;
import app.sleep.dao.InnovationSettingDao;
import app.sleep.dao.InnovationStatusDao;
import app.sleep.dao.InnovationStatusDao_Impl;
import app.sleep.dao.IntegrationInfoDaoImpl;
import app.sleep.dao.LanvaTecInfoDao;
import app.sleep.dao.LightPleasantSleepDao;
import app.sleep.dao.LightPleasantSleepDaoImpl;
import app.sleep.dao.LightSettingDao;
import app.sleep.dao.LightSystemSettingDao;
import app.sleep.dao.NotifyInfoDaoImpl;
import app.sleep.dao.NotifyRecordDao;
import app.sleep.dao.OpenIdDao;
import app.sleep.dao.OpenIdDaoImpl;
import app.sleep.dao.PleasantSleepDaoImpl;
import app.sleep.dao.RecordDao;
import app.sleep.dao.RecordDao2;
import app.sleep.dao.RecordDao3;
import app.sleep.dao.RecordDao3Impl;
import app.sleep.dao.RoomInfoDaoImpl;
import app.sleep.dao.SettingDao;
import app.sleep.dao.SettingDaoImpl;
import app.sleep.dao.SleepDao;
import app.sleep.dao.SleepSensorDao;
import app.sleep.dao.SleepSensorDao2;
import app.sleep.dao.SleepSensorDaoImpl;
import app.sleep.dao.StatDao;
import app.sleep.dao.SwitchInfoDao;
import app.sleep.dao.SwitchInfoDaoImpl;
import app.sleep.dao.SystemInfoDao;
import app.sleep.dao.TimeoutInfoDaoImpl;
import app.sleep.dao.TortevoInfoDao;
import app.sleep.dao.TortevoInfoDaoImpl;
import app.sleep.dao.VersionInfoDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Generated database class: lazily created DAOs and the invalidation tracker over the database's tables.
/**
 * Room database implementation behind DataManager: defines the 29 entity tables, one unique index
 * and Room's bookkeeping table, and checks an existing database against the same definitions.
 * Room database holding the DAO accessors. Each accessor builds its DAO lazily, at most once per
 * database instance, and passes this instance to it so its queries run against this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataManager_Impl extends DataManager {
  // Holds the object getUserDao() builds, a LightSystemSettingDao handed out as a ConfigDao, and
  // is null until the first call. It is volatile, so the accessor's unlocked read sees either null
  // or a fully built instance. Within this class it is assigned only while the lock on this
  // database is held.
  public volatile LightSystemSettingDao lightSystemSettingDao;

  // Cache behind getAuthDao(). Once set, it holds a NotifyInfoDaoImpl seen through the
  // SystemInfoDao type. It stays null until first requested, so opening the database builds no DAO
  // in advance.
  public volatile SystemInfoDao systemInfoDao;

  // Filled by getSettingDao() with a HealthInfoDaoImpl on first use and returned as a SleepDao on
  // every later call. It is volatile so the lock-free first read in that accessor never observes a
  // partly constructed object.
  public volatile SleepDao sleepDao;

  // getEventDao() keeps its IgnoreVersionInfoDaoImpl here. Once the field is non-null, later calls
  // return it straight away without taking the lock.
  public volatile IgnoreVersionDao ignoreVersionDao;

  // Cache for getSyncDao(), which stores an AppInformationDaoImpl here and returns it as an
  // AppInformationDao. Each DataManager_Impl instance has its own copy, starting at null.
  public volatile AppInformationDao historyDao;

  // Receives the OpenIdDaoImpl that getEnergyDao() creates on its first call. The field type
  // OpenIdDao is what that accessor returns.
  public volatile OpenIdDao deviceInfoDao;

  // getHomeDao() stores a PleasantSleepDaoImpl here, typed as RecordDao2. It is volatile like
  // every DAO cache in this class, so a value published under the lock is visible to readers that
  // skip the lock.
  public volatile RecordDao2 homeDao;

  // Holds the IntegrationInfoDaoImpl built by getGroupDao(), exposed as a DeviceInfoDao. It is
  // null until that accessor first runs.
  public volatile DeviceInfoDao eventDao;

  // Cache for getDeviceDao(). It holds a BodyMeterDaoImpl after the first call and is never reset
  // by this class.
  public volatile BodyMeterDao bodyMeterDao;

  // getEntityDao() fills this with a SleepSensorDaoImpl and returns it as a SleepSensorDao from
  // then on.
  public volatile SleepSensorDao sleepSensorDao;

  // Holds the HealthDataDaoImpl that getSceneDao() creates, typed as DeviceDataDao. It is written
  // only under the database lock in this class.
  public volatile DeviceDataDao deviceDataDao;

  // getRecordDao() keeps its EnergyDaoImpl here. A non-null value lets that accessor return
  // without synchronizing.
  public volatile EnergyDao energyDao;

  // Cache for getAlarmDao(), which stores a HealthHistoryGraphDaoImpl under the StatDao type.
  public volatile StatDao statDao;

  // getZoneDao() puts an InnovationStatusDao_Impl here on first use and returns it as an
  // InnovationStatusDao afterwards.
  public volatile InnovationStatusDao statusDao;

  // Holds the HomeIdDaoImpl built by getSensorDao(). It is null until that accessor is first
  // called on this instance.
  public volatile HomeIdDao homeIdDao;

  // Typed AlarmDao and filled by getHistoryDao() with a RoomInfoDaoImpl. The instance is then
  // reused for the life of this database object.
  public volatile AlarmDao configDao;

  // Cache for getGroupInfoDao(), which creates a VersionInfoDao and hands it out as a
  // DeviceInfoDao2.
  public volatile DeviceInfoDao2 sensorDao;

  // getRecordQueryDao() stores a DeleteAccountDao here, typed as LightSettingDao, and returns that
  // same object on every later call.
  public volatile LightSettingDao deviceDao;

  // Holds the AirConditioningDaoImpl that getQueryDao() creates, exposed as an AirConditioningDao.
  public volatile AirConditioningDao reportDao;

  // Typed RecordDao and filled by getCodeQueryDao() with a DeviceInfoDao3 on its first call.
  public volatile RecordDao userDao;

  // getAccountDao() keeps a TimeoutInfoDaoImpl here under the EntityListDao type.
  public volatile EntityListDao alertDao;

  // Cache for getSceneCacheDao(). It holds a SettingDaoImpl once that accessor has run.
  public volatile SettingDao settingsDao;

  // getDeviceCacheDao() stores a RecordDao3Impl here and returns it as a RecordDao3.
  public volatile RecordDao3 logDao;

  // Holds the DeviceInfoDaoImpl built by getCacheDao(), exposed as a NotifyRecordDao.
  public volatile NotifyRecordDao notifyRecordDao;

  // getRoomDao() puts a LightPleasantSleepDaoImpl here and returns it as a LightPleasantSleepDao
  // from then on.
  public volatile LightPleasantSleepDao lightPleasantSleepDao;

  // Typed InnovationSettingDao and filled by getCodeDao() with a LanvaTecInfoDao on first use.
  public volatile InnovationSettingDao sessionDao;

  // Cache for getDeviceInfoDao(), which creates a SleepSensorDao2 and returns it typed as
  // EntryDao.
  public volatile EntryDao cacheDao;

  // getRoomInfoDao() keeps its TortevoInfoDaoImpl here, exposed as a TortevoInfoDao.
  public volatile TortevoInfoDao profileDao;

  // Last of the 29 DAO caches. getSessionDao() stores a SwitchInfoDaoImpl here and returns it as a
  // SwitchInfoDao.
  public volatile SwitchInfoDao recordDao;

  // Builds the SQLite open helper for the file described by configuration. The RoomOpenHelper
  // callback decides, at each open, whether to create, migrate, validate or accept the existing
  // schema. It hands the schema work to the anonymous Delegate defined inline.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 68. A file with a different stored version goes through Room's upgrade or
    // downgrade handling before onOpen. The two strings passed after the delegate are the identity
    // hash and the legacy hash. On open, the value stored in room_master_table must equal one of
    // them, otherwise opening fails with an integrity error.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      // Runs when the file has no schema yet, and again after dropAllTables when Room falls back
      // to a destructive migration. Every statement uses IF NOT EXISTS, so tables already present
      // are left untouched rather than raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per (homeId, deviceId, airConditioningId). All three key columns are NOT NULL,
        // which matters because SQLite otherwise accepts NULL in a non-integer primary key column.
        // The other five columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirConditioningStatusInfoTb` (`homeId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `airConditioningId` INTEGER NOT NULL, `airConditioningStatus` INTEGER, `airConditioningName` TEXT, `airConditioningActionStatus` INTEGER, `airConditioningTemperatureSetting` INTEGER, `tAS` INTEGER, PRIMARY KEY(`homeId`, `deviceId`, `airConditioningId`))");
        // Keyed by homeId, deviceId and roomId. For example, rooms 1 and 2 of the same device in
        // the same home are two rows, while writing room 1 again hits the existing key. acEr and
        // acTeC are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomInfoEntity` (`homeId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `roomId` INTEGER NOT NULL, `acEr` INTEGER, `acTeC` INTEGER, PRIMARY KEY(`homeId`, `deviceId`, `roomId`))");
        // deviceId alone is the key, so a device has at most one row whatever its homeId. Here
        // homeId is an ordinary nullable column, unlike in the composite keys of the two tables
        // before it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfoTb` (`deviceId` TEXT NOT NULL, `hashedDeviceId` TEXT, `homeId` TEXT, `deviceName` TEXT, `devType` INTEGER, `devSubType` TEXT, `subSysRegisterStatus` INTEGER, `fromCloud` INTEGER, PRIMARY KEY(`deviceId`))");
        // Key is (userId, homeId) in that order. The same home can appear once per user, and one
        // user can hold several homes. The remaining six columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeIdInfoTb` (`userId` TEXT NOT NULL, `homeId` TEXT NOT NULL, `homeLabel` TEXT, `familyName` TEXT, `userType` INTEGER, `communityName` TEXT, `buildingName` TEXT, `ownerAuth` TEXT, PRIMARY KEY(`userId`, `homeId`))");
        // The widest status table. homeId and deviceId form the key and the other 61 columns are
        // nullable INTEGERs, so a row can be stored with only the key filled in. The expected
        // column map in onValidateSchema lists the same 63 names; adding a column on one side only
        // makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InnovationStatusInfoTb` (`homeId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `raTvc` INTEGER, `oaTvc` INTEGER, `raPMC` INTEGER, `oaPMC` INTEGER, `saPMC` INTEGER, `raTeC` INTEGER, `oaTeC` INTEGER, `saTeC` INTEGER, `raHumC` INTEGER, `oaHumC` INTEGER, `raCO2C` INTEGER, `oxyC` INTEGER, `aiM` INTEGER, `humSet` INTEGER, `teSet` INTEGER, `oxySen` INTEGER, `coSen` INTEGER, `pmSen` INTEGER, `oaFilClTL` INTEGER, `raFilClTL` INTEGER, `acFilClTL` INTEGER, `saFilExTL` INTEGER, `oaFilExTL` INTEGER, `raFilExTL` INTEGER, `actCExTL` INTEGER, `saFilClTL` INTEGER, `oaFilEx` INTEGER, `proM` INTEGER, `preM` INTEGER, `preSet` INTEGER, `userExh` INTEGER, `vwcEr` INTEGER, `hcEr` INTEGER, `ctlEr` INTEGER, `acS` INTEGER, `hcS` INTEGER, `vwcS` INTEGER, `vwcTeS` INTEGER, `vwcTe` INTEGER, `vwcM` INTEGER, `vwcW` INTEGER, `hum` INTEGER, `acTe` INTEGER, `offline` INTEGER, `remAutoVo` INTEGER, `remHotVo` INTEGER, `remExVo` INTEGER, `tVTS` INTEGER, `tVS` INTEGER, `tHS` INTEGER, `tAS` INTEGER, `eSave` INTEGER, `coSave` INTEGER, `otaSta` INTEGER, `otaR` INTEGER, `dryH` INTEGER, `dryM` INTEGER, `vwcK` INTEGER, `keyS` INTEGER, `naX` INTEGER, `hcM` INTEGER, PRIMARY KEY(`homeId`, `deviceId`))");
        // integrationId is the integer primary key, and the next statement also puts a unique
        // index on it. lightSettingInfos and integrationLists are declared TEXT and nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IntegrationInfoTb` (`integrationId` INTEGER NOT NULL, `integrationName` TEXT, `lightSettingInfos` TEXT, `integrationLists` TEXT, PRIMARY KEY(`integrationId`))");
        // onValidateSchema expects this unique, ascending, single-column index. A file that lacks
        // it fails validation. Dropping IntegrationInfoTb removes the index along with the table.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IntegrationInfoTb_integrationId` ON `IntegrationInfoTb` (`integrationId`)");
        // The key order is pleasantSleepId then hashedDeviceId, the reverse of the column order,
        // and onValidateSchema records exactly those key positions. Example: scene 3 on two
        // devices gives two rows, while scene 3 written twice for one device collides with itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LightPleasantSleepInfoTb` (`hashedDeviceId` TEXT NOT NULL, `pleasantSleepId` INTEGER NOT NULL, `pleasantSleepName` TEXT, `originalName` TEXT, PRIMARY KEY(`pleasantSleepId`, `hashedDeviceId`))");
        // Same shape as LightPleasantSleepInfoTb. The key is (sceneId, hashedDeviceId), declared
        // in that order, and both key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanvaTecInfoTb` (`hashedDeviceId` TEXT NOT NULL, `sceneId` INTEGER NOT NULL, `sceneName` TEXT, `sceneOriginalName` TEXT, PRIMARY KEY(`sceneId`, `hashedDeviceId`))");
        // Keyed by hashedDeviceId only. deviceId is a separate nullable column, so two rows may
        // share a deviceId as long as their hashed ids differ. The rest, including the aes*
        // integers and version, accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LightSystemSettingInfoTb` (`hashedDeviceId` TEXT NOT NULL, `deviceId` TEXT, `deviceName` TEXT, `sessionId` TEXT, `appBindId` TEXT, `localCommStatus` INTEGER, `systemInfo` TEXT, `aesType` INTEGER, `aesFlag` INTEGER, `version` INTEGER, PRIMARY KEY(`hashedDeviceId`))");
        // At most one openId per userId, because userId is the whole key. openId itself may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OpenIdInfoTb` (`userId` TEXT NOT NULL, `openId` TEXT, PRIMARY KEY(`userId`))");
        // The single integer key pleasantSleepId is NOT NULL. The other 23 columns, from the
        // status integers to sleepEndTime and the study flags, all accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PleasantSleepInfoTb` (`pleasantSleepId` INTEGER NOT NULL, `pleasantSleepName` TEXT, `pleasantSleepActionStatus` INTEGER, `sleepSensorDeviceId` TEXT, `sleepSensorDeviceName` TEXT, `sleepSensorStatus` INTEGER, `airDeviceType` INTEGER, `innovationDeviceId` TEXT, `innovationStatus` INTEGER, `airConditioningDeviceId` INTEGER, `airConditioningName` TEXT, `airConditioningStatus` INTEGER, `lightGWDeviceId` TEXT, `lightGWStatus` INTEGER, `lightPleasantSleepId` INTEGER, `lightPleasantSleepName` TEXT, `lightPleasantSleepStatus` INTEGER, `airConditioningAuto` INTEGER, `lightAuto` INTEGER, `sleepEndTime` TEXT, `mainAccountUserId` TEXT, `studyStatus` INTEGER, `studyEndPopUpFlag` INTEGER, `studyEndPopUpFlagReal` INTEGER, PRIMARY KEY(`pleasantSleepId`))");
        // One row per deviceId. usrId and homeId are plain nullable columns, and birthday,
        // sleepStartTime and sleepTime are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSensorTb` (`deviceId` TEXT NOT NULL, `usrId` TEXT, `homeId` TEXT, `sex` INTEGER, `birthday` TEXT, `area` TEXT, `temHobby` INTEGER, `sleepStartTime` TEXT, `sleepTime` TEXT, PRIMARY KEY(`deviceId`))");
        // Five-part key made of linkageSceneId, lightGWDeviceId, sourceDeviceType, sourceDeviceNo
        // and sourceButtonId, all NOT NULL. Two rows that differ only in sourceButtonId are
        // distinct. lightGWStatus, control and the two *Model TEXT columns play no part in
        // uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SwitchInfoTb` (`linkageSceneId` INTEGER NOT NULL, `lightGWDeviceId` TEXT NOT NULL, `lightGWStatus` INTEGER, `control` INTEGER, `innovationDeviceId` TEXT, `pleasantSleepId` INTEGER, `sourceDeviceType` INTEGER NOT NULL, `sourceDeviceNo` INTEGER NOT NULL, `sourceDeviceName` TEXT, `sourceButtonId` TEXT NOT NULL, `switchInnovationSettingInfoModel` TEXT, `switchPleasantSleepSettingInfoModel` TEXT, PRIMARY KEY(`linkageSceneId`, `lightGWDeviceId`, `sourceDeviceType`, `sourceDeviceNo`, `sourceButtonId`))");
        // Key (deviceId, virtualUsrNo): each device holds one row per virtual user number. For
        // example, numbers 1 and 2 on one device are two rows, and number 1 again collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TortevoInfoTb` (`deviceId` TEXT NOT NULL, `virtualUsrNo` INTEGER NOT NULL, `virtualUsrType` INTEGER, `virtualUsrName` TEXT, `isDefault` INTEGER, PRIMARY KEY(`deviceId`, `virtualUsrNo`))");
        // id is a single INTEGER primary key without NOT NULL, so SQLite treats it as the rowid. A
        // row inserted with a NULL id gets the next rowid, for example 1 in an empty table.
        // version, outside the key, is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionInfoTb` (`id` INTEGER, `version` INTEGER NOT NULL, `level` INTEGER, `url` TEXT, `msg` TEXT, `versionName` TEXT, `agreementVersion` TEXT, PRIMARY KEY(`id`))");
        // One row per apiName. acquireTime is NOT NULL, so every row written must carry a time
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeoutInfoTb` (`apiName` TEXT NOT NULL, `acquireTime` INTEGER NOT NULL, PRIMARY KEY(`apiName`))");
        // Key (deviceId, curUser, type). The four *Entity columns are TEXT and nullable, stored
        // beside the three-part key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthInfoTb` (`deviceId` TEXT NOT NULL, `curUser` INTEGER NOT NULL, `type` INTEGER NOT NULL, `bloodAcidEntity` TEXT, `bodyFatInfoEntity` TEXT, `oxygenSpoDataEntity` TEXT, `uranInfoEntity` TEXT, PRIMARY KEY(`deviceId`, `curUser`, `type`))");
        // Five-part key in the order deviceId, curUser, graphQL, dataIndex, dataType, although
        // curUser is declared fifth among the columns. onValidateSchema uses the key order for
        // positions 1 to 5. All 58 non-key columns, including the *Num and Exe* groups, are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthHistoryGraphInfoDb` (`deviceId` TEXT NOT NULL, `graphQL` INTEGER NOT NULL, `dataIndex` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `curUser` INTEGER NOT NULL, `hisId` INTEGER, `sex` INTEGER, `height` INTEGER, `age` INTEGER, `BFR` REAL, `BFRNum` INTEGER, `heartRate` INTEGER, `heartRateNum` INTEGER, `oxygenSpo` INTEGER, `oxygenSpoNum` INTEGER, `URProtein` INTEGER, `BLO` INTEGER, `ALB` REAL, `ACR` REAL, `PH` REAL, `SG` REAL, `creatinine` REAL, `Ca` REAL, `URO` INTEGER, `KET` INTEGER, `NIT` INTEGER, `LEU` INTEGER, `GUL` INTEGER, `VC` REAL, `BIL` INTEGER, `CaCreatinine` REAL, `URProteinNum` INTEGER, `BLONum` INTEGER, `ALBNum` REAL, `ACRNum` REAL, `PHNum` REAL, `SGNum` REAL, `creatinineNum` REAL, `CaNum` REAL, `URONum` INTEGER, `KETNum` INTEGER, `NITNum` INTEGER, `LEUNum` INTEGER, `GULNum` INTEGER, `VCNum` INTEGER, `BILNum` INTEGER, `CaCreatinineNum` REAL, `ExeURProtein` INTEGER, `ExeBLO` INTEGER, `ExeALB` INTEGER, `ExeACR` INTEGER, `ExePH` INTEGER, `ExeSG` INTEGER, `ExeCreatinine` INTEGER, `ExeCa` INTEGER, `ExeURO` INTEGER, `ExeKET` INTEGER, `ExeNIT` INTEGER, `ExeLEU` INTEGER, `ExeGUL` INTEGER, `ExeVC` INTEGER, `ExeBIL` INTEGER, `ExeCaCreatinine` INTEGER, PRIMARY KEY(`deviceId`, `curUser`, `graphQL`, `dataIndex`, `dataType`))");
        // Five-part key deviceId, hisId, measureTime, type, curUser; type is declared first but
        // sits fourth in the key. Two records with the same device, hisId, type and curUser that
        // differ only in measureTime are separate rows. The other 89 columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthHistoryTb` (`type` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `hisId` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `isEmptyData` INTEGER, `sex` INTEGER, `height` INTEGER, `age` INTEGER, `weight` REAL, `bfrHisId` INTEGER, `curUser` INTEGER NOT NULL, `userType` INTEGER, `name` TEXT, `BMI` REAL, `BFR` REAL, `gutFatLevel` REAL, `boneMass` REAL, `muscleLevel` REAL, `BMR` REAL, `lowestBFR` REAL, `lowestBFRTime` INTEGER, `highestBFR` REAL, `highestBFRTime` INTEGER, `ECGHisid` INTEGER, `heartRate` INTEGER, `heartlist` TEXT, `analyse1` INTEGER, `analyse2` INTEGER, `lowestEcgheartrate` INTEGER, `lowestEcgheartrateTime` INTEGER, `highestEcgheartrate` INTEGER, `highestEcgheartrateTime` INTEGER, `oxygenHisid` INTEGER, `oxygenSpo` INTEGER, `lowestOxygenSpo` INTEGER, `lowestOxygenSpoTime` INTEGER, `highestOxygenSpo` INTEGER, `highestOxygenSpoTime` INTEGER, `URANHisId` INTEGER, `healthPoint` INTEGER, `URProtein` INTEGER, `BLO` INTEGER, `ALB` REAL, `ACR` REAL, `PH` REAL, `SG` REAL, `creatinine` REAL, `Ca` REAL, `URO` INTEGER, `KET` INTEGER, `NIT` INTEGER, `LEU` INTEGER, `GUL` INTEGER, `VC` REAL, `BIL` INTEGER, `CaCreatinine` REAL, `ExeURProtein` INTEGER, `ExeBLO` INTEGER, `ExeALB` INTEGER, `ExeACR` INTEGER, `ExePH` INTEGER, `ExeSG` INTEGER, `ExeCreatinine` INTEGER, `ExeCa` INTEGER, `ExeURO` INTEGER, `ExeKET` INTEGER, `ExeNIT` INTEGER, `ExeLEU` INTEGER, `ExeGUL` INTEGER, `ExeVC` INTEGER, `ExeBIL` INTEGER, `ExeCaCreatinine` INTEGER, `DesURProtein` TEXT, `DesBLO` TEXT, `DesALB` TEXT, `DesACR` TEXT, `DesPH` TEXT, `DesSG` TEXT, `Descreatinine` TEXT, `DesCa` TEXT, `DesURO` TEXT, `DesNIT` TEXT, `DesLEU` TEXT, `DesVC` TEXT, `DesBIL` TEXT, `DesCaCreatinine` TEXT, `doctortalk` TEXT, `expretadvice` TEXT, `data_id` TEXT, `reminderAdvice` TEXT, `lowestHealthPoint` REAL, `lowestHealthPointTime` INTEGER, `highestHealthPoint` REAL, `highestHealthPointTime` INTEGER, PRIMARY KEY(`deviceId`, `hisId`, `measureTime`, `type`, `curUser`))");
        // Keyed by deviceId alone, like DeviceInfoTb, but it has a userId column and lacks
        // hashedDeviceId, subSysRegisterStatus and fromCloud.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PSCDeviceInfoTb` (`deviceId` TEXT NOT NULL, `homeId` TEXT, `deviceName` TEXT, `userId` TEXT, `devType` INTEGER, `devSubType` TEXT, PRIMARY KEY(`deviceId`))");
        // deviceId alone is the key, so this table keeps one sleep report per device. manageDate,
        // reportTime and dataTime are NOT NULL but outside the key. A second report for the same
        // device with another manageDate collides with the existing row instead of adding one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDataTb` (`deviceId` TEXT NOT NULL, `manageDate` INTEGER NOT NULL, `reportTime` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `openId` TEXT, `sleepQuality1` TEXT, `deepSleepDuration1` INTEGER, `lightSleepDuration1` INTEGER, `wakeDuration1` INTEGER, `sleepDuration1` INTEGER, `goToBedTime1` TEXT, `getUpTime1` TEXT, `breathRate1` INTEGER, `heartRate1` INTEGER, `turnOverTimes1` INTEGER, `beatPercent1` REAL, `timeOfSleeping` TEXT, `timeOfSleepingName` TEXT, `timeOfSleepingRangeFlag` INTEGER, `timeOfSleepingReferRange` TEXT, `timeOfSleepingSuggest` TEXT, `bedTime` TEXT, `bedTimeName` TEXT, `bedTimeRangeFlag` INTEGER, `bedTimeReferRange` TEXT, `bedTimeSuggest` TEXT, `percentageOfDeepSleep` TEXT, `percentageOfDeepSleepName` TEXT, `percentageOfDeepSleepRangeFlag` INTEGER, `percentageOfDeepSleepReferRange` TEXT, `percentageOfDeepSleepSuggest` TEXT, `rateOfFallingAsleep` TEXT, `rateOfFallingAsleepName` TEXT, `rateOfFallingAsleepRangeFlag` INTEGER, `rateOfFallingAsleepReferRange` TEXT, `rateOfFallingAsleepSuggest` TEXT, `sleepingBiorhythm` TEXT, `sleepingBiorhythmName` TEXT, `sleepingBiorhythmRangeFlag` INTEGER, `sleepingBiorhythmReferRange` TEXT, `sleepingBiorhythmSuggest` TEXT, `biorhythmDuringSleep` TEXT, `biorhythmDuringSleepName` TEXT, `biorhythmDuringSleepRangeFlag` INTEGER, `biorhythmDuringSleepReferRange` TEXT, `biorhythmDuringSleepSuggest` TEXT, `numberOfSnoring` TEXT, `numberOfSnoringName` TEXT, `numberOfSnoringRangeFlag` INTEGER, `numberOfSnoringReferRange` TEXT, `numberOfSnoringSuggest` TEXT, `numberOfCoughs` TEXT, `numberOfCoughsName` TEXT, `numberOfCoughsRangeFlag` INTEGER, `numberOfCoughsReferRange` TEXT, `numberOfCoughsSuggest` TEXT, `numberOfBruxism` TEXT, `numberOfBruxismName` TEXT, `numberOfBruxismRangeFlag` INTEGER, `numberOfBruxismReferRange` TEXT, `numberOfBruxismSuggest` TEXT, `numberOfApneas` TEXT, `numberOfApneasName` TEXT, `numberOfApneasRangeFlag` INTEGER, `numberOfApneasReferRange` TEXT, `numberOfApneasSuggest` TEXT, `insomniaTime` TEXT, `insomniaTimeName` TEXT, `insomniaTimeRangeFlag` INTEGER, `insomniaTimeReferRange` TEXT, `insomniaTimeSuggest` TEXT, `numberOfTimesAwakenedSlightly` TEXT, `numberOfTimesAwakenedSlightlyName` TEXT, `numberOfTimesAwakenedSlightlyRangeFlag` INTEGER, `numberOfTimesAwakenedSlightlyReferRange` TEXT, `numberOfTimesAwakenedSlightlySuggest` TEXT, `numberOfAwakenings` TEXT, `numberOfAwakeningsName` TEXT, `numberOfAwakeningsRangeFlag` INTEGER, `numberOfAwakeningsReferRange` TEXT, `numberOfAwakeningsSuggest` TEXT, `durationOfNightAwakening` TEXT, `durationOfNightAwakeningName` TEXT, `durationOfNightAwakeningRangeFlag` INTEGER, `durationOfNightAwakeningReferRange` TEXT, `durationOfNightAwakeningSuggest` TEXT, `sleepQuality` TEXT, `sleepQualityName` TEXT, `sleepQualityRangeFlag` INTEGER, `sleepQualityReferRange` TEXT, `sleepQualitySuggest` TEXT, `numberOfHoursAwake` TEXT, `numberOfHoursAwakeName` TEXT, `numberOfHoursAwakeRangeFlag` INTEGER, `numberOfHoursAwakeReferRange` TEXT, `numberOfHoursAwakeSuggest` TEXT, `getOutOfBed` TEXT, `getOutOfBedName` TEXT, `getOutOfBedRangeFlag` INTEGER, `getOutOfBedReferRange` TEXT, `getOutOfBedSuggest` TEXT, `heartRate` TEXT, `heartRateName` TEXT, `heartRateRangeFlag` INTEGER, `heartRateReferRange` TEXT, `heartRateSuggest` TEXT, `respiratoryRate` TEXT, `respiratoryRateName` TEXT, `respiratoryRateRangeFlag` INTEGER, `respiratoryRateReferRange` TEXT, `respiratoryRateSuggest` TEXT, `fall` TEXT, `fallName` TEXT, `fallRangeFlag` INTEGER, `fallReferRange` TEXT, `fallSuggest` TEXT, `timeOfFallingAsleep` TEXT, `timeOfFallingAsleepName` TEXT, `timeOfFallingAsleepRangeFlag` INTEGER, `timeOfFallingAsleepReferRange` TEXT, `timeOfFallingAsleepSuggest` TEXT, `sleepType` INTEGER, `sleepTypeName` TEXT, `sleepTypeTips` TEXT, PRIMARY KEY(`deviceId`))");
        // Same 124 columns as SleepDataTb, but the key is (deviceId, manageDate). Reports for one
        // device with manageDate values d1 and d2 make two rows here, while SleepDataTb holds only
        // one row per device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDataListTb` (`deviceId` TEXT NOT NULL, `manageDate` INTEGER NOT NULL, `reportTime` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `openId` TEXT, `sleepQuality1` TEXT, `deepSleepDuration1` INTEGER, `lightSleepDuration1` INTEGER, `wakeDuration1` INTEGER, `sleepDuration1` INTEGER, `goToBedTime1` TEXT, `getUpTime1` TEXT, `breathRate1` INTEGER, `heartRate1` INTEGER, `turnOverTimes1` INTEGER, `beatPercent1` REAL, `timeOfSleeping` TEXT, `timeOfSleepingName` TEXT, `timeOfSleepingRangeFlag` INTEGER, `timeOfSleepingReferRange` TEXT, `timeOfSleepingSuggest` TEXT, `bedTime` TEXT, `bedTimeName` TEXT, `bedTimeRangeFlag` INTEGER, `bedTimeReferRange` TEXT, `bedTimeSuggest` TEXT, `percentageOfDeepSleep` TEXT, `percentageOfDeepSleepName` TEXT, `percentageOfDeepSleepRangeFlag` INTEGER, `percentageOfDeepSleepReferRange` TEXT, `percentageOfDeepSleepSuggest` TEXT, `rateOfFallingAsleep` TEXT, `rateOfFallingAsleepName` TEXT, `rateOfFallingAsleepRangeFlag` INTEGER, `rateOfFallingAsleepReferRange` TEXT, `rateOfFallingAsleepSuggest` TEXT, `sleepingBiorhythm` TEXT, `sleepingBiorhythmName` TEXT, `sleepingBiorhythmRangeFlag` INTEGER, `sleepingBiorhythmReferRange` TEXT, `sleepingBiorhythmSuggest` TEXT, `biorhythmDuringSleep` TEXT, `biorhythmDuringSleepName` TEXT, `biorhythmDuringSleepRangeFlag` INTEGER, `biorhythmDuringSleepReferRange` TEXT, `biorhythmDuringSleepSuggest` TEXT, `numberOfSnoring` TEXT, `numberOfSnoringName` TEXT, `numberOfSnoringRangeFlag` INTEGER, `numberOfSnoringReferRange` TEXT, `numberOfSnoringSuggest` TEXT, `numberOfCoughs` TEXT, `numberOfCoughsName` TEXT, `numberOfCoughsRangeFlag` INTEGER, `numberOfCoughsReferRange` TEXT, `numberOfCoughsSuggest` TEXT, `numberOfBruxism` TEXT, `numberOfBruxismName` TEXT, `numberOfBruxismRangeFlag` INTEGER, `numberOfBruxismReferRange` TEXT, `numberOfBruxismSuggest` TEXT, `numberOfApneas` TEXT, `numberOfApneasName` TEXT, `numberOfApneasRangeFlag` INTEGER, `numberOfApneasReferRange` TEXT, `numberOfApneasSuggest` TEXT, `insomniaTime` TEXT, `insomniaTimeName` TEXT, `insomniaTimeRangeFlag` INTEGER, `insomniaTimeReferRange` TEXT, `insomniaTimeSuggest` TEXT, `numberOfTimesAwakenedSlightly` TEXT, `numberOfTimesAwakenedSlightlyName` TEXT, `numberOfTimesAwakenedSlightlyRangeFlag` INTEGER, `numberOfTimesAwakenedSlightlyReferRange` TEXT, `numberOfTimesAwakenedSlightlySuggest` TEXT, `numberOfAwakenings` TEXT, `numberOfAwakeningsName` TEXT, `numberOfAwakeningsRangeFlag` INTEGER, `numberOfAwakeningsReferRange` TEXT, `numberOfAwakeningsSuggest` TEXT, `durationOfNightAwakening` TEXT, `durationOfNightAwakeningName` TEXT, `durationOfNightAwakeningRangeFlag` INTEGER, `durationOfNightAwakeningReferRange` TEXT, `durationOfNightAwakeningSuggest` TEXT, `sleepQuality` TEXT, `sleepQualityName` TEXT, `sleepQualityRangeFlag` INTEGER, `sleepQualityReferRange` TEXT, `sleepQualitySuggest` TEXT, `numberOfHoursAwake` TEXT, `numberOfHoursAwakeName` TEXT, `numberOfHoursAwakeRangeFlag` INTEGER, `numberOfHoursAwakeReferRange` TEXT, `numberOfHoursAwakeSuggest` TEXT, `getOutOfBed` TEXT, `getOutOfBedName` TEXT, `getOutOfBedRangeFlag` INTEGER, `getOutOfBedReferRange` TEXT, `getOutOfBedSuggest` TEXT, `heartRate` TEXT, `heartRateName` TEXT, `heartRateRangeFlag` INTEGER, `heartRateReferRange` TEXT, `heartRateSuggest` TEXT, `respiratoryRate` TEXT, `respiratoryRateName` TEXT, `respiratoryRateRangeFlag` INTEGER, `respiratoryRateReferRange` TEXT, `respiratoryRateSuggest` TEXT, `fall` TEXT, `fallName` TEXT, `fallRangeFlag` INTEGER, `fallReferRange` TEXT, `fallSuggest` TEXT, `timeOfFallingAsleep` TEXT, `timeOfFallingAsleepName` TEXT, `timeOfFallingAsleepRangeFlag` INTEGER, `timeOfFallingAsleepReferRange` TEXT, `timeOfFallingAsleepSuggest` TEXT, `sleepType` INTEGER, `sleepTypeName` TEXT, `sleepTypeTips` TEXT, PRIMARY KEY(`deviceId`, `manageDate`))");
        // version, an INTEGER NOT NULL, is the key, so each version number can be stored only
        // once. The other four columns share names with VersionInfoTb columns and are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IgnoreVersionInfoTb` (`version` INTEGER NOT NULL, `level` INTEGER, `url` TEXT, `msg` TEXT, `versionName` TEXT, PRIMARY KEY(`version`))");
        // Integer key id NOT NULL plus one nullable uuid column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppInformationTb` (`id` INTEGER NOT NULL, `uuid` TEXT, PRIMARY KEY(`id`))");
        // One row per deviceId. measureTime and checkTime are NOT NULL while the usr* readings are
        // nullable TEXT. The last seven columns recur with the same types in the two HealthData
        // tables that follow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthDataBodyMeterTb` (`usrWeight` TEXT, `usrBMI` TEXT, `usrBFR` TEXT, `deviceId` TEXT NOT NULL, `virtualUsrNo` INTEGER, `virtualUsrName` TEXT, `subSysRegisterStatus` INTEGER, `homeId` TEXT, `measureTime` INTEGER NOT NULL, `checkTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // Same deviceId key and trailing seven columns as HealthDataBodyMeterTb, plus sleep
        // readings. reportTime is NOT NULL here as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthDataSleepSensorTb` (`breathRate` INTEGER, `sleepQuality` TEXT, `sleepDuration` INTEGER, `reportTime` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `virtualUsrNo` INTEGER, `virtualUsrName` TEXT, `subSysRegisterStatus` INTEGER, `homeId` TEXT, `measureTime` INTEGER NOT NULL, `checkTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // deviceId is the key again. The readings are nullable, and the four measureTime* columns
        // are nullable besides the NOT NULL measureTime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthDataTortevoTb` (`heartRate` INTEGER, `oxygenSpo` INTEGER, `BFR` REAL, `VC` REAL, `Ca` REAL, `BIL` INTEGER, `NIT` INTEGER, `URO` INTEGER, `GUL` INTEGER, `KET` INTEGER, `LEU` INTEGER, `SG` REAL, `PH` REAL, `BLO` INTEGER, `URProtein` INTEGER, `creatinine` REAL, `ALB` REAL, `measureTimeFat` INTEGER, `measureTimeEcg` INTEGER, `measureTimeBlood` INTEGER, `measureTimeUran` INTEGER, `deviceId` TEXT NOT NULL, `virtualUsrNo` INTEGER, `virtualUsrName` TEXT, `subSysRegisterStatus` INTEGER, `homeId` TEXT, `measureTime` INTEGER NOT NULL, `checkTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // noticeId is the integer key. Every other column, including noticeAlreadyReadStatus, may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifyInfoEntityTb` (`noticeId` INTEGER NOT NULL, `noticeTime` INTEGER, `noticeAlreadyReadStatus` INTEGER, `noticeType` INTEGER, `noticeMessage` TEXT, `pleasantSleepId` INTEGER, `pleasantSleepName` TEXT, PRIMARY KEY(`noticeId`))");
        // One row per userId. phoneNum and the flag and count columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeleteAccountTb` (`userId` TEXT NOT NULL, `phoneNum` TEXT, `deletingFlag` INTEGER, `deleteRetryFlag` INTEGER, `deleteCount` INTEGER, PRIMARY KEY(`userId`))");
        // Room's bookkeeping table. It is not one of the 29 entity tables and does not appear in
        // the drop, clear or tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash that RoomOpenHelper compares on the next open, under the fixed
        // key 42. INSERT OR REPLACE keeps a single row, so re-running createAllTables after a
        // destructive drop overwrites the old hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f411148b15fc7d79ff5909f156405cb9')");
      }

      // Called by RoomOpenHelper when it falls back to destructive migration. Room then rebuilds
      // the schema through createAllTables, so all stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same 29 tables that createAllTables makes, but not room_master_table. That
        // table survives, and its single row is overwritten when the tables are created again. IF
        // EXISTS lets the drop pass over tables an older file never had.
        _db.execSQL("DROP TABLE IF EXISTS `AirConditioningStatusInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeIdInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `InnovationStatusInfoTb`");
        // The unique index on integrationId goes away with its table, so no separate DROP INDEX is
        // needed.
        _db.execSQL("DROP TABLE IF EXISTS `IntegrationInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `LightPleasantSleepInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `LanvaTecInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `LightSystemSettingInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `OpenIdInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `PleasantSleepInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepSensorTb`");
        _db.execSQL("DROP TABLE IF EXISTS `SwitchInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `TortevoInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `VersionInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeoutInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthHistoryGraphInfoDb`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthHistoryTb`");
        _db.execSQL("DROP TABLE IF EXISTS `PSCDeviceInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepDataTb`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepDataListTb`");
        _db.execSQL("DROP TABLE IF EXISTS `IgnoreVersionInfoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `AppInformationTb`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthDataBodyMeterTb`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthDataSleepSensorTb`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthDataTortevoTb`");
        _db.execSQL("DROP TABLE IF EXISTS `NotifyInfoEntityTb`");
        _db.execSQL("DROP TABLE IF EXISTS `DeleteAccountTb`");
        // The callbacks are told only after every table is gone. mCallbacks can be null when no
        // callback was registered, and then the loop is skipped.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs the database callbacks (DataManager.migrationCallback) once the tables exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callback was registered, so it is checked before
        // iterating.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle first, so the database object sees itself as open before the
        // tracker set-up and the callbacks use it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback's onOpen runs,
        // so the tracker is ready when a callback first touches the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Compares the open file's tables with the expected shape, one table at a time in CREATE
      // order. It returns a failure naming the first table that differs, and later tables are not
      // inspected. Room calls it after migrations, among other cases, and turns a failed result
      // into an exception carrying the Expected/Found text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column lists name, SQL type, NOT NULL flag, position in the primary key
        // (0 when not in the key), expected default (null, meaning none) and a source marker. Key
        // positions follow the PRIMARY KEY clause, not the column order: here homeId, deviceId and
        // airConditioningId are 1, 2 and 3.
        final HashMap<String, TableInfo.Column> _columnsAirConditioningStatusInfoTb = new HashMap<String, TableInfo.Column>(8);
        _columnsAirConditioningStatusInfoTb.put("homeId", new TableInfo.Column("homeId", "TEXT", true, 1, null, 1));
        _columnsAirConditioningStatusInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, 1));
        _columnsAirConditioningStatusInfoTb.put("airConditioningId", new TableInfo.Column("airConditioningId", "INTEGER", true, 3, null, 1));
        _columnsAirConditioningStatusInfoTb.put("airConditioningStatus", new TableInfo.Column("airConditioningStatus", "INTEGER", false, 0, null, 1));
        _columnsAirConditioningStatusInfoTb.put("airConditioningName", new TableInfo.Column("airConditioningName", "TEXT", false, 0, null, 1));
        _columnsAirConditioningStatusInfoTb.put("airConditioningActionStatus", new TableInfo.Column("airConditioningActionStatus", "INTEGER", false, 0, null, 1));
        _columnsAirConditioningStatusInfoTb.put("airConditioningTemperatureSetting", new TableInfo.Column("airConditioningTemperatureSetting", "INTEGER", false, 0, null, 1));
        _columnsAirConditioningStatusInfoTb.put("tAS", new TableInfo.Column("tAS", "INTEGER", false, 0, null, 1));
        // No foreign keys and no indices are expected for this table. An extra index created on it
        // by hand would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirConditioningStatusInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirConditioningStatusInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirConditioningStatusInfoTb = new TableInfo("AirConditioningStatusInfoTb", _columnsAirConditioningStatusInfoTb, _foreignKeysAirConditioningStatusInfoTb, _indicesAirConditioningStatusInfoTb);
        final TableInfo _existingAirConditioningStatusInfoTb = TableInfo.read(_db, "AirConditioningStatusInfoTb");
        // Compares columns by name, type affinity, NOT NULL flag and key position, along with
        // foreign keys and indices. Any difference ends validation at this table.
        if (! _infoAirConditioningStatusInfoTb.equals(_existingAirConditioningStatusInfoTb)) {
          // The message names the table and the entity class it maps to, then prints both schemas,
          // which is the text a maintainer sees when the open fails.
          return new RoomOpenHelper.ValidationResult(false, "AirConditioningStatusInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.AirConditioningStatusInfoEntity).\n"
                  + " Expected:\n" + _infoAirConditioningStatusInfoTb + "\n"
                  + " Found:\n" + _existingAirConditioningStatusInfoTb);
        }
        // RoomInfoEntity expects three NOT NULL key columns at positions 1 to 3 and two nullable
        // integers, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRoomInfoEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomInfoEntity.put("homeId", new TableInfo.Column("homeId", "TEXT", true, 1, null, 1));
        _columnsRoomInfoEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, 1));
        _columnsRoomInfoEntity.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 3, null, 1));
        _columnsRoomInfoEntity.put("acEr", new TableInfo.Column("acEr", "INTEGER", false, 0, null, 1));
        _columnsRoomInfoEntity.put("acTeC", new TableInfo.Column("acTeC", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomInfoEntity = new TableInfo("RoomInfoEntity", _columnsRoomInfoEntity, _foreignKeysRoomInfoEntity, _indicesRoomInfoEntity);
        final TableInfo _existingRoomInfoEntity = TableInfo.read(_db, "RoomInfoEntity");
        if (! _infoRoomInfoEntity.equals(_existingRoomInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomInfoEntity(com.zennolor.healthyhousingsystem.datamanager.entity.RoomInfoEntity).\n"
                  + " Expected:\n" + _infoRoomInfoEntity + "\n"
                  + " Found:\n" + _existingRoomInfoEntity);
        }
        // deviceId is the only key column (position 1). The seven other columns must read back as
        // nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfoTb = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsDeviceInfoTb.put("hashedDeviceId", new TableInfo.Column("hashedDeviceId", "TEXT", false, 0, null, 1));
        _columnsDeviceInfoTb.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0, null, 1));
        _columnsDeviceInfoTb.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsDeviceInfoTb.put("devType", new TableInfo.Column("devType", "INTEGER", false, 0, null, 1));
        _columnsDeviceInfoTb.put("devSubType", new TableInfo.Column("devSubType", "TEXT", false, 0, null, 1));
        _columnsDeviceInfoTb.put("subSysRegisterStatus", new TableInfo.Column("subSysRegisterStatus", "INTEGER", false, 0, null, 1));
        _columnsDeviceInfoTb.put("fromCloud", new TableInfo.Column("fromCloud", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfoTb = new TableInfo("DeviceInfoTb", _columnsDeviceInfoTb, _foreignKeysDeviceInfoTb, _indicesDeviceInfoTb);
        final TableInfo _existingDeviceInfoTb = TableInfo.read(_db, "DeviceInfoTb");
        if (! _infoDeviceInfoTb.equals(_existingDeviceInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfoTb + "\n"
                  + " Found:\n" + _existingDeviceInfoTb);
        }
        // userId and homeId take key positions 1 and 2, in the same order as the PRIMARY KEY
        // clause. The six other columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsHomeIdInfoTb = new HashMap<String, TableInfo.Column>(8);
        _columnsHomeIdInfoTb.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsHomeIdInfoTb.put("homeId", new TableInfo.Column("homeId", "TEXT", true, 2, null, 1));
        _columnsHomeIdInfoTb.put("homeLabel", new TableInfo.Column("homeLabel", "TEXT", false, 0, null, 1));
        _columnsHomeIdInfoTb.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0, null, 1));
        _columnsHomeIdInfoTb.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0, null, 1));
        _columnsHomeIdInfoTb.put("communityName", new TableInfo.Column("communityName", "TEXT", false, 0, null, 1));
        _columnsHomeIdInfoTb.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, 1));
        _columnsHomeIdInfoTb.put("ownerAuth", new TableInfo.Column("ownerAuth", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeIdInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeIdInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeIdInfoTb = new TableInfo("HomeIdInfoTb", _columnsHomeIdInfoTb, _foreignKeysHomeIdInfoTb, _indicesHomeIdInfoTb);
        final TableInfo _existingHomeIdInfoTb = TableInfo.read(_db, "HomeIdInfoTb");
        if (! _infoHomeIdInfoTb.equals(_existingHomeIdInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeIdInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.HomeIdInfoEntity).\n"
                  + " Expected:\n" + _infoHomeIdInfoTb + "\n"
                  + " Found:\n" + _existingHomeIdInfoTb);
        }
        // 63 entries: the two TEXT keys plus 61 nullable INTEGERs, one for each column of the
        // CREATE statement. The order of the puts does not matter, because only the set of entries
        // is compared.
        final HashMap<String, TableInfo.Column> _columnsInnovationStatusInfoTb = new HashMap<String, TableInfo.Column>(63);
        _columnsInnovationStatusInfoTb.put("homeId", new TableInfo.Column("homeId", "TEXT", true, 1, null, 1));
        _columnsInnovationStatusInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, 1));
        _columnsInnovationStatusInfoTb.put("raTvc", new TableInfo.Column("raTvc", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaTvc", new TableInfo.Column("oaTvc", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("raPMC", new TableInfo.Column("raPMC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaPMC", new TableInfo.Column("oaPMC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("saPMC", new TableInfo.Column("saPMC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("raTeC", new TableInfo.Column("raTeC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaTeC", new TableInfo.Column("oaTeC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("saTeC", new TableInfo.Column("saTeC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("raHumC", new TableInfo.Column("raHumC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaHumC", new TableInfo.Column("oaHumC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("raCO2C", new TableInfo.Column("raCO2C", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oxyC", new TableInfo.Column("oxyC", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("aiM", new TableInfo.Column("aiM", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("humSet", new TableInfo.Column("humSet", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("teSet", new TableInfo.Column("teSet", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oxySen", new TableInfo.Column("oxySen", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("coSen", new TableInfo.Column("coSen", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("pmSen", new TableInfo.Column("pmSen", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaFilClTL", new TableInfo.Column("oaFilClTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("raFilClTL", new TableInfo.Column("raFilClTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("acFilClTL", new TableInfo.Column("acFilClTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("saFilExTL", new TableInfo.Column("saFilExTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaFilExTL", new TableInfo.Column("oaFilExTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("raFilExTL", new TableInfo.Column("raFilExTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("actCExTL", new TableInfo.Column("actCExTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("saFilClTL", new TableInfo.Column("saFilClTL", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("oaFilEx", new TableInfo.Column("oaFilEx", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("proM", new TableInfo.Column("proM", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("preM", new TableInfo.Column("preM", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("preSet", new TableInfo.Column("preSet", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("userExh", new TableInfo.Column("userExh", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcEr", new TableInfo.Column("vwcEr", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("hcEr", new TableInfo.Column("hcEr", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("ctlEr", new TableInfo.Column("ctlEr", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("acS", new TableInfo.Column("acS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("hcS", new TableInfo.Column("hcS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcS", new TableInfo.Column("vwcS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcTeS", new TableInfo.Column("vwcTeS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcTe", new TableInfo.Column("vwcTe", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcM", new TableInfo.Column("vwcM", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcW", new TableInfo.Column("vwcW", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("hum", new TableInfo.Column("hum", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("acTe", new TableInfo.Column("acTe", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("remAutoVo", new TableInfo.Column("remAutoVo", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("remHotVo", new TableInfo.Column("remHotVo", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("remExVo", new TableInfo.Column("remExVo", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("tVTS", new TableInfo.Column("tVTS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("tVS", new TableInfo.Column("tVS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("tHS", new TableInfo.Column("tHS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("tAS", new TableInfo.Column("tAS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("eSave", new TableInfo.Column("eSave", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("coSave", new TableInfo.Column("coSave", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("otaSta", new TableInfo.Column("otaSta", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("otaR", new TableInfo.Column("otaR", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("dryH", new TableInfo.Column("dryH", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("dryM", new TableInfo.Column("dryM", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("vwcK", new TableInfo.Column("vwcK", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("keyS", new TableInfo.Column("keyS", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("naX", new TableInfo.Column("naX", "INTEGER", false, 0, null, 1));
        _columnsInnovationStatusInfoTb.put("hcM", new TableInfo.Column("hcM", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInnovationStatusInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInnovationStatusInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInnovationStatusInfoTb = new TableInfo("InnovationStatusInfoTb", _columnsInnovationStatusInfoTb, _foreignKeysInnovationStatusInfoTb, _indicesInnovationStatusInfoTb);
        final TableInfo _existingInnovationStatusInfoTb = TableInfo.read(_db, "InnovationStatusInfoTb");
        if (! _infoInnovationStatusInfoTb.equals(_existingInnovationStatusInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "InnovationStatusInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.InnovationStatusInfoEntity).\n"
                  + " Expected:\n" + _infoInnovationStatusInfoTb + "\n"
                  + " Found:\n" + _existingInnovationStatusInfoTb);
        }
        // The only table whose expected schema includes an index.
        final HashMap<String, TableInfo.Column> _columnsIntegrationInfoTb = new HashMap<String, TableInfo.Column>(4);
        _columnsIntegrationInfoTb.put("integrationId", new TableInfo.Column("integrationId", "INTEGER", true, 1, null, 1));
        _columnsIntegrationInfoTb.put("integrationName", new TableInfo.Column("integrationName", "TEXT", false, 0, null, 1));
        _columnsIntegrationInfoTb.put("lightSettingInfos", new TableInfo.Column("lightSettingInfos", "TEXT", false, 0, null, 1));
        _columnsIntegrationInfoTb.put("integrationLists", new TableInfo.Column("integrationLists", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntegrationInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntegrationInfoTb = new HashSet<TableInfo.Index>(1);
        // The expected index is unique, covers only integrationId and is ascending. The existing
        // file must report an index with those properties for this table to pass.
        _indicesIntegrationInfoTb.add(new TableInfo.Index("index_IntegrationInfoTb_integrationId", true, Arrays.asList("integrationId"), Arrays.asList("ASC")));
        final TableInfo _infoIntegrationInfoTb = new TableInfo("IntegrationInfoTb", _columnsIntegrationInfoTb, _foreignKeysIntegrationInfoTb, _indicesIntegrationInfoTb);
        final TableInfo _existingIntegrationInfoTb = TableInfo.read(_db, "IntegrationInfoTb");
        if (! _infoIntegrationInfoTb.equals(_existingIntegrationInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "IntegrationInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.IntegrationInfoEntity).\n"
                  + " Expected:\n" + _infoIntegrationInfoTb + "\n"
                  + " Found:\n" + _existingIntegrationInfoTb);
        }
        // hashedDeviceId is put first but has key position 2, and pleasantSleepId has position 1,
        // mirroring PRIMARY KEY(pleasantSleepId, hashedDeviceId).
        final HashMap<String, TableInfo.Column> _columnsLightPleasantSleepInfoTb = new HashMap<String, TableInfo.Column>(4);
        _columnsLightPleasantSleepInfoTb.put("hashedDeviceId", new TableInfo.Column("hashedDeviceId", "TEXT", true, 2, null, 1));
        _columnsLightPleasantSleepInfoTb.put("pleasantSleepId", new TableInfo.Column("pleasantSleepId", "INTEGER", true, 1, null, 1));
        _columnsLightPleasantSleepInfoTb.put("pleasantSleepName", new TableInfo.Column("pleasantSleepName", "TEXT", false, 0, null, 1));
        _columnsLightPleasantSleepInfoTb.put("originalName", new TableInfo.Column("originalName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightPleasantSleepInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightPleasantSleepInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightPleasantSleepInfoTb = new TableInfo("LightPleasantSleepInfoTb", _columnsLightPleasantSleepInfoTb, _foreignKeysLightPleasantSleepInfoTb, _indicesLightPleasantSleepInfoTb);
        final TableInfo _existingLightPleasantSleepInfoTb = TableInfo.read(_db, "LightPleasantSleepInfoTb");
        if (! _infoLightPleasantSleepInfoTb.equals(_existingLightPleasantSleepInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "LightPleasantSleepInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.LightPleasantSleepInfoEntity).\n"
                  + " Expected:\n" + _infoLightPleasantSleepInfoTb + "\n"
                  + " Found:\n" + _existingLightPleasantSleepInfoTb);
        }
        // Same pattern as the table before: sceneId is key position 1 and hashedDeviceId position
        // 2.
        final HashMap<String, TableInfo.Column> _columnsLanvaTecInfoTb = new HashMap<String, TableInfo.Column>(4);
        _columnsLanvaTecInfoTb.put("hashedDeviceId", new TableInfo.Column("hashedDeviceId", "TEXT", true, 2, null, 1));
        _columnsLanvaTecInfoTb.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 1, null, 1));
        _columnsLanvaTecInfoTb.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0, null, 1));
        _columnsLanvaTecInfoTb.put("sceneOriginalName", new TableInfo.Column("sceneOriginalName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanvaTecInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanvaTecInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanvaTecInfoTb = new TableInfo("LanvaTecInfoTb", _columnsLanvaTecInfoTb, _foreignKeysLanvaTecInfoTb, _indicesLanvaTecInfoTb);
        final TableInfo _existingLanvaTecInfoTb = TableInfo.read(_db, "LanvaTecInfoTb");
        if (! _infoLanvaTecInfoTb.equals(_existingLanvaTecInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "LanvaTecInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.LanvaTecInfoEntity).\n"
                  + " Expected:\n" + _infoLanvaTecInfoTb + "\n"
                  + " Found:\n" + _existingLanvaTecInfoTb);
        }
        // Single TEXT key hashedDeviceId. deviceId is expected at position 0, outside the key, and
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsLightSystemSettingInfoTb = new HashMap<String, TableInfo.Column>(10);
        _columnsLightSystemSettingInfoTb.put("hashedDeviceId", new TableInfo.Column("hashedDeviceId", "TEXT", true, 1, null, 1));
        _columnsLightSystemSettingInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("appBindId", new TableInfo.Column("appBindId", "TEXT", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("localCommStatus", new TableInfo.Column("localCommStatus", "INTEGER", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("systemInfo", new TableInfo.Column("systemInfo", "TEXT", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("aesType", new TableInfo.Column("aesType", "INTEGER", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("aesFlag", new TableInfo.Column("aesFlag", "INTEGER", false, 0, null, 1));
        _columnsLightSystemSettingInfoTb.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightSystemSettingInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightSystemSettingInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightSystemSettingInfoTb = new TableInfo("LightSystemSettingInfoTb", _columnsLightSystemSettingInfoTb, _foreignKeysLightSystemSettingInfoTb, _indicesLightSystemSettingInfoTb);
        final TableInfo _existingLightSystemSettingInfoTb = TableInfo.read(_db, "LightSystemSettingInfoTb");
        if (! _infoLightSystemSettingInfoTb.equals(_existingLightSystemSettingInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "LightSystemSettingInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.LightSystemSettingInfoEntity).\n"
                  + " Expected:\n" + _infoLightSystemSettingInfoTb + "\n"
                  + " Found:\n" + _existingLightSystemSettingInfoTb);
        }
        // Two columns: userId as the NOT NULL key and openId as nullable.
        final HashMap<String, TableInfo.Column> _columnsOpenIdInfoTb = new HashMap<String, TableInfo.Column>(2);
        _columnsOpenIdInfoTb.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsOpenIdInfoTb.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenIdInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenIdInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenIdInfoTb = new TableInfo("OpenIdInfoTb", _columnsOpenIdInfoTb, _foreignKeysOpenIdInfoTb, _indicesOpenIdInfoTb);
        final TableInfo _existingOpenIdInfoTb = TableInfo.read(_db, "OpenIdInfoTb");
        if (! _infoOpenIdInfoTb.equals(_existingOpenIdInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "OpenIdInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.OpenIdInfoEntity).\n"
                  + " Expected:\n" + _infoOpenIdInfoTb + "\n"
                  + " Found:\n" + _existingOpenIdInfoTb);
        }
        // 24 entries. Only pleasantSleepId is NOT NULL and in the key.
        final HashMap<String, TableInfo.Column> _columnsPleasantSleepInfoTb = new HashMap<String, TableInfo.Column>(24);
        _columnsPleasantSleepInfoTb.put("pleasantSleepId", new TableInfo.Column("pleasantSleepId", "INTEGER", true, 1, null, 1));
        _columnsPleasantSleepInfoTb.put("pleasantSleepName", new TableInfo.Column("pleasantSleepName", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("pleasantSleepActionStatus", new TableInfo.Column("pleasantSleepActionStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("sleepSensorDeviceId", new TableInfo.Column("sleepSensorDeviceId", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("sleepSensorDeviceName", new TableInfo.Column("sleepSensorDeviceName", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("sleepSensorStatus", new TableInfo.Column("sleepSensorStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("airDeviceType", new TableInfo.Column("airDeviceType", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("innovationDeviceId", new TableInfo.Column("innovationDeviceId", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("innovationStatus", new TableInfo.Column("innovationStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("airConditioningDeviceId", new TableInfo.Column("airConditioningDeviceId", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("airConditioningName", new TableInfo.Column("airConditioningName", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("airConditioningStatus", new TableInfo.Column("airConditioningStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("lightGWDeviceId", new TableInfo.Column("lightGWDeviceId", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("lightGWStatus", new TableInfo.Column("lightGWStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("lightPleasantSleepId", new TableInfo.Column("lightPleasantSleepId", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("lightPleasantSleepName", new TableInfo.Column("lightPleasantSleepName", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("lightPleasantSleepStatus", new TableInfo.Column("lightPleasantSleepStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("airConditioningAuto", new TableInfo.Column("airConditioningAuto", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("lightAuto", new TableInfo.Column("lightAuto", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("sleepEndTime", new TableInfo.Column("sleepEndTime", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("mainAccountUserId", new TableInfo.Column("mainAccountUserId", "TEXT", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("studyStatus", new TableInfo.Column("studyStatus", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("studyEndPopUpFlag", new TableInfo.Column("studyEndPopUpFlag", "INTEGER", false, 0, null, 1));
        _columnsPleasantSleepInfoTb.put("studyEndPopUpFlagReal", new TableInfo.Column("studyEndPopUpFlagReal", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPleasantSleepInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPleasantSleepInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPleasantSleepInfoTb = new TableInfo("PleasantSleepInfoTb", _columnsPleasantSleepInfoTb, _foreignKeysPleasantSleepInfoTb, _indicesPleasantSleepInfoTb);
        final TableInfo _existingPleasantSleepInfoTb = TableInfo.read(_db, "PleasantSleepInfoTb");
        if (! _infoPleasantSleepInfoTb.equals(_existingPleasantSleepInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "PleasantSleepInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.PleasantSleepInfoEntity).\n"
                  + " Expected:\n" + _infoPleasantSleepInfoTb + "\n"
                  + " Found:\n" + _existingPleasantSleepInfoTb);
        }
        // deviceId is key position 1, and the eight profile and time columns are expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsSleepSensorTb = new HashMap<String, TableInfo.Column>(9);
        _columnsSleepSensorTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsSleepSensorTb.put("usrId", new TableInfo.Column("usrId", "TEXT", false, 0, null, 1));
        _columnsSleepSensorTb.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0, null, 1));
        _columnsSleepSensorTb.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, 1));
        _columnsSleepSensorTb.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsSleepSensorTb.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, 1));
        _columnsSleepSensorTb.put("temHobby", new TableInfo.Column("temHobby", "INTEGER", false, 0, null, 1));
        _columnsSleepSensorTb.put("sleepStartTime", new TableInfo.Column("sleepStartTime", "TEXT", false, 0, null, 1));
        _columnsSleepSensorTb.put("sleepTime", new TableInfo.Column("sleepTime", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSensorTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSensorTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSensorTb = new TableInfo("SleepSensorTb", _columnsSleepSensorTb, _foreignKeysSleepSensorTb, _indicesSleepSensorTb);
        final TableInfo _existingSleepSensorTb = TableInfo.read(_db, "SleepSensorTb");
        if (! _infoSleepSensorTb.equals(_existingSleepSensorTb)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSensorTb(com.zennolor.healthyhousingsystem.datamanager.entity.SleepSensorEntity).\n"
                  + " Expected:\n" + _infoSleepSensorTb + "\n"
                  + " Found:\n" + _existingSleepSensorTb);
        }
        // Key positions follow the PRIMARY KEY clause rather than the order of the puts.
        // sourceDeviceType is 3, sourceDeviceNo 4 and sourceButtonId 5, with non-key columns
        // interleaved between them.
        final HashMap<String, TableInfo.Column> _columnsSwitchInfoTb = new HashMap<String, TableInfo.Column>(12);
        _columnsSwitchInfoTb.put("linkageSceneId", new TableInfo.Column("linkageSceneId", "INTEGER", true, 1, null, 1));
        _columnsSwitchInfoTb.put("lightGWDeviceId", new TableInfo.Column("lightGWDeviceId", "TEXT", true, 2, null, 1));
        _columnsSwitchInfoTb.put("lightGWStatus", new TableInfo.Column("lightGWStatus", "INTEGER", false, 0, null, 1));
        _columnsSwitchInfoTb.put("control", new TableInfo.Column("control", "INTEGER", false, 0, null, 1));
        _columnsSwitchInfoTb.put("innovationDeviceId", new TableInfo.Column("innovationDeviceId", "TEXT", false, 0, null, 1));
        _columnsSwitchInfoTb.put("pleasantSleepId", new TableInfo.Column("pleasantSleepId", "INTEGER", false, 0, null, 1));
        _columnsSwitchInfoTb.put("sourceDeviceType", new TableInfo.Column("sourceDeviceType", "INTEGER", true, 3, null, 1));
        _columnsSwitchInfoTb.put("sourceDeviceNo", new TableInfo.Column("sourceDeviceNo", "INTEGER", true, 4, null, 1));
        _columnsSwitchInfoTb.put("sourceDeviceName", new TableInfo.Column("sourceDeviceName", "TEXT", false, 0, null, 1));
        _columnsSwitchInfoTb.put("sourceButtonId", new TableInfo.Column("sourceButtonId", "TEXT", true, 5, null, 1));
        _columnsSwitchInfoTb.put("switchInnovationSettingInfoModel", new TableInfo.Column("switchInnovationSettingInfoModel", "TEXT", false, 0, null, 1));
        _columnsSwitchInfoTb.put("switchPleasantSleepSettingInfoModel", new TableInfo.Column("switchPleasantSleepSettingInfoModel", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwitchInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwitchInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwitchInfoTb = new TableInfo("SwitchInfoTb", _columnsSwitchInfoTb, _foreignKeysSwitchInfoTb, _indicesSwitchInfoTb);
        final TableInfo _existingSwitchInfoTb = TableInfo.read(_db, "SwitchInfoTb");
        if (! _infoSwitchInfoTb.equals(_existingSwitchInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "SwitchInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.SwitchInfoEntity).\n"
                  + " Expected:\n" + _infoSwitchInfoTb + "\n"
                  + " Found:\n" + _existingSwitchInfoTb);
        }
        // deviceId and virtualUsrNo are key positions 1 and 2. The other three columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTortevoInfoTb = new HashMap<String, TableInfo.Column>(5);
        _columnsTortevoInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsTortevoInfoTb.put("virtualUsrNo", new TableInfo.Column("virtualUsrNo", "INTEGER", true, 2, null, 1));
        _columnsTortevoInfoTb.put("virtualUsrType", new TableInfo.Column("virtualUsrType", "INTEGER", false, 0, null, 1));
        _columnsTortevoInfoTb.put("virtualUsrName", new TableInfo.Column("virtualUsrName", "TEXT", false, 0, null, 1));
        _columnsTortevoInfoTb.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTortevoInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTortevoInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTortevoInfoTb = new TableInfo("TortevoInfoTb", _columnsTortevoInfoTb, _foreignKeysTortevoInfoTb, _indicesTortevoInfoTb);
        final TableInfo _existingTortevoInfoTb = TableInfo.read(_db, "TortevoInfoTb");
        if (! _infoTortevoInfoTb.equals(_existingTortevoInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "TortevoInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.TortevoInfoEntity).\n"
                  + " Expected:\n" + _infoTortevoInfoTb + "\n"
                  + " Found:\n" + _existingTortevoInfoTb);
        }
        // id has key position 1 yet is expected nullable, matching its CREATE without NOT NULL.
        // The non-key version column is expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVersionInfoTb = new HashMap<String, TableInfo.Column>(7);
        _columnsVersionInfoTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsVersionInfoTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsVersionInfoTb.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, 1));
        _columnsVersionInfoTb.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsVersionInfoTb.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsVersionInfoTb.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
        _columnsVersionInfoTb.put("agreementVersion", new TableInfo.Column("agreementVersion", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionInfoTb = new TableInfo("VersionInfoTb", _columnsVersionInfoTb, _foreignKeysVersionInfoTb, _indicesVersionInfoTb);
        final TableInfo _existingVersionInfoTb = TableInfo.read(_db, "VersionInfoTb");
        if (! _infoVersionInfoTb.equals(_existingVersionInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.VersionInfoEntity).\n"
                  + " Expected:\n" + _infoVersionInfoTb + "\n"
                  + " Found:\n" + _existingVersionInfoTb);
        }
        // apiName is the key, and acquireTime must read back as NOT NULL even though it is outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsTimeoutInfoTb = new HashMap<String, TableInfo.Column>(2);
        _columnsTimeoutInfoTb.put("apiName", new TableInfo.Column("apiName", "TEXT", true, 1, null, 1));
        _columnsTimeoutInfoTb.put("acquireTime", new TableInfo.Column("acquireTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeoutInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeoutInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeoutInfoTb = new TableInfo("TimeoutInfoTb", _columnsTimeoutInfoTb, _foreignKeysTimeoutInfoTb, _indicesTimeoutInfoTb);
        final TableInfo _existingTimeoutInfoTb = TableInfo.read(_db, "TimeoutInfoTb");
        if (! _infoTimeoutInfoTb.equals(_existingTimeoutInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeoutInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.TimeoutInfoEntity).\n"
                  + " Expected:\n" + _infoTimeoutInfoTb + "\n"
                  + " Found:\n" + _existingTimeoutInfoTb);
        }
        // Three NOT NULL key columns at positions 1 to 3, followed by four nullable TEXT payload
        // columns.
        final HashMap<String, TableInfo.Column> _columnsHealthInfoTb = new HashMap<String, TableInfo.Column>(7);
        _columnsHealthInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsHealthInfoTb.put("curUser", new TableInfo.Column("curUser", "INTEGER", true, 2, null, 1));
        _columnsHealthInfoTb.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, 1));
        _columnsHealthInfoTb.put("bloodAcidEntity", new TableInfo.Column("bloodAcidEntity", "TEXT", false, 0, null, 1));
        _columnsHealthInfoTb.put("bodyFatInfoEntity", new TableInfo.Column("bodyFatInfoEntity", "TEXT", false, 0, null, 1));
        _columnsHealthInfoTb.put("oxygenSpoDataEntity", new TableInfo.Column("oxygenSpoDataEntity", "TEXT", false, 0, null, 1));
        _columnsHealthInfoTb.put("uranInfoEntity", new TableInfo.Column("uranInfoEntity", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthInfoTb = new TableInfo("HealthInfoTb", _columnsHealthInfoTb, _foreignKeysHealthInfoTb, _indicesHealthInfoTb);
        final TableInfo _existingHealthInfoTb = TableInfo.read(_db, "HealthInfoTb");
        if (! _infoHealthInfoTb.equals(_existingHealthInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.HealthInfoEntity).\n"
                  + " Expected:\n" + _infoHealthInfoTb + "\n"
                  + " Found:\n" + _existingHealthInfoTb);
        }
        // curUser is put fifth but expected at key position 2, and graphQL, dataIndex and dataType
        // take positions 3, 4 and 5.
        final HashMap<String, TableInfo.Column> _columnsHealthHistoryGraphInfoDb = new HashMap<String, TableInfo.Column>(63);
        _columnsHealthHistoryGraphInfoDb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("graphQL", new TableInfo.Column("graphQL", "INTEGER", true, 3, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("dataIndex", new TableInfo.Column("dataIndex", "INTEGER", true, 4, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 5, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("curUser", new TableInfo.Column("curUser", "INTEGER", true, 2, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("hisId", new TableInfo.Column("hisId", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("BFR", new TableInfo.Column("BFR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("BFRNum", new TableInfo.Column("BFRNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("heartRateNum", new TableInfo.Column("heartRateNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("oxygenSpo", new TableInfo.Column("oxygenSpo", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("oxygenSpoNum", new TableInfo.Column("oxygenSpoNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("URProtein", new TableInfo.Column("URProtein", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("BLO", new TableInfo.Column("BLO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ALB", new TableInfo.Column("ALB", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ACR", new TableInfo.Column("ACR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("PH", new TableInfo.Column("PH", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("SG", new TableInfo.Column("SG", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("creatinine", new TableInfo.Column("creatinine", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("Ca", new TableInfo.Column("Ca", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("URO", new TableInfo.Column("URO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("KET", new TableInfo.Column("KET", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("NIT", new TableInfo.Column("NIT", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("LEU", new TableInfo.Column("LEU", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("GUL", new TableInfo.Column("GUL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("VC", new TableInfo.Column("VC", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("BIL", new TableInfo.Column("BIL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("CaCreatinine", new TableInfo.Column("CaCreatinine", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("URProteinNum", new TableInfo.Column("URProteinNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("BLONum", new TableInfo.Column("BLONum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ALBNum", new TableInfo.Column("ALBNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ACRNum", new TableInfo.Column("ACRNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("PHNum", new TableInfo.Column("PHNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("SGNum", new TableInfo.Column("SGNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("creatinineNum", new TableInfo.Column("creatinineNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("CaNum", new TableInfo.Column("CaNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("URONum", new TableInfo.Column("URONum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("KETNum", new TableInfo.Column("KETNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("NITNum", new TableInfo.Column("NITNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("LEUNum", new TableInfo.Column("LEUNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("GULNum", new TableInfo.Column("GULNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("VCNum", new TableInfo.Column("VCNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("BILNum", new TableInfo.Column("BILNum", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("CaCreatinineNum", new TableInfo.Column("CaCreatinineNum", "REAL", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeURProtein", new TableInfo.Column("ExeURProtein", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeBLO", new TableInfo.Column("ExeBLO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeALB", new TableInfo.Column("ExeALB", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeACR", new TableInfo.Column("ExeACR", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExePH", new TableInfo.Column("ExePH", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeSG", new TableInfo.Column("ExeSG", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeCreatinine", new TableInfo.Column("ExeCreatinine", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeCa", new TableInfo.Column("ExeCa", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeURO", new TableInfo.Column("ExeURO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeKET", new TableInfo.Column("ExeKET", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeNIT", new TableInfo.Column("ExeNIT", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeLEU", new TableInfo.Column("ExeLEU", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeGUL", new TableInfo.Column("ExeGUL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeVC", new TableInfo.Column("ExeVC", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeBIL", new TableInfo.Column("ExeBIL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryGraphInfoDb.put("ExeCaCreatinine", new TableInfo.Column("ExeCaCreatinine", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthHistoryGraphInfoDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthHistoryGraphInfoDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthHistoryGraphInfoDb = new TableInfo("HealthHistoryGraphInfoDb", _columnsHealthHistoryGraphInfoDb, _foreignKeysHealthHistoryGraphInfoDb, _indicesHealthHistoryGraphInfoDb);
        final TableInfo _existingHealthHistoryGraphInfoDb = TableInfo.read(_db, "HealthHistoryGraphInfoDb");
        if (! _infoHealthHistoryGraphInfoDb.equals(_existingHealthHistoryGraphInfoDb)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthHistoryGraphInfoDb(com.zennolor.healthyhousingsystem.datamanager.entity.HealthHistoryGraphInfoEntity).\n"
                  + " Expected:\n" + _infoHealthHistoryGraphInfoDb + "\n"
                  + " Found:\n" + _existingHealthHistoryGraphInfoDb);
        }
        // 94 entries. type is put first but expected at key position 4, after deviceId 1, hisId 2
        // and measureTime 3, with curUser at 5.
        final HashMap<String, TableInfo.Column> _columnsHealthHistoryTb = new HashMap<String, TableInfo.Column>(94);
        _columnsHealthHistoryTb.put("type", new TableInfo.Column("type", "INTEGER", true, 4, null, 1));
        _columnsHealthHistoryTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsHealthHistoryTb.put("hisId", new TableInfo.Column("hisId", "INTEGER", true, 2, null, 1));
        _columnsHealthHistoryTb.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 3, null, 1));
        _columnsHealthHistoryTb.put("isEmptyData", new TableInfo.Column("isEmptyData", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("bfrHisId", new TableInfo.Column("bfrHisId", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("curUser", new TableInfo.Column("curUser", "INTEGER", true, 5, null, 1));
        _columnsHealthHistoryTb.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("BMI", new TableInfo.Column("BMI", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("BFR", new TableInfo.Column("BFR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("gutFatLevel", new TableInfo.Column("gutFatLevel", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("boneMass", new TableInfo.Column("boneMass", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("muscleLevel", new TableInfo.Column("muscleLevel", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("BMR", new TableInfo.Column("BMR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestBFR", new TableInfo.Column("lowestBFR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestBFRTime", new TableInfo.Column("lowestBFRTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestBFR", new TableInfo.Column("highestBFR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestBFRTime", new TableInfo.Column("highestBFRTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ECGHisid", new TableInfo.Column("ECGHisid", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("heartlist", new TableInfo.Column("heartlist", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("analyse1", new TableInfo.Column("analyse1", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("analyse2", new TableInfo.Column("analyse2", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestEcgheartrate", new TableInfo.Column("lowestEcgheartrate", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestEcgheartrateTime", new TableInfo.Column("lowestEcgheartrateTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestEcgheartrate", new TableInfo.Column("highestEcgheartrate", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestEcgheartrateTime", new TableInfo.Column("highestEcgheartrateTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("oxygenHisid", new TableInfo.Column("oxygenHisid", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("oxygenSpo", new TableInfo.Column("oxygenSpo", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestOxygenSpo", new TableInfo.Column("lowestOxygenSpo", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestOxygenSpoTime", new TableInfo.Column("lowestOxygenSpoTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestOxygenSpo", new TableInfo.Column("highestOxygenSpo", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestOxygenSpoTime", new TableInfo.Column("highestOxygenSpoTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("URANHisId", new TableInfo.Column("URANHisId", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("healthPoint", new TableInfo.Column("healthPoint", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("URProtein", new TableInfo.Column("URProtein", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("BLO", new TableInfo.Column("BLO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ALB", new TableInfo.Column("ALB", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ACR", new TableInfo.Column("ACR", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("PH", new TableInfo.Column("PH", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("SG", new TableInfo.Column("SG", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("creatinine", new TableInfo.Column("creatinine", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("Ca", new TableInfo.Column("Ca", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("URO", new TableInfo.Column("URO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("KET", new TableInfo.Column("KET", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("NIT", new TableInfo.Column("NIT", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("LEU", new TableInfo.Column("LEU", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("GUL", new TableInfo.Column("GUL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("VC", new TableInfo.Column("VC", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("BIL", new TableInfo.Column("BIL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("CaCreatinine", new TableInfo.Column("CaCreatinine", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeURProtein", new TableInfo.Column("ExeURProtein", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeBLO", new TableInfo.Column("ExeBLO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeALB", new TableInfo.Column("ExeALB", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeACR", new TableInfo.Column("ExeACR", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExePH", new TableInfo.Column("ExePH", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeSG", new TableInfo.Column("ExeSG", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeCreatinine", new TableInfo.Column("ExeCreatinine", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeCa", new TableInfo.Column("ExeCa", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeURO", new TableInfo.Column("ExeURO", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeKET", new TableInfo.Column("ExeKET", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeNIT", new TableInfo.Column("ExeNIT", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeLEU", new TableInfo.Column("ExeLEU", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeGUL", new TableInfo.Column("ExeGUL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeVC", new TableInfo.Column("ExeVC", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeBIL", new TableInfo.Column("ExeBIL", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("ExeCaCreatinine", new TableInfo.Column("ExeCaCreatinine", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesURProtein", new TableInfo.Column("DesURProtein", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesBLO", new TableInfo.Column("DesBLO", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesALB", new TableInfo.Column("DesALB", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesACR", new TableInfo.Column("DesACR", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesPH", new TableInfo.Column("DesPH", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesSG", new TableInfo.Column("DesSG", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("Descreatinine", new TableInfo.Column("Descreatinine", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesCa", new TableInfo.Column("DesCa", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesURO", new TableInfo.Column("DesURO", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesNIT", new TableInfo.Column("DesNIT", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesLEU", new TableInfo.Column("DesLEU", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesVC", new TableInfo.Column("DesVC", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesBIL", new TableInfo.Column("DesBIL", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("DesCaCreatinine", new TableInfo.Column("DesCaCreatinine", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("doctortalk", new TableInfo.Column("doctortalk", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("expretadvice", new TableInfo.Column("expretadvice", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("data_id", new TableInfo.Column("data_id", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("reminderAdvice", new TableInfo.Column("reminderAdvice", "TEXT", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestHealthPoint", new TableInfo.Column("lowestHealthPoint", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("lowestHealthPointTime", new TableInfo.Column("lowestHealthPointTime", "INTEGER", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestHealthPoint", new TableInfo.Column("highestHealthPoint", "REAL", false, 0, null, 1));
        _columnsHealthHistoryTb.put("highestHealthPointTime", new TableInfo.Column("highestHealthPointTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthHistoryTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthHistoryTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthHistoryTb = new TableInfo("HealthHistoryTb", _columnsHealthHistoryTb, _foreignKeysHealthHistoryTb, _indicesHealthHistoryTb);
        final TableInfo _existingHealthHistoryTb = TableInfo.read(_db, "HealthHistoryTb");
        if (! _infoHealthHistoryTb.equals(_existingHealthHistoryTb)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthHistoryTb(com.zennolor.healthyhousingsystem.datamanager.entity.HealthHistoryEntity).\n"
                  + " Expected:\n" + _infoHealthHistoryTb + "\n"
                  + " Found:\n" + _existingHealthHistoryTb);
        }
        // deviceId is the only key column. The five other columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsPSCDeviceInfoTb = new HashMap<String, TableInfo.Column>(6);
        _columnsPSCDeviceInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsPSCDeviceInfoTb.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0, null, 1));
        _columnsPSCDeviceInfoTb.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsPSCDeviceInfoTb.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsPSCDeviceInfoTb.put("devType", new TableInfo.Column("devType", "INTEGER", false, 0, null, 1));
        _columnsPSCDeviceInfoTb.put("devSubType", new TableInfo.Column("devSubType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPSCDeviceInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPSCDeviceInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPSCDeviceInfoTb = new TableInfo("PSCDeviceInfoTb", _columnsPSCDeviceInfoTb, _foreignKeysPSCDeviceInfoTb, _indicesPSCDeviceInfoTb);
        final TableInfo _existingPSCDeviceInfoTb = TableInfo.read(_db, "PSCDeviceInfoTb");
        if (! _infoPSCDeviceInfoTb.equals(_existingPSCDeviceInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "PSCDeviceInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.PSCDeviceEntity).\n"
                  + " Expected:\n" + _infoPSCDeviceInfoTb + "\n"
                  + " Found:\n" + _existingPSCDeviceInfoTb);
        }
        // manageDate is NOT NULL but at position 0 here, because this table's key is deviceId
        // alone.
        final HashMap<String, TableInfo.Column> _columnsSleepDataTb = new HashMap<String, TableInfo.Column>(124);
        _columnsSleepDataTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsSleepDataTb.put("manageDate", new TableInfo.Column("manageDate", "INTEGER", true, 0, null, 1));
        _columnsSleepDataTb.put("reportTime", new TableInfo.Column("reportTime", "INTEGER", true, 0, null, 1));
        _columnsSleepDataTb.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, 1));
        _columnsSleepDataTb.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepQuality1", new TableInfo.Column("sleepQuality1", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("deepSleepDuration1", new TableInfo.Column("deepSleepDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("lightSleepDuration1", new TableInfo.Column("lightSleepDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("wakeDuration1", new TableInfo.Column("wakeDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepDuration1", new TableInfo.Column("sleepDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("goToBedTime1", new TableInfo.Column("goToBedTime1", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("getUpTime1", new TableInfo.Column("getUpTime1", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("breathRate1", new TableInfo.Column("breathRate1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("heartRate1", new TableInfo.Column("heartRate1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("turnOverTimes1", new TableInfo.Column("turnOverTimes1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("beatPercent1", new TableInfo.Column("beatPercent1", "REAL", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfSleeping", new TableInfo.Column("timeOfSleeping", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfSleepingName", new TableInfo.Column("timeOfSleepingName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfSleepingRangeFlag", new TableInfo.Column("timeOfSleepingRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfSleepingReferRange", new TableInfo.Column("timeOfSleepingReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfSleepingSuggest", new TableInfo.Column("timeOfSleepingSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("bedTime", new TableInfo.Column("bedTime", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("bedTimeName", new TableInfo.Column("bedTimeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("bedTimeRangeFlag", new TableInfo.Column("bedTimeRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("bedTimeReferRange", new TableInfo.Column("bedTimeReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("bedTimeSuggest", new TableInfo.Column("bedTimeSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("percentageOfDeepSleep", new TableInfo.Column("percentageOfDeepSleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("percentageOfDeepSleepName", new TableInfo.Column("percentageOfDeepSleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("percentageOfDeepSleepRangeFlag", new TableInfo.Column("percentageOfDeepSleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("percentageOfDeepSleepReferRange", new TableInfo.Column("percentageOfDeepSleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("percentageOfDeepSleepSuggest", new TableInfo.Column("percentageOfDeepSleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("rateOfFallingAsleep", new TableInfo.Column("rateOfFallingAsleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("rateOfFallingAsleepName", new TableInfo.Column("rateOfFallingAsleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("rateOfFallingAsleepRangeFlag", new TableInfo.Column("rateOfFallingAsleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("rateOfFallingAsleepReferRange", new TableInfo.Column("rateOfFallingAsleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("rateOfFallingAsleepSuggest", new TableInfo.Column("rateOfFallingAsleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepingBiorhythm", new TableInfo.Column("sleepingBiorhythm", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepingBiorhythmName", new TableInfo.Column("sleepingBiorhythmName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepingBiorhythmRangeFlag", new TableInfo.Column("sleepingBiorhythmRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepingBiorhythmReferRange", new TableInfo.Column("sleepingBiorhythmReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepingBiorhythmSuggest", new TableInfo.Column("sleepingBiorhythmSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("biorhythmDuringSleep", new TableInfo.Column("biorhythmDuringSleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("biorhythmDuringSleepName", new TableInfo.Column("biorhythmDuringSleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("biorhythmDuringSleepRangeFlag", new TableInfo.Column("biorhythmDuringSleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("biorhythmDuringSleepReferRange", new TableInfo.Column("biorhythmDuringSleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("biorhythmDuringSleepSuggest", new TableInfo.Column("biorhythmDuringSleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfSnoring", new TableInfo.Column("numberOfSnoring", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfSnoringName", new TableInfo.Column("numberOfSnoringName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfSnoringRangeFlag", new TableInfo.Column("numberOfSnoringRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfSnoringReferRange", new TableInfo.Column("numberOfSnoringReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfSnoringSuggest", new TableInfo.Column("numberOfSnoringSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfCoughs", new TableInfo.Column("numberOfCoughs", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfCoughsName", new TableInfo.Column("numberOfCoughsName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfCoughsRangeFlag", new TableInfo.Column("numberOfCoughsRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfCoughsReferRange", new TableInfo.Column("numberOfCoughsReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfCoughsSuggest", new TableInfo.Column("numberOfCoughsSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfBruxism", new TableInfo.Column("numberOfBruxism", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfBruxismName", new TableInfo.Column("numberOfBruxismName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfBruxismRangeFlag", new TableInfo.Column("numberOfBruxismRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfBruxismReferRange", new TableInfo.Column("numberOfBruxismReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfBruxismSuggest", new TableInfo.Column("numberOfBruxismSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfApneas", new TableInfo.Column("numberOfApneas", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfApneasName", new TableInfo.Column("numberOfApneasName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfApneasRangeFlag", new TableInfo.Column("numberOfApneasRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfApneasReferRange", new TableInfo.Column("numberOfApneasReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfApneasSuggest", new TableInfo.Column("numberOfApneasSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("insomniaTime", new TableInfo.Column("insomniaTime", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("insomniaTimeName", new TableInfo.Column("insomniaTimeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("insomniaTimeRangeFlag", new TableInfo.Column("insomniaTimeRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("insomniaTimeReferRange", new TableInfo.Column("insomniaTimeReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("insomniaTimeSuggest", new TableInfo.Column("insomniaTimeSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfTimesAwakenedSlightly", new TableInfo.Column("numberOfTimesAwakenedSlightly", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfTimesAwakenedSlightlyName", new TableInfo.Column("numberOfTimesAwakenedSlightlyName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfTimesAwakenedSlightlyRangeFlag", new TableInfo.Column("numberOfTimesAwakenedSlightlyRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfTimesAwakenedSlightlyReferRange", new TableInfo.Column("numberOfTimesAwakenedSlightlyReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfTimesAwakenedSlightlySuggest", new TableInfo.Column("numberOfTimesAwakenedSlightlySuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfAwakenings", new TableInfo.Column("numberOfAwakenings", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfAwakeningsName", new TableInfo.Column("numberOfAwakeningsName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfAwakeningsRangeFlag", new TableInfo.Column("numberOfAwakeningsRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfAwakeningsReferRange", new TableInfo.Column("numberOfAwakeningsReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfAwakeningsSuggest", new TableInfo.Column("numberOfAwakeningsSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("durationOfNightAwakening", new TableInfo.Column("durationOfNightAwakening", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("durationOfNightAwakeningName", new TableInfo.Column("durationOfNightAwakeningName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("durationOfNightAwakeningRangeFlag", new TableInfo.Column("durationOfNightAwakeningRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("durationOfNightAwakeningReferRange", new TableInfo.Column("durationOfNightAwakeningReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("durationOfNightAwakeningSuggest", new TableInfo.Column("durationOfNightAwakeningSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepQuality", new TableInfo.Column("sleepQuality", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepQualityName", new TableInfo.Column("sleepQualityName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepQualityRangeFlag", new TableInfo.Column("sleepQualityRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepQualityReferRange", new TableInfo.Column("sleepQualityReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepQualitySuggest", new TableInfo.Column("sleepQualitySuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfHoursAwake", new TableInfo.Column("numberOfHoursAwake", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfHoursAwakeName", new TableInfo.Column("numberOfHoursAwakeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfHoursAwakeRangeFlag", new TableInfo.Column("numberOfHoursAwakeRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfHoursAwakeReferRange", new TableInfo.Column("numberOfHoursAwakeReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("numberOfHoursAwakeSuggest", new TableInfo.Column("numberOfHoursAwakeSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("getOutOfBed", new TableInfo.Column("getOutOfBed", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("getOutOfBedName", new TableInfo.Column("getOutOfBedName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("getOutOfBedRangeFlag", new TableInfo.Column("getOutOfBedRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("getOutOfBedReferRange", new TableInfo.Column("getOutOfBedReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("getOutOfBedSuggest", new TableInfo.Column("getOutOfBedSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("heartRateName", new TableInfo.Column("heartRateName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("heartRateRangeFlag", new TableInfo.Column("heartRateRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("heartRateReferRange", new TableInfo.Column("heartRateReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("heartRateSuggest", new TableInfo.Column("heartRateSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("respiratoryRate", new TableInfo.Column("respiratoryRate", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("respiratoryRateName", new TableInfo.Column("respiratoryRateName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("respiratoryRateRangeFlag", new TableInfo.Column("respiratoryRateRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("respiratoryRateReferRange", new TableInfo.Column("respiratoryRateReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("respiratoryRateSuggest", new TableInfo.Column("respiratoryRateSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("fall", new TableInfo.Column("fall", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("fallName", new TableInfo.Column("fallName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("fallRangeFlag", new TableInfo.Column("fallRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("fallReferRange", new TableInfo.Column("fallReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("fallSuggest", new TableInfo.Column("fallSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfFallingAsleep", new TableInfo.Column("timeOfFallingAsleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfFallingAsleepName", new TableInfo.Column("timeOfFallingAsleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfFallingAsleepRangeFlag", new TableInfo.Column("timeOfFallingAsleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfFallingAsleepReferRange", new TableInfo.Column("timeOfFallingAsleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("timeOfFallingAsleepSuggest", new TableInfo.Column("timeOfFallingAsleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepTypeName", new TableInfo.Column("sleepTypeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataTb.put("sleepTypeTips", new TableInfo.Column("sleepTypeTips", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDataTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDataTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDataTb = new TableInfo("SleepDataTb", _columnsSleepDataTb, _foreignKeysSleepDataTb, _indicesSleepDataTb);
        final TableInfo _existingSleepDataTb = TableInfo.read(_db, "SleepDataTb");
        if (! _infoSleepDataTb.equals(_existingSleepDataTb)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepDataTb(com.zennolor.healthyhousingsystem.datamanager.entity.SleepDataEntity).\n"
                  + " Expected:\n" + _infoSleepDataTb + "\n"
                  + " Found:\n" + _existingSleepDataTb);
        }
        // 124 entries that mirror the SleepDataTb map column for column.
        final HashMap<String, TableInfo.Column> _columnsSleepDataListTb = new HashMap<String, TableInfo.Column>(124);
        _columnsSleepDataListTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        // This is the one entry that differs from SleepDataTb: manageDate has key position 2 here
        // instead of 0.
        _columnsSleepDataListTb.put("manageDate", new TableInfo.Column("manageDate", "INTEGER", true, 2, null, 1));
        _columnsSleepDataListTb.put("reportTime", new TableInfo.Column("reportTime", "INTEGER", true, 0, null, 1));
        _columnsSleepDataListTb.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, 1));
        _columnsSleepDataListTb.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepQuality1", new TableInfo.Column("sleepQuality1", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("deepSleepDuration1", new TableInfo.Column("deepSleepDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("lightSleepDuration1", new TableInfo.Column("lightSleepDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("wakeDuration1", new TableInfo.Column("wakeDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepDuration1", new TableInfo.Column("sleepDuration1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("goToBedTime1", new TableInfo.Column("goToBedTime1", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("getUpTime1", new TableInfo.Column("getUpTime1", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("breathRate1", new TableInfo.Column("breathRate1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("heartRate1", new TableInfo.Column("heartRate1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("turnOverTimes1", new TableInfo.Column("turnOverTimes1", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("beatPercent1", new TableInfo.Column("beatPercent1", "REAL", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfSleeping", new TableInfo.Column("timeOfSleeping", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfSleepingName", new TableInfo.Column("timeOfSleepingName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfSleepingRangeFlag", new TableInfo.Column("timeOfSleepingRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfSleepingReferRange", new TableInfo.Column("timeOfSleepingReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfSleepingSuggest", new TableInfo.Column("timeOfSleepingSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("bedTime", new TableInfo.Column("bedTime", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("bedTimeName", new TableInfo.Column("bedTimeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("bedTimeRangeFlag", new TableInfo.Column("bedTimeRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("bedTimeReferRange", new TableInfo.Column("bedTimeReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("bedTimeSuggest", new TableInfo.Column("bedTimeSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("percentageOfDeepSleep", new TableInfo.Column("percentageOfDeepSleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("percentageOfDeepSleepName", new TableInfo.Column("percentageOfDeepSleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("percentageOfDeepSleepRangeFlag", new TableInfo.Column("percentageOfDeepSleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("percentageOfDeepSleepReferRange", new TableInfo.Column("percentageOfDeepSleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("percentageOfDeepSleepSuggest", new TableInfo.Column("percentageOfDeepSleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("rateOfFallingAsleep", new TableInfo.Column("rateOfFallingAsleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("rateOfFallingAsleepName", new TableInfo.Column("rateOfFallingAsleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("rateOfFallingAsleepRangeFlag", new TableInfo.Column("rateOfFallingAsleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("rateOfFallingAsleepReferRange", new TableInfo.Column("rateOfFallingAsleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("rateOfFallingAsleepSuggest", new TableInfo.Column("rateOfFallingAsleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepingBiorhythm", new TableInfo.Column("sleepingBiorhythm", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepingBiorhythmName", new TableInfo.Column("sleepingBiorhythmName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepingBiorhythmRangeFlag", new TableInfo.Column("sleepingBiorhythmRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepingBiorhythmReferRange", new TableInfo.Column("sleepingBiorhythmReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepingBiorhythmSuggest", new TableInfo.Column("sleepingBiorhythmSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("biorhythmDuringSleep", new TableInfo.Column("biorhythmDuringSleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("biorhythmDuringSleepName", new TableInfo.Column("biorhythmDuringSleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("biorhythmDuringSleepRangeFlag", new TableInfo.Column("biorhythmDuringSleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("biorhythmDuringSleepReferRange", new TableInfo.Column("biorhythmDuringSleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("biorhythmDuringSleepSuggest", new TableInfo.Column("biorhythmDuringSleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfSnoring", new TableInfo.Column("numberOfSnoring", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfSnoringName", new TableInfo.Column("numberOfSnoringName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfSnoringRangeFlag", new TableInfo.Column("numberOfSnoringRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfSnoringReferRange", new TableInfo.Column("numberOfSnoringReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfSnoringSuggest", new TableInfo.Column("numberOfSnoringSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfCoughs", new TableInfo.Column("numberOfCoughs", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfCoughsName", new TableInfo.Column("numberOfCoughsName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfCoughsRangeFlag", new TableInfo.Column("numberOfCoughsRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfCoughsReferRange", new TableInfo.Column("numberOfCoughsReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfCoughsSuggest", new TableInfo.Column("numberOfCoughsSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfBruxism", new TableInfo.Column("numberOfBruxism", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfBruxismName", new TableInfo.Column("numberOfBruxismName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfBruxismRangeFlag", new TableInfo.Column("numberOfBruxismRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfBruxismReferRange", new TableInfo.Column("numberOfBruxismReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfBruxismSuggest", new TableInfo.Column("numberOfBruxismSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfApneas", new TableInfo.Column("numberOfApneas", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfApneasName", new TableInfo.Column("numberOfApneasName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfApneasRangeFlag", new TableInfo.Column("numberOfApneasRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfApneasReferRange", new TableInfo.Column("numberOfApneasReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfApneasSuggest", new TableInfo.Column("numberOfApneasSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("insomniaTime", new TableInfo.Column("insomniaTime", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("insomniaTimeName", new TableInfo.Column("insomniaTimeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("insomniaTimeRangeFlag", new TableInfo.Column("insomniaTimeRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("insomniaTimeReferRange", new TableInfo.Column("insomniaTimeReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("insomniaTimeSuggest", new TableInfo.Column("insomniaTimeSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfTimesAwakenedSlightly", new TableInfo.Column("numberOfTimesAwakenedSlightly", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfTimesAwakenedSlightlyName", new TableInfo.Column("numberOfTimesAwakenedSlightlyName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfTimesAwakenedSlightlyRangeFlag", new TableInfo.Column("numberOfTimesAwakenedSlightlyRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfTimesAwakenedSlightlyReferRange", new TableInfo.Column("numberOfTimesAwakenedSlightlyReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfTimesAwakenedSlightlySuggest", new TableInfo.Column("numberOfTimesAwakenedSlightlySuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfAwakenings", new TableInfo.Column("numberOfAwakenings", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfAwakeningsName", new TableInfo.Column("numberOfAwakeningsName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfAwakeningsRangeFlag", new TableInfo.Column("numberOfAwakeningsRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfAwakeningsReferRange", new TableInfo.Column("numberOfAwakeningsReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfAwakeningsSuggest", new TableInfo.Column("numberOfAwakeningsSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("durationOfNightAwakening", new TableInfo.Column("durationOfNightAwakening", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("durationOfNightAwakeningName", new TableInfo.Column("durationOfNightAwakeningName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("durationOfNightAwakeningRangeFlag", new TableInfo.Column("durationOfNightAwakeningRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("durationOfNightAwakeningReferRange", new TableInfo.Column("durationOfNightAwakeningReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("durationOfNightAwakeningSuggest", new TableInfo.Column("durationOfNightAwakeningSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepQuality", new TableInfo.Column("sleepQuality", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepQualityName", new TableInfo.Column("sleepQualityName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepQualityRangeFlag", new TableInfo.Column("sleepQualityRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepQualityReferRange", new TableInfo.Column("sleepQualityReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepQualitySuggest", new TableInfo.Column("sleepQualitySuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfHoursAwake", new TableInfo.Column("numberOfHoursAwake", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfHoursAwakeName", new TableInfo.Column("numberOfHoursAwakeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfHoursAwakeRangeFlag", new TableInfo.Column("numberOfHoursAwakeRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfHoursAwakeReferRange", new TableInfo.Column("numberOfHoursAwakeReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("numberOfHoursAwakeSuggest", new TableInfo.Column("numberOfHoursAwakeSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("getOutOfBed", new TableInfo.Column("getOutOfBed", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("getOutOfBedName", new TableInfo.Column("getOutOfBedName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("getOutOfBedRangeFlag", new TableInfo.Column("getOutOfBedRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("getOutOfBedReferRange", new TableInfo.Column("getOutOfBedReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("getOutOfBedSuggest", new TableInfo.Column("getOutOfBedSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("heartRateName", new TableInfo.Column("heartRateName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("heartRateRangeFlag", new TableInfo.Column("heartRateRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("heartRateReferRange", new TableInfo.Column("heartRateReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("heartRateSuggest", new TableInfo.Column("heartRateSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("respiratoryRate", new TableInfo.Column("respiratoryRate", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("respiratoryRateName", new TableInfo.Column("respiratoryRateName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("respiratoryRateRangeFlag", new TableInfo.Column("respiratoryRateRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("respiratoryRateReferRange", new TableInfo.Column("respiratoryRateReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("respiratoryRateSuggest", new TableInfo.Column("respiratoryRateSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("fall", new TableInfo.Column("fall", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("fallName", new TableInfo.Column("fallName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("fallRangeFlag", new TableInfo.Column("fallRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("fallReferRange", new TableInfo.Column("fallReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("fallSuggest", new TableInfo.Column("fallSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfFallingAsleep", new TableInfo.Column("timeOfFallingAsleep", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfFallingAsleepName", new TableInfo.Column("timeOfFallingAsleepName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfFallingAsleepRangeFlag", new TableInfo.Column("timeOfFallingAsleepRangeFlag", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfFallingAsleepReferRange", new TableInfo.Column("timeOfFallingAsleepReferRange", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("timeOfFallingAsleepSuggest", new TableInfo.Column("timeOfFallingAsleepSuggest", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepTypeName", new TableInfo.Column("sleepTypeName", "TEXT", false, 0, null, 1));
        _columnsSleepDataListTb.put("sleepTypeTips", new TableInfo.Column("sleepTypeTips", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDataListTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDataListTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDataListTb = new TableInfo("SleepDataListTb", _columnsSleepDataListTb, _foreignKeysSleepDataListTb, _indicesSleepDataListTb);
        final TableInfo _existingSleepDataListTb = TableInfo.read(_db, "SleepDataListTb");
        if (! _infoSleepDataListTb.equals(_existingSleepDataListTb)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepDataListTb(com.zennolor.healthyhousingsystem.datamanager.entity.SleepDataListEntity).\n"
                  + " Expected:\n" + _infoSleepDataListTb + "\n"
                  + " Found:\n" + _existingSleepDataListTb);
        }
        // version is the NOT NULL key at position 1, and the other four columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsIgnoreVersionInfoTb = new HashMap<String, TableInfo.Column>(5);
        _columnsIgnoreVersionInfoTb.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, 1));
        _columnsIgnoreVersionInfoTb.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, 1));
        _columnsIgnoreVersionInfoTb.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsIgnoreVersionInfoTb.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsIgnoreVersionInfoTb.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoreVersionInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoreVersionInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoreVersionInfoTb = new TableInfo("IgnoreVersionInfoTb", _columnsIgnoreVersionInfoTb, _foreignKeysIgnoreVersionInfoTb, _indicesIgnoreVersionInfoTb);
        final TableInfo _existingIgnoreVersionInfoTb = TableInfo.read(_db, "IgnoreVersionInfoTb");
        if (! _infoIgnoreVersionInfoTb.equals(_existingIgnoreVersionInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "IgnoreVersionInfoTb(com.zennolor.healthyhousingsystem.datamanager.entity.IgnoreVersionInfoEntity).\n"
                  + " Expected:\n" + _infoIgnoreVersionInfoTb + "\n"
                  + " Found:\n" + _existingIgnoreVersionInfoTb);
        }
        // id is the NOT NULL key and uuid is nullable.
        final HashMap<String, TableInfo.Column> _columnsAppInformationTb = new HashMap<String, TableInfo.Column>(2);
        _columnsAppInformationTb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppInformationTb.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInformationTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInformationTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInformationTb = new TableInfo("AppInformationTb", _columnsAppInformationTb, _foreignKeysAppInformationTb, _indicesAppInformationTb);
        final TableInfo _existingAppInformationTb = TableInfo.read(_db, "AppInformationTb");
        if (! _infoAppInformationTb.equals(_existingAppInformationTb)) {
          return new RoomOpenHelper.ValidationResult(false, "AppInformationTb(com.zennolor.healthyhousingsystem.datamanager.entity.AppInformationEntity).\n"
                  + " Expected:\n" + _infoAppInformationTb + "\n"
                  + " Found:\n" + _existingAppInformationTb);
        }
        // deviceId is the fourth entry but the only key column. measureTime and checkTime must be
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHealthDataBodyMeterTb = new HashMap<String, TableInfo.Column>(10);
        _columnsHealthDataBodyMeterTb.put("usrWeight", new TableInfo.Column("usrWeight", "TEXT", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("usrBMI", new TableInfo.Column("usrBMI", "TEXT", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("usrBFR", new TableInfo.Column("usrBFR", "TEXT", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsHealthDataBodyMeterTb.put("virtualUsrNo", new TableInfo.Column("virtualUsrNo", "INTEGER", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("virtualUsrName", new TableInfo.Column("virtualUsrName", "TEXT", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("subSysRegisterStatus", new TableInfo.Column("subSysRegisterStatus", "INTEGER", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, 1));
        _columnsHealthDataBodyMeterTb.put("checkTime", new TableInfo.Column("checkTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthDataBodyMeterTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthDataBodyMeterTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthDataBodyMeterTb = new TableInfo("HealthDataBodyMeterTb", _columnsHealthDataBodyMeterTb, _foreignKeysHealthDataBodyMeterTb, _indicesHealthDataBodyMeterTb);
        final TableInfo _existingHealthDataBodyMeterTb = TableInfo.read(_db, "HealthDataBodyMeterTb");
        if (! _infoHealthDataBodyMeterTb.equals(_existingHealthDataBodyMeterTb)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthDataBodyMeterTb(com.zennolor.healthyhousingsystem.datamanager.entity.HealthDataBodyMeterEntity).\n"
                  + " Expected:\n" + _infoHealthDataBodyMeterTb + "\n"
                  + " Found:\n" + _existingHealthDataBodyMeterTb);
        }
        // deviceId is the key. reportTime, measureTime and checkTime are the NOT NULL non-key
        // columns.
        final HashMap<String, TableInfo.Column> _columnsHealthDataSleepSensorTb = new HashMap<String, TableInfo.Column>(11);
        _columnsHealthDataSleepSensorTb.put("breathRate", new TableInfo.Column("breathRate", "INTEGER", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("sleepQuality", new TableInfo.Column("sleepQuality", "TEXT", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("sleepDuration", new TableInfo.Column("sleepDuration", "INTEGER", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("reportTime", new TableInfo.Column("reportTime", "INTEGER", true, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsHealthDataSleepSensorTb.put("virtualUsrNo", new TableInfo.Column("virtualUsrNo", "INTEGER", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("virtualUsrName", new TableInfo.Column("virtualUsrName", "TEXT", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("subSysRegisterStatus", new TableInfo.Column("subSysRegisterStatus", "INTEGER", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, 1));
        _columnsHealthDataSleepSensorTb.put("checkTime", new TableInfo.Column("checkTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthDataSleepSensorTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthDataSleepSensorTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthDataSleepSensorTb = new TableInfo("HealthDataSleepSensorTb", _columnsHealthDataSleepSensorTb, _foreignKeysHealthDataSleepSensorTb, _indicesHealthDataSleepSensorTb);
        final TableInfo _existingHealthDataSleepSensorTb = TableInfo.read(_db, "HealthDataSleepSensorTb");
        if (! _infoHealthDataSleepSensorTb.equals(_existingHealthDataSleepSensorTb)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthDataSleepSensorTb(com.zennolor.healthyhousingsystem.datamanager.entity.HealthDataSleepSensorEntity).\n"
                  + " Expected:\n" + _infoHealthDataSleepSensorTb + "\n"
                  + " Found:\n" + _existingHealthDataSleepSensorTb);
        }
        // 28 entries with deviceId as the only key column. Only measureTime and checkTime are NOT
        // NULL outside the key.
        final HashMap<String, TableInfo.Column> _columnsHealthDataTortevoTb = new HashMap<String, TableInfo.Column>(28);
        _columnsHealthDataTortevoTb.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("oxygenSpo", new TableInfo.Column("oxygenSpo", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("BFR", new TableInfo.Column("BFR", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("VC", new TableInfo.Column("VC", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("Ca", new TableInfo.Column("Ca", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("BIL", new TableInfo.Column("BIL", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("NIT", new TableInfo.Column("NIT", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("URO", new TableInfo.Column("URO", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("GUL", new TableInfo.Column("GUL", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("KET", new TableInfo.Column("KET", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("LEU", new TableInfo.Column("LEU", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("SG", new TableInfo.Column("SG", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("PH", new TableInfo.Column("PH", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("BLO", new TableInfo.Column("BLO", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("URProtein", new TableInfo.Column("URProtein", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("creatinine", new TableInfo.Column("creatinine", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("ALB", new TableInfo.Column("ALB", "REAL", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("measureTimeFat", new TableInfo.Column("measureTimeFat", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("measureTimeEcg", new TableInfo.Column("measureTimeEcg", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("measureTimeBlood", new TableInfo.Column("measureTimeBlood", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("measureTimeUran", new TableInfo.Column("measureTimeUran", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsHealthDataTortevoTb.put("virtualUsrNo", new TableInfo.Column("virtualUsrNo", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("virtualUsrName", new TableInfo.Column("virtualUsrName", "TEXT", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("subSysRegisterStatus", new TableInfo.Column("subSysRegisterStatus", "INTEGER", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0, null, 1));
        _columnsHealthDataTortevoTb.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, 1));
        _columnsHealthDataTortevoTb.put("checkTime", new TableInfo.Column("checkTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthDataTortevoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthDataTortevoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthDataTortevoTb = new TableInfo("HealthDataTortevoTb", _columnsHealthDataTortevoTb, _foreignKeysHealthDataTortevoTb, _indicesHealthDataTortevoTb);
        final TableInfo _existingHealthDataTortevoTb = TableInfo.read(_db, "HealthDataTortevoTb");
        if (! _infoHealthDataTortevoTb.equals(_existingHealthDataTortevoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthDataTortevoTb(com.zennolor.healthyhousingsystem.datamanager.entity.HealthDataTortevoEntity).\n"
                  + " Expected:\n" + _infoHealthDataTortevoTb + "\n"
                  + " Found:\n" + _existingHealthDataTortevoTb);
        }
        // noticeId is the key. The six other columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsNotifyInfoEntityTb = new HashMap<String, TableInfo.Column>(7);
        _columnsNotifyInfoEntityTb.put("noticeId", new TableInfo.Column("noticeId", "INTEGER", true, 1, null, 1));
        _columnsNotifyInfoEntityTb.put("noticeTime", new TableInfo.Column("noticeTime", "INTEGER", false, 0, null, 1));
        _columnsNotifyInfoEntityTb.put("noticeAlreadyReadStatus", new TableInfo.Column("noticeAlreadyReadStatus", "INTEGER", false, 0, null, 1));
        _columnsNotifyInfoEntityTb.put("noticeType", new TableInfo.Column("noticeType", "INTEGER", false, 0, null, 1));
        _columnsNotifyInfoEntityTb.put("noticeMessage", new TableInfo.Column("noticeMessage", "TEXT", false, 0, null, 1));
        _columnsNotifyInfoEntityTb.put("pleasantSleepId", new TableInfo.Column("pleasantSleepId", "INTEGER", false, 0, null, 1));
        _columnsNotifyInfoEntityTb.put("pleasantSleepName", new TableInfo.Column("pleasantSleepName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyInfoEntityTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyInfoEntityTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyInfoEntityTb = new TableInfo("NotifyInfoEntityTb", _columnsNotifyInfoEntityTb, _foreignKeysNotifyInfoEntityTb, _indicesNotifyInfoEntityTb);
        final TableInfo _existingNotifyInfoEntityTb = TableInfo.read(_db, "NotifyInfoEntityTb");
        if (! _infoNotifyInfoEntityTb.equals(_existingNotifyInfoEntityTb)) {
          return new RoomOpenHelper.ValidationResult(false, "NotifyInfoEntityTb(com.zennolor.healthyhousingsystem.datamanager.entity.NotifyInfoEntity).\n"
                  + " Expected:\n" + _infoNotifyInfoEntityTb + "\n"
                  + " Found:\n" + _existingNotifyInfoEntityTb);
        }
        // The last table checked. If this block passes, all 29 tables have matched.
        final HashMap<String, TableInfo.Column> _columnsDeleteAccountTb = new HashMap<String, TableInfo.Column>(5);
        _columnsDeleteAccountTb.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsDeleteAccountTb.put("phoneNum", new TableInfo.Column("phoneNum", "TEXT", false, 0, null, 1));
        _columnsDeleteAccountTb.put("deletingFlag", new TableInfo.Column("deletingFlag", "INTEGER", false, 0, null, 1));
        _columnsDeleteAccountTb.put("deleteRetryFlag", new TableInfo.Column("deleteRetryFlag", "INTEGER", false, 0, null, 1));
        _columnsDeleteAccountTb.put("deleteCount", new TableInfo.Column("deleteCount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeleteAccountTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeleteAccountTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeleteAccountTb = new TableInfo("DeleteAccountTb", _columnsDeleteAccountTb, _foreignKeysDeleteAccountTb, _indicesDeleteAccountTb);
        final TableInfo _existingDeleteAccountTb = TableInfo.read(_db, "DeleteAccountTb");
        if (! _infoDeleteAccountTb.equals(_existingDeleteAccountTb)) {
          return new RoomOpenHelper.ValidationResult(false, "DeleteAccountTb(com.zennolor.healthyhousingsystem.datamanager.entity.DeleteAccountEntity).\n"
                  + " Expected:\n" + _infoDeleteAccountTb + "\n"
                  + " Found:\n" + _existingDeleteAccountTb);
        }
        // Reached only when every comparison passed. Room then accepts the file's schema as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f411148b15fc7d79ff5909f156405cb9", "385bc6ab826c7c6dc6b3e8a39be390db");
    // The helper comes from the configured factory (the framework SQLite implementation by
    // default); a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory builds the helper but does not open the file yet. Creation, migration and onOpen
    // run when a readable or writable database is first requested from it.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Builds the tracker over the same 29 table names that createAllTables uses. Observers and
  // observable queries hear only about tables named here, so a table left out would never trigger
  // a refresh. There are no shadow tables and no views, so both maps are empty.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AirConditioningStatusInfoTb","RoomInfoEntity","DeviceInfoTb","HomeIdInfoTb","InnovationStatusInfoTb","IntegrationInfoTb","LightPleasantSleepInfoTb","LanvaTecInfoTb","LightSystemSettingInfoTb","OpenIdInfoTb","PleasantSleepInfoTb","SleepSensorTb","SwitchInfoTb","TortevoInfoTb","VersionInfoTb","TimeoutInfoTb","HealthInfoTb","HealthHistoryGraphInfoDb","HealthHistoryTb","PSCDeviceInfoTb","SleepDataTb","SleepDataListTb","IgnoreVersionInfoTb","AppInformationTb","HealthDataBodyMeterTb","HealthDataSleepSensorTb","HealthDataTortevoTb","NotifyInfoEntityTb","DeleteAccountTb");
  }

  // Empties every entity table but keeps the schema and room_master_table, so the identity check
  // still passes on the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database may itself open the file and run the create or migration steps
    // of the helper built in createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 29 deletes run in one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back, so the tables are never left half
      // cleared. No foreign keys are declared among these tables, so the delete order does not
      // affect the result.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AirConditioningStatusInfoTb`");
      _db.execSQL("DELETE FROM `RoomInfoEntity`");
      _db.execSQL("DELETE FROM `DeviceInfoTb`");
      _db.execSQL("DELETE FROM `HomeIdInfoTb`");
      _db.execSQL("DELETE FROM `InnovationStatusInfoTb`");
      _db.execSQL("DELETE FROM `IntegrationInfoTb`");
      _db.execSQL("DELETE FROM `LightPleasantSleepInfoTb`");
      _db.execSQL("DELETE FROM `LanvaTecInfoTb`");
      _db.execSQL("DELETE FROM `LightSystemSettingInfoTb`");
      _db.execSQL("DELETE FROM `OpenIdInfoTb`");
      _db.execSQL("DELETE FROM `PleasantSleepInfoTb`");
      _db.execSQL("DELETE FROM `SleepSensorTb`");
      _db.execSQL("DELETE FROM `SwitchInfoTb`");
      _db.execSQL("DELETE FROM `TortevoInfoTb`");
      _db.execSQL("DELETE FROM `VersionInfoTb`");
      _db.execSQL("DELETE FROM `TimeoutInfoTb`");
      _db.execSQL("DELETE FROM `HealthInfoTb`");
      _db.execSQL("DELETE FROM `HealthHistoryGraphInfoDb`");
      _db.execSQL("DELETE FROM `HealthHistoryTb`");
      _db.execSQL("DELETE FROM `PSCDeviceInfoTb`");
      _db.execSQL("DELETE FROM `SleepDataTb`");
      _db.execSQL("DELETE FROM `SleepDataListTb`");
      _db.execSQL("DELETE FROM `IgnoreVersionInfoTb`");
      _db.execSQL("DELETE FROM `AppInformationTb`");
      _db.execSQL("DELETE FROM `HealthDataBodyMeterTb`");
      _db.execSQL("DELETE FROM `HealthDataSleepSensorTb`");
      _db.execSQL("DELETE FROM `HealthDataTortevoTb`");
      _db.execSQL("DELETE FROM `NotifyInfoEntityTb`");
      _db.execSQL("DELETE FROM `DeleteAccountTb`");
      // Reached only when every delete succeeded. Without this call, endTransaction would roll all
      // of them back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the deletes. If the caller already holds an outer transaction, this
      // only ends the nested level and nothing is committed yet.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables runs inside runInTransaction. In that case the
      // file keeps its size until a later VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are returned instead of
        // staying allocated.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Supplies one automatic migration and ignores the spec map argument, since Migration66To68 is
  // built here without any AutoMigrationSpec. Room adds it to the migrations it can chain when
  // bringing an older file up to version 68.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration66To68());
  }

  // Returns an empty set because no automatic migration here needs a spec object, so the builder
  // does not have to provide one.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each of the 29 DAO types to the converter classes that must be supplied when the database
  // is built. Every list is empty, so the builder is not required to add any type converter
  // instance. A new mutable map is created on every call.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirConditioningDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AlarmDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeIdDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InnovationStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeviceInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LightPleasantSleepDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InnovationSettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OpenIdDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SwitchInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TortevoInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeviceInfoDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntityListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SleepDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EnergyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotifyRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDao3.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IgnoreVersionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppInformationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BodyMeterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SleepSensorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeviceDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SystemInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LightSettingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns the cached LightSystemSettingDao typed as ConfigDao. Once the field is set, a call
  // costs one volatile read; only calls made while it is still null take the lock.
  @Override
  public ConfigDao getUserDao() {
    if (lightSystemSettingDao != null) {
      return lightSystemSettingDao;
    } else {
      // Every accessor locks on this database object, so first calls to different accessors also
      // wait for one another briefly.
      synchronized(this) {
        // Re-checked under the lock. If two threads both saw null outside, the second to enter
        // finds the first one's instance here and returns it, so only one LightSystemSettingDao is
        // ever built.
        if(lightSystemSettingDao == null) {
          // Assigned before the lock is released. The volatile field then makes the finished
          // object visible to later readers that skip the lock.
          lightSystemSettingDao = new LightSystemSettingDao(this);
        }
        return lightSystemSettingDao;
      }
    }
  }

  // Same double-checked pattern as getUserDao. It creates a NotifyInfoDaoImpl once and returns it
  // through the SystemInfoDao type on every call.
  @Override
  public SystemInfoDao getAuthDao() {
    if (systemInfoDao != null) {
      return systemInfoDao;
    } else {
      synchronized(this) {
        if(systemInfoDao == null) {
          systemInfoDao = new NotifyInfoDaoImpl(this);
        }
        return systemInfoDao;
      }
    }
  }

  // On first use it builds a HealthInfoDaoImpl and caches it in sleepDao. Later calls return that
  // object as a SleepDao without locking.
  @Override
  public SleepDao getSettingDao() {
    if (sleepDao != null) {
      return sleepDao;
    } else {
      synchronized(this) {
        if(sleepDao == null) {
          sleepDao = new HealthInfoDaoImpl(this);
        }
        return sleepDao;
      }
    }
  }

  // Returns the IgnoreVersionInfoDaoImpl held in ignoreVersionDao, creating it under the shared
  // lock when the field is still null.
  @Override
  public IgnoreVersionDao getEventDao() {
    if (ignoreVersionDao != null) {
      return ignoreVersionDao;
    } else {
      synchronized(this) {
        if(ignoreVersionDao == null) {
          ignoreVersionDao = new IgnoreVersionInfoDaoImpl(this);
        }
        return ignoreVersionDao;
      }
    }
  }

  // Builds an AppInformationDaoImpl on the first call and keeps it in historyDao. Concurrent first
  // calls still end up with one instance, because of the inner null check.
  @Override
  public AppInformationDao getSyncDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new AppInformationDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  // Hands out the OpenIdDaoImpl cached in deviceInfoDao as an OpenIdDao, creating it once under
  // the lock.
  @Override
  public OpenIdDao getEnergyDao() {
    if (deviceInfoDao != null) {
      return deviceInfoDao;
    } else {
      synchronized(this) {
        if(deviceInfoDao == null) {
          deviceInfoDao = new OpenIdDaoImpl(this);
        }
        return deviceInfoDao;
      }
    }
  }

  // Creates a PleasantSleepDaoImpl once, caches it in homeDao and returns it typed as RecordDao2.
  @Override
  public RecordDao2 getHomeDao() {
    if (homeDao != null) {
      return homeDao;
    } else {
      synchronized(this) {
        if(homeDao == null) {
          homeDao = new PleasantSleepDaoImpl(this);
        }
        return homeDao;
      }
    }
  }

  // Returns an IntegrationInfoDaoImpl through the DeviceInfoDao type. It is cached in eventDao
  // after the first locked creation.
  @Override
  public DeviceInfoDao getGroupDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new IntegrationInfoDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  // Lazily builds the BodyMeterDaoImpl stored in bodyMeterDao. After the first call the lock is
  // never taken again here.
  @Override
  public BodyMeterDao getDeviceDao() {
    if (bodyMeterDao != null) {
      return bodyMeterDao;
    } else {
      synchronized(this) {
        if(bodyMeterDao == null) {
          bodyMeterDao = new BodyMeterDaoImpl(this);
        }
        return bodyMeterDao;
      }
    }
  }

  // Returns the SleepSensorDaoImpl cached in sleepSensorDao, constructing it once with this
  // database.
  @Override
  public SleepSensorDao getEntityDao() {
    if (sleepSensorDao != null) {
      return sleepSensorDao;
    } else {
      synchronized(this) {
        if(sleepSensorDao == null) {
          sleepSensorDao = new SleepSensorDaoImpl(this);
        }
        return sleepSensorDao;
      }
    }
  }

  // Creates a HealthDataDaoImpl on first use and returns it as a DeviceDataDao. It is cached in
  // deviceDataDao.
  @Override
  public DeviceDataDao getSceneDao() {
    if (deviceDataDao != null) {
      return deviceDataDao;
    } else {
      synchronized(this) {
        if(deviceDataDao == null) {
          deviceDataDao = new HealthDataDaoImpl(this);
        }
        return deviceDataDao;
      }
    }
  }

  // Returns the EnergyDaoImpl held in energyDao, built under the shared lock the first time the
  // field is null.
  @Override
  public EnergyDao getRecordDao() {
    if (energyDao != null) {
      return energyDao;
    } else {
      synchronized(this) {
        if(energyDao == null) {
          energyDao = new EnergyDaoImpl(this);
        }
        return energyDao;
      }
    }
  }

  // Builds a HealthHistoryGraphDaoImpl once, stores it in statDao and returns it typed as StatDao.
  @Override
  public StatDao getAlarmDao() {
    if (statDao != null) {
      return statDao;
    } else {
      synchronized(this) {
        if(statDao == null) {
          statDao = new HealthHistoryGraphDaoImpl(this);
        }
        return statDao;
      }
    }
  }

  // Returns the InnovationStatusDao_Impl cached in statusDao. For example, two threads calling
  // this at the same moment before it exists both receive the object the first thread built.
  @Override
  public InnovationStatusDao getZoneDao() {
    if (statusDao != null) {
      return statusDao;
    } else {
      synchronized(this) {
        if(statusDao == null) {
          statusDao = new InnovationStatusDao_Impl(this);
        }
        return statusDao;
      }
    }
  }

  // Lazily creates the HomeIdDaoImpl kept in homeIdDao and returns it without locking once set.
  @Override
  public HomeIdDao getSensorDao() {
    if (homeIdDao != null) {
      return homeIdDao;
    } else {
      synchronized(this) {
        if(homeIdDao == null) {
          homeIdDao = new HomeIdDaoImpl(this);
        }
        return homeIdDao;
      }
    }
  }

  // Builds a RoomInfoDaoImpl on first use, caches it in configDao and returns it through the
  // AlarmDao type.
  @Override
  public AlarmDao getHistoryDao() {
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new RoomInfoDaoImpl(this);
        }
        return configDao;
      }
    }
  }

  // Returns a VersionInfoDao typed as DeviceInfoDao2, created once and cached in sensorDao.
  @Override
  public DeviceInfoDao2 getGroupInfoDao() {
    if (sensorDao != null) {
      return sensorDao;
    } else {
      synchronized(this) {
        if(sensorDao == null) {
          sensorDao = new VersionInfoDao(this);
        }
        return sensorDao;
      }
    }
  }

  // Creates a DeleteAccountDao on the first call and returns it as a LightSettingDao. It is cached
  // in deviceDao.
  @Override
  public LightSettingDao getRecordQueryDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new DeleteAccountDao(this);
        }
        return deviceDao;
      }
    }
  }

  // Returns the AirConditioningDaoImpl stored in reportDao, constructing it under the shared lock
  // if it is missing.
  @Override
  public AirConditioningDao getQueryDao() {
    if (reportDao != null) {
      return reportDao;
    } else {
      synchronized(this) {
        if(reportDao == null) {
          reportDao = new AirConditioningDaoImpl(this);
        }
        return reportDao;
      }
    }
  }

  // Builds a DeviceInfoDao3 once, keeps it in userDao and hands it out through the RecordDao type.
  @Override
  public RecordDao getCodeQueryDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new DeviceInfoDao3(this);
        }
        return userDao;
      }
    }
  }

  // Returns a TimeoutInfoDaoImpl typed as EntityListDao. It is cached in alertDao after the first
  // locked creation.
  @Override
  public EntityListDao getAccountDao() {
    if (alertDao != null) {
      return alertDao;
    } else {
      synchronized(this) {
        if(alertDao == null) {
          alertDao = new TimeoutInfoDaoImpl(this);
        }
        return alertDao;
      }
    }
  }

  // Lazily creates the SettingDaoImpl kept in settingsDao. Later calls return it with a single
  // volatile read.
  @Override
  public SettingDao getSceneCacheDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  // Builds a RecordDao3Impl once and caches it in logDao for all later calls.
  @Override
  public RecordDao3 getDeviceCacheDao() {
    if (logDao != null) {
      return logDao;
    } else {
      synchronized(this) {
        if(logDao == null) {
          logDao = new RecordDao3Impl(this);
        }
        return logDao;
      }
    }
  }

  // Returns a DeviceInfoDaoImpl through the NotifyRecordDao type. It is created on first use and
  // stored in notifyRecordDao.
  @Override
  public NotifyRecordDao getCacheDao() {
    if (notifyRecordDao != null) {
      return notifyRecordDao;
    } else {
      synchronized(this) {
        if(notifyRecordDao == null) {
          notifyRecordDao = new DeviceInfoDaoImpl(this);
        }
        return notifyRecordDao;
      }
    }
  }

  // Returns the LightPleasantSleepDaoImpl cached in lightPleasantSleepDao, building it once under
  // the lock.
  @Override
  public LightPleasantSleepDao getRoomDao() {
    if (lightPleasantSleepDao != null) {
      return lightPleasantSleepDao;
    } else {
      synchronized(this) {
        if(lightPleasantSleepDao == null) {
          lightPleasantSleepDao = new LightPleasantSleepDaoImpl(this);
        }
        return lightPleasantSleepDao;
      }
    }
  }

  // Creates a LanvaTecInfoDao on the first call and returns it typed as InnovationSettingDao. It
  // is cached in sessionDao.
  @Override
  public InnovationSettingDao getCodeDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new LanvaTecInfoDao(this);
        }
        return sessionDao;
      }
    }
  }

  // Builds a SleepSensorDao2 once, stores it in cacheDao and returns it through the EntryDao type.
  @Override
  public EntryDao getDeviceInfoDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new SleepSensorDao2(this);
        }
        return cacheDao;
      }
    }
  }

  // Returns the TortevoInfoDaoImpl held in profileDao, created the first time the field is found
  // null under the lock.
  @Override
  public TortevoInfoDao getRoomInfoDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new TortevoInfoDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  // The last accessor. It builds a SwitchInfoDaoImpl once, caches it in recordDao and returns it
  // as a SwitchInfoDao on every later call.
  @Override
  public SwitchInfoDao getSessionDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new SwitchInfoDaoImpl(this);
        }
        return recordDao;
      }
    }
  }
}
