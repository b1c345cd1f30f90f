/*
 * Shared, stateless comparator that puts HealthHistoryInfoModel entries in descending hisId order.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.HealthHistoryInfoModel;

import java.util.Comparator;

public final class HealthHistoryComparator implements Comparator {
    public static final HealthHistoryComparator INSTANCE = new HealthHistoryComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = HealthHistoryManager.INITIAL_VALUE;
        // Second minus first: ids 2 and 9 give 9 - 2 = 7, so 9 is placed ahead of 2.
        return ((HealthHistoryInfoModel) obj2).hisId.intValue() - ((HealthHistoryInfoModel) obj).hisId.intValue();
    }
}
