/*
 * Orders sleep setting models by pleasantSleepName, with the same ascending String comparison as
 * the ascending comparator.
 */
package app.observer.smart;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;

import java.util.Comparator;

public class PleasantSleepNameComparator implements Comparator {
    /**
     * The fragment argument is accepted but not stored.
     */
    public PleasantSleepNameComparator(SleepFragment handler) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        PleasantSleepSettingInfoModel model1 = ((PleasantSleepSettingInfoModel) o1);
        PleasantSleepSettingInfoModel model2 = ((PleasantSleepSettingInfoModel) o2);
        // Uses natural String order, by UTF-16 code units, so "Alpha" precedes "alpha". A null
        // name on model1 throws NullPointerException.
        return model1.pleasantSleepName.compareTo(model2.pleasantSleepName);
    }
}
