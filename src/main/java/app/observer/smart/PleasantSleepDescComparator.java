/*
 * Orders sleep setting models by pleasantSleepName in descending String order.
 */
package app.observer.smart;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;

import java.util.Comparator;

public class PleasantSleepDescComparator implements Comparator {
    /**
     * The fragment argument is accepted but not stored.
     */
    public PleasantSleepDescComparator(SleepFragment handler) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        PleasantSleepSettingInfoModel model1 = ((PleasantSleepSettingInfoModel) o1);
        PleasantSleepSettingInfoModel model2 = ((PleasantSleepSettingInfoModel) o2);
        // Swapping the operands reverses the ascending comparison, so "bedtime" comes before
        // "Bedtime". A null name on model2 throws.
        return model2.pleasantSleepName.compareTo(model1.pleasantSleepName);
    }
}
