/*
 * Orders lighting sleep scene choices by lightPleasantSleepName, then lightPleasantSleepId, then
 * deviceId, returning -1 when obj1 sorts first and 1 otherwise.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.SleepLanvaTecSelectModel;

import java.util.Comparator;
import java.util.Objects;

/**
 * Comparator-快眠照明シーン選択一覧用比較
 */
public class SleepLanvaTecComparator implements Comparator {
  @Override
  public int compare(Object obj1, Object obj2) {
    // Names and deviceId are compared with compareTo directly, so they must be non-null; only the
    // scene id may be null.
    return ((SleepLanvaTecSelectModel) obj1).lightPleasantSleepName.compareTo(
        ((SleepLanvaTecSelectModel) obj2).lightPleasantSleepName) <= 0
        && (((SleepLanvaTecSelectModel) obj1).lightPleasantSleepName.compareTo(
        ((SleepLanvaTecSelectModel) obj2).lightPleasantSleepName) < 0 ||
        (Objects.equals(((SleepLanvaTecSelectModel) obj1).lightPleasantSleepId,
            ((SleepLanvaTecSelectModel) obj2).lightPleasantSleepId) ?
            (((SleepLanvaTecSelectModel) obj1).deviceId.compareTo(
                ((SleepLanvaTecSelectModel) obj2).deviceId) < 0) :
            (((SleepLanvaTecSelectModel) obj1).lightPleasantSleepId == null
                || ((SleepLanvaTecSelectModel) obj2).lightPleasantSleepId != null
                && ((SleepLanvaTecSelectModel) obj1).lightPleasantSleepId.compareTo(
                ((SleepLanvaTecSelectModel) obj2).lightPleasantSleepId) <= 0))) ? -1 : 1;
  }
}
