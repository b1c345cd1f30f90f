/*
 * A Consumer that appends each BaseHealthDataInfoModel whose healthDataType is
 * HealthDataTypeSleepSensor to the healthDataInfoModels list of the result it was built with, and
 * ignores every other type. Passed to a forEach, it adds matches in iteration order and adds
 * duplicates again; that list must already exist, or accept throws NullPointerException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;

import java.util.function.Consumer;

public final class SleepSensorDataFilter implements Consumer {

    public final GetHealthDataInfoResModel result;

    public SleepSensorDataFilter(GetHealthDataInfoResModel result) {
        this.result = result;
    }

    @Override
    public final void accept(Object o) {
        final BaseHealthDataInfoModel healthData = (BaseHealthDataInfoModel) o;
        if (healthData.healthDataType == HealthDataType.HealthDataTypeSleepSensor) {
            this.result.healthDataInfoModels.add(healthData);
        }
    }
}
