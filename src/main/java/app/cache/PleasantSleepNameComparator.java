/*
 * Sorts sleep-name settings alphabetically by name and uses the numeric id to break ties.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;

import java.util.Comparator;

public class PleasantSleepNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        LightPleasantSleepNameSettingInfoModel scene1 = (LightPleasantSleepNameSettingInfoModel) o1;
        LightPleasantSleepNameSettingInfoModel scene2 = (LightPleasantSleepNameSettingInfoModel) o2;
        // Names "X" and "X" with ids 2 and 9 give -1, and ids 9 and 2 give 1. A name that sorts
        // later gives 1 whatever the ids.
        return (scene1.lightPleasantSleepName.compareTo(scene2.lightPleasantSleepName) <= 0 && (scene1.lightPleasantSleepName.compareTo(scene2.lightPleasantSleepName) < 0 || scene1.lightPleasantSleepId <= scene2.lightPleasantSleepId)) ? -1 : 1;
    }
}
