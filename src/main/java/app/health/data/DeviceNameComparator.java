/*
 * A stateless Comparator singleton that orders BaseHealthDataInfoModel items by calling compareTo
 * on their deviceName values; a null deviceName on the first item throws NullPointerException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import java.util.Comparator;

public final class DeviceNameComparator implements Comparator {

    public static final DeviceNameComparator INSTANCE = new DeviceNameComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        final BaseHealthDataInfoModel item1 = (BaseHealthDataInfoModel) o1;
        final BaseHealthDataInfoModel item2 = (BaseHealthDataInfoModel) o2;
        return item1.deviceName.compareTo(item2.deviceName);
    }
}
