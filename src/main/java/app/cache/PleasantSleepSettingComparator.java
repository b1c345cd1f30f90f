/*
 * Orders sleep settings by pleasantSleepName, then by pleasantSleepId when names are equal,
 * returning -1 when obj1 sorts first and 1 otherwise.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;

import java.util.Comparator;

/**
 * Comparator-快眠一覧比較
 */
public class PleasantSleepSettingComparator implements Comparator {
  @Override
  public int compare(Object obj1, Object obj2) {
    // Equal names fall through to the id test, where equal ids also give -1; for example, names
    // "Nap" and "Nap" with ids "1" and "2" give -1.
    return ((PleasantSleepSettingInfoModel) obj1).pleasantSleepName.compareTo(
        ((PleasantSleepSettingInfoModel) obj2).pleasantSleepName) <= 0
        && (((PleasantSleepSettingInfoModel) obj1).pleasantSleepName.compareTo(
        ((PleasantSleepSettingInfoModel) obj2).pleasantSleepName) < 0
        || ((PleasantSleepSettingInfoModel) obj1).pleasantSleepId.compareTo(
        ((PleasantSleepSettingInfoModel) obj2).pleasantSleepId) <= 0) ? -1 : 1;
  }
}
