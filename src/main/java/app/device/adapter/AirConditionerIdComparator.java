/*
 * Orders InnovationNameResModel items by airConditioningId through ValueComparator. Both arguments
 * must be InnovationNameResModel, or the casts throw ClassCastException.
 */
package app.device.adapter;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;

import app.api.callbacks.ValueComparator;

import java.util.Comparator;

public class AirConditionerIdComparator implements Comparator {

    public AirConditionerIdComparator(AirConditionerNameAdapter adapter) {}

    @Override
    public int compare(Object o1, Object o2) {
        InnovationNameResModel innovationNameResModel1= (InnovationNameResModel) o1;
        InnovationNameResModel innovationNameResModel2= (InnovationNameResModel) o2;
        // ValueComparator's result is mapped to 1 when positive and to -1 otherwise, so equal ids
        // also yield -1.
        return (ValueComparator.compare(innovationNameResModel1.airConditioningId,innovationNameResModel2.airConditioningId) > 0) ?1:-1;
    }
}
