package app.sleep.dao;

import app.data.model.LightSystemSettingInfo;

import java.util.List;

/**
 * Only getAll and insert take no String key. Every update and delete method takes one as its first
 * argument.
 */
public interface ConfigDao {
  List<LightSystemSettingInfo> getAll();

  int updateStatus(String clock_key, int enabled);

  int updateValue(String clock_key, String rgbValue);

  int deleteByKey(String alarmId, String value);

  int deleteByOwner(String myOwner, String value);

  int updateByKey(String myOwner, String values);

  Long insert(LightSystemSettingInfo lightSystemSettingInfo);

  int updateFlag(String myOwner, int status);

  int updateCount(String myOwner, int count);
}
