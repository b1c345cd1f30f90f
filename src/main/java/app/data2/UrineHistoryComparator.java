/*
 * Sorts urine health-history entries so the largest hisId comes first. The HealthHistoryManager
 * passed to the constructor is not kept.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;

import java.util.Comparator;

public class UrineHistoryComparator implements Comparator<ResGetHealthHistoryInfoByUrineDto.HealthHistoryList> {
    public UrineHistoryComparator(HealthHistoryManager parent) {
    }

    @Override
    public int compare(ResGetHealthHistoryInfoByUrineDto.HealthHistoryList h1, ResGetHealthHistoryInfoByUrineDto.HealthHistoryList h2) {
        // Subtracting h1's id from h2's gives descending order. For example, ids 12 and 3 give 3 -
        // 12 = -9, so 12 sorts first.
        return h2.hisId.intValue() - h1.hisId.intValue();
    }
}
