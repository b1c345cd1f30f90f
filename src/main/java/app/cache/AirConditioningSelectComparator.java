/*
 * Sorts air-conditioning selection entries by the name of their nested info model and uses that
 * model's numeric id to break ties. The result is always -1 or 1.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningSelectInfoModel;

import java.util.Comparator;

public class AirConditioningSelectComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        AirConditioningSelectInfoModel air1 = (AirConditioningSelectInfoModel) o1;
        AirConditioningSelectInfoModel air2 = (AirConditioningSelectInfoModel) o2;
        // This follows the same rule as AirConditioningComparator but reaches through
        // airConditioningInfoModel. Names "A" and "B" give -1 whatever the ids are.
        return (air1.airConditioningInfoModel.airConditioningName.compareTo(air2.airConditioningInfoModel.airConditioningName) <= 0 && (air1.airConditioningInfoModel.airConditioningName.compareTo(air2.airConditioningInfoModel.airConditioningName) < 0 || air1.airConditioningInfoModel.airConditioningId.intValue() <= air2.airConditioningInfoModel.airConditioningId.intValue())) ? -1 : 1;
    }
}
