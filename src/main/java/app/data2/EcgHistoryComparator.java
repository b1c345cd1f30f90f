/*
 * Sorts ECG health-history entries by descending hisId; the constructor argument is ignored.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;

import java.util.Comparator;

public class EcgHistoryComparator implements Comparator {

    public EcgHistoryComparator(HealthHistoryManager repository) {
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // Second minus first: ids 7 then 3 give 3 - 7 = -4, so 7 sorts first.
        return ((ResGetHealthHistoryInfoByECGDto.HealthHistoryList) obj2).hisId.intValue() - ((ResGetHealthHistoryInfoByECGDto.HealthHistoryList) obj).hisId.intValue();
    }
}
