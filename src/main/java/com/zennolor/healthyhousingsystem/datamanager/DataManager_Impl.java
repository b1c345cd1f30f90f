package com.zennolor.healthyhousingsystem.datamanager;

import androidx.room.InvalidationTracker;
import app.sleep.dao.AirConditioningDao;
import app.sleep.dao.AlarmDao;
import app.home.health.data.dao.AlarmDaoImpl;
import app.sleep.dao.AppInformationDao;
import app.home.health.data.dao.AppInformationDaoImpl;
import app.sleep.dao.BodyMeterDao;
import app.sleep.dao.ConfigDao;
import app.home.health.data.dao.ConfigDaoImpl;
import app.sleep.dao.DeviceDataDao;
import app.sleep.dao.DeviceInfoDao;
import app.sleep.dao.EnergyDao;
import app.home.health.data.dao.EnergyDaoImpl;
import app.sleep.dao.EntityListDao;
import app.sleep.dao.EntryDao;
import app.home.health.data.dao.EntryDaoImpl;
import app.home.health.data.dao.HealthInfoDao;
import app.sleep.dao.HomeIdDao;
import app.sleep.dao.HomeIdDaoImpl;
import app.sleep.dao.IgnoreVersionDao;
import app.sleep.dao.IgnoreVersionDaoImpl;
import app.sleep.dao.InnovationSettingDao;
import app.sleep.dao.InnovationStatusDao;
import app.sleep.dao.InnovationStatusDao_Impl;
import app.home.health.data.dao.IntegrationInfoDao;
import app.sleep.dao.IntegrationInfoDaoImpl;
import app.sleep.dao.LightPleasantSleepDao;
import app.sleep.dao.LightPleasantSleepDaoImpl;
import app.sleep.dao.LanvaTecInfoDao;
import app.home.health.data.dao.LanvaTecInfoDaoImpl;
import app.sleep.dao.LightSystemSettingDao;
import app.home.health.data.dao.LightSystemSettingDaoImpl;
import app.sleep.dao.NotifyRecordDao;
import app.sleep.dao.OpenIdDao;
import app.sleep.dao.OpenIdDaoImpl;
import app.sleep.dao.RecordDao;
import app.home.health.data.dao.RecordDaoImpl;
import app.home.health.data.dao.RoomInfoDao;
import app.sleep.dao.RoomInfoDaoImpl;
import app.sleep.dao.SettingDao;
import app.home.health.data.dao.SettingDaoImpl;
import app.sleep.dao.SleepDao;
import app.home.health.data.dao.SleepDaoImpl;
import app.sleep.dao.SleepSensorDao;
import app.sleep.dao.StatDao;
import app.home.health.data.dao.StatDaoImpl;
import app.sleep.dao.SystemInfoDao;
import app.sleep.dao.TortevoInfoDao;
import java.util.HashMap;
import java.util.Set;

// Generated database class: lazily created DAOs and the invalidation tracker over the database's tables.
public final class DataManager_Impl extends DataManager {
  /**
   * Every lazily created DAO field is volatile because the getters read it outside the lock.
   * Without volatile, another thread could see a non-null reference before the DAO's constructor
   * writes are visible and use a half-built object.
   */
  public volatile SettingDao settingDao;

  public volatile StatDao statDao;

  public volatile SleepDao sleepDao;

  public volatile EnergyDao energyDao;

  public volatile RecordDao recordDao;

  public volatile HomeIdDao homeIdDao;

  public volatile IgnoreVersionDao ignoreVersionDao;

  public volatile OpenIdDao openIdDao;

  public volatile InnovationStatusDao innovationStatusDao;

  public volatile IntegrationInfoDao integrationInfoDao;

  public volatile RoomInfoDao roomInfoDao;

  public volatile LanvaTecInfoDao lanvaTecInfoDao;

  public volatile LightSystemSettingDao lightSystemSettingDao;

  public volatile LightPleasantSleepDao lightPleasantSleepDao;

  public volatile ConfigDao configDao;

  public volatile AlarmDao alarmDao;

  public volatile AppInformationDao appInformationDao;

  public volatile EntryDao entryDao;

  public volatile AirConditioningDao airConditioningDao;

  public volatile InnovationSettingDao innovationSettingDao;

  public volatile NotifyRecordDao notifyRecordDao;

  public volatile DeviceInfoDao deviceInfoDao;

  public volatile BodyMeterDao bodyMeterDao;

  public volatile SleepSensorDao sleepSensorDao;

  public volatile EntityListDao entityListDao;

  public volatile HealthInfoDao healthInfoDao;

  public volatile TortevoInfoDao tortevoInfoDao;

  public volatile DeviceDataDao deviceDataDao;

  public volatile SystemInfoDao systemInfoDao;

  @Override
  public SettingDao getSettingDao() {
    // Fast path: once the DAO exists, callers return it without taking the lock. Every getter
    // below follows this same double-checked pattern.
    if (settingDao != null) {
      return settingDao;
    } else {
      // All getters lock the same monitor, the database object itself, so first-time creation of
      // any two DAOs is serialized.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the unlocked check and acquiring the monitor. This keeps exactly one DAO instance per
        // field for the life of this database object.
        if(settingDao == null) {
          // The DAO is given this database, so every query it runs goes through this instance and
          // its invalidation tracker.
          settingDao = new SettingDaoImpl(this);
        }
        return settingDao;
      }
    }
  }

  @Override
  public StatDao getStatDao() {
    if (statDao != null) {
      return statDao;
    } else {
      synchronized(this) {
        if(statDao == null) {
          statDao = new StatDaoImpl(this);
        }
        return statDao;
      }
    }
  }

  @Override
  public SleepDao getSleepDao() {
    if (sleepDao != null) {
      return sleepDao;
    } else {
      synchronized(this) {
        if(sleepDao == null) {
          sleepDao = new SleepDaoImpl(this);
        }
        return sleepDao;
      }
    }
  }

  @Override
  public EnergyDao getEnergyDao() {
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

  @Override
  public RecordDao getRecordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new RecordDaoImpl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public HomeIdDao getHomeIdDao() {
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

  @Override
  public IgnoreVersionDao getIgnoreVersionDao() {
    if (ignoreVersionDao != null) {
      return ignoreVersionDao;
    } else {
      synchronized(this) {
        if(ignoreVersionDao == null) {
          ignoreVersionDao = new IgnoreVersionDaoImpl(this);
        }
        return ignoreVersionDao;
      }
    }
  }

  @Override
  public OpenIdDao getOpenIdDao() {
    if (openIdDao != null) {
      return openIdDao;
    } else {
      synchronized(this) {
        if(openIdDao == null) {
          openIdDao = new OpenIdDaoImpl(this);
        }
        return openIdDao;
      }
    }
  }

  @Override
  public InnovationStatusDao getInnovationStatusDao() {
    if (innovationStatusDao != null) {
      return innovationStatusDao;
    } else {
      synchronized(this) {
        if(innovationStatusDao == null) {
          // Same pattern as the other getters. The field is assigned once and then reused, never
          // replaced.
          innovationStatusDao = new InnovationStatusDao_Impl(this);
        }
        return innovationStatusDao;
      }
    }
  }

  @Override
  public IntegrationInfoDao getIntegrationInfoDao() {
    if (integrationInfoDao != null) {
      return integrationInfoDao;
    } else {
      synchronized(this) {
        if(integrationInfoDao == null) {
          integrationInfoDao = new IntegrationInfoDaoImpl(this);
        }
        return integrationInfoDao;
      }
    }
  }

  @Override
  public RoomInfoDao getRoomInfoDao() {
    if (roomInfoDao != null) {
      return roomInfoDao;
    } else {
      synchronized(this) {
        if(roomInfoDao == null) {
          roomInfoDao = new RoomInfoDaoImpl(this);
        }
        return roomInfoDao;
      }
    }
  }

  @Override
  public LanvaTecInfoDao getLanvaTecInfoDao() {
    if (lanvaTecInfoDao != null) {
      return lanvaTecInfoDao;
    } else {
      synchronized(this) {
        if(lanvaTecInfoDao == null) {
          lanvaTecInfoDao = new LanvaTecInfoDaoImpl(this);
        }
        return lanvaTecInfoDao;
      }
    }
  }

  @Override
  public LightSystemSettingDao getLightSystemSettingDao() {
    if (lightSystemSettingDao != null) {
      return lightSystemSettingDao;
    } else {
      synchronized(this) {
        if(lightSystemSettingDao == null) {
          lightSystemSettingDao = new LightSystemSettingDaoImpl(this);
        }
        return lightSystemSettingDao;
      }
    }
  }

  @Override
  public LightPleasantSleepDao getLightPleasantSleepDao() {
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

  @Override
  public ConfigDao getConfigDao() {
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new ConfigDaoImpl(this);
        }
        return configDao;
      }
    }
  }

  @Override
  public AlarmDao getAlarmDao() {
    if (alarmDao != null) {
      return alarmDao;
    } else {
      synchronized(this) {
        if(alarmDao == null) {
          alarmDao = new AlarmDaoImpl(this);
        }
        return alarmDao;
      }
    }
  }

  @Override
  public AppInformationDao getAppInformationDao() {
    if (appInformationDao != null) {
      return appInformationDao;
    } else {
      synchronized(this) {
        if(appInformationDao == null) {
          appInformationDao = new AppInformationDaoImpl(this);
        }
        return appInformationDao;
      }
    }
  }

  @Override
  public EntryDao getEntryDao() {
    if (entryDao != null) {
      return entryDao;
    } else {
      synchronized(this) {
        if(entryDao == null) {
          entryDao = new EntryDaoImpl(this);
        }
        return entryDao;
      }
    }
  }

  /**
   * Builds the tracker that Room uses to notify observers after writes. Only tables named here are
   * watched.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // An empty map means no table is declared as a shadow table to be mapped back to a base table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // An empty map means no database views are tracked. An observer registered on a view name
    // would find nothing to resolve.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match an entity's table name exactly, including case. A table left out of
    // this list still stores data, but writes to it never invalidate observers. An observer asking
    // for a name not listed here is rejected by the tracker. Adding or renaming an entity table
    // requires updating this list at the same time.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AirConditioningStatusInfoTb","RoomInfoEntity","DeviceInfoTb","HomeIdInfoTb","InnovationStatusInfoTb","IntegrationInfoTb","LightPleasantSleepInfoTb","LanvaTecInfoTb","LightSystemSettingInfoTb","OpenIdInfoTb","PleasantSleepInfoTb","SleepSensorTb","SwitchInfoTb","TortevoInfoTb","VersionInfoTb","TimeoutInfoTb","HealthInfoTb","HealthHistoryGraphInfoDb","HealthHistoryTb","PSCDeviceInfoTb","SleepDataTb","SleepDataListTb","IgnoreVersionInfoTb","AppInformationTb","HealthDataBodyMeterTb","HealthDataSleepSensorTb","HealthDataTortevoTb","NotifyInfoEntityTb","DeleteAccountTb");
  }
}
