/*
 * Sorts body-fat health-history entries by descending hisId; the constructor argument is ignored.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;

import java.util.Comparator;

public class FatHistoryComparator implements Comparator {

    public FatHistoryComparator(HealthHistoryManager repository) {
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // Second minus first: ids 2 then 5 give 5 - 2 = 3, so 5 sorts first.
        return ((ResGetHealthHistoryInfoByFatDto.HealthHistoryList) obj2).hisId.intValue() - ((ResGetHealthHistoryInfoByFatDto.HealthHistoryList) obj).hisId.intValue();
    }
}
