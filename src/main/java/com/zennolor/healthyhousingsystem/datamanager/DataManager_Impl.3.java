package com.zennolor.healthyhousingsystem.datamanager;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.db.migration.Migration66To68;
import app.sleep.dao.AirConditioningDao;
import app.sleep.dao.AirConditioningDaoImpl;
import app.sleep.dao.AlarmDao;
import app.sleep.dao.AppInformationDao;
import app.sleep.dao.AppInformationDaoImpl;
import app.sleep.dao.BodyMeterDao;
import app.sleep.dao.ConfigDao;
import app.sleep.dao.DeleteAccountDao;
import app.sleep.dao.DeviceDataDao;
import app.sleep.dao.DeviceInfoDao;
import app.sleep.dao.DeviceInfoDao2;
import app.sleep.dao.DeviceInfoDao3;
import app.sleep.dao.EnergyDao;
import app.sleep.dao.EntityListDao;
import app.sleep.dao.EntryDao;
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
import app.sleep.core.db.dao.RecordDao3Impl;
import app.sleep.core.db.dao.SessionDao;
import app.sleep.dao.SettingDao;
import app.sleep.core.db.dao.SettingDaoImpl;
import app.sleep.dao.SleepDao;
import app.sleep.dao.SleepSensorDao;
import app.sleep.dao.SleepSensorDao2;
import app.sleep.dao.StatDao;
import app.sleep.dao.SwitchInfoDao;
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

/**
 * Room database holding the DAO accessors. Each accessor builds its DAO lazily, at most once per
 * database instance, and passes this instance to it so its queries run against this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataManager_Impl extends DataManager {
  // Every cache field is volatile so the unlocked read in an accessor sees a fully built DAO.
  // Without it, a thread could get a reference before the constructor's writes are visible.
  public volatile SettingDao settingsDao;

  public volatile RecordDao3 logDao;

  public volatile EntryDao cacheDao;

  public volatile SessionDao recordDao;

  public volatile EntityListDao alertDao;

  public volatile TortevoInfoDao profileDao;

  public volatile DeviceInfoDao2 sensorDao;

  public volatile AirConditioningDao reportDao;

  public volatile AppInformationDao historyDao;

  public volatile LightSettingDao deviceDao;

  public volatile RecordDao userDao;

  public volatile AlarmDao configDao;

  public volatile InnovationStatusDao statusDao;

  public volatile DeviceInfoDao eventDao;

  public volatile InnovationSettingDao sessionDao;

  public volatile OpenIdDao deviceInfoDao;

  // Returns the single Migration66To68 regardless of the specs map, so the map may be empty. The
  // list from Arrays.asList is fixed-size and cannot be added to.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration66To68());
  }

  // Empty, so no auto-migration here needs a spec instance supplied when the database is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Each DAO maps to an empty list, meaning none requires a type converter to be registered. A DAO
  // added later that needs one must list its converter here.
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
    _typeConvertersMap.put(SessionDao.class, Collections.<Class<?>>emptyList());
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

  // Cached in settingsDao. Field names do not follow the getters (getDeviceInfoDao uses cacheDao,
  // getSessionDao uses recordDao), so keep each getter tied to its own field when editing.
  @Override
  public SettingDao getSceneCacheDao() {
    // Fast path once the DAO exists, with no lock taken.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      // The lock is on this database object, so all accessors share one monitor and briefly
      // serialize while they create their DAOs.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock. Dropping this check could build two instances and
        // return different ones to different callers.
        if(settingsDao == null) {
          settingsDao = new SettingDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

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

  // The declared type is EntryDao, but the instance built is SleepSensorDao2, so it must stay
  // assignable to EntryDao.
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

  @Override
  public SessionDao getSessionDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new SwitchInfoDao(this);
        }
        return recordDao;
      }
    }
  }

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
}
