/*
 * Sorts blood health-history entries so the largest hisId comes first. The HealthHistoryManager
 * passed to the constructor is not kept.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;

import java.util.Comparator;

public class BloodHistoryComparator implements Comparator<ResGetHealthHistoryInfoByBloodDto.HealthHistoryList> {
    public BloodHistoryComparator(HealthHistoryManager parent) {
    }

    @Override
    public int compare(ResGetHealthHistoryInfoByBloodDto.HealthHistoryList h1, ResGetHealthHistoryInfoByBloodDto.HealthHistoryList h2) {
        // Subtracting h1's id from h2's gives descending order. For example, ids 5 and 9 give 9 -
        // 5 = 4, so 9 sorts before 5.
        return h2.hisId.intValue() - h1.hisId.intValue();
    }
}
