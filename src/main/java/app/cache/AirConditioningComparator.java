/*
 * Sorts air-conditioning models by name and uses the numeric id to break ties. It returns only -1
 * or 1.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;

import java.util.Comparator;

public class AirConditioningComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        AirConditioningInfoModel air1 = (AirConditioningInfoModel) o1;
        AirConditioningInfoModel air2 = (AirConditioningInfoModel) o2;
        // When names tie, the lower or equal id comes first. Ids 3 and 3 give -1, and ids 5 and 3
        // give 1.
        return (air1.airConditioningName.compareTo(air2.airConditioningName) <= 0 && (air1.airConditioningName.compareTo(air2.airConditioningName) < 0 || air1.airConditioningId.intValue() <= air2.airConditioningId.intValue())) ? -1 : 1;
    }
}
