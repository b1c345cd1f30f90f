/*
 * Sorts lighting gateways by device name and, when names match, by hashed device id. It returns -1
 * when the first gateway sorts first and 1 otherwise.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.Comparator;

public class LightingGwComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        LightingGwModel gw1 = (LightingGwModel) o1;
        LightingGwModel gw2 = (LightingGwModel) o2;
        return (gw1.deviceName.compareTo(gw2.deviceName) <= 0 && (gw1.deviceName.compareTo(gw2.deviceName) < 0 || gw1.getHashedDeviceId().compareTo(gw2.getHashedDeviceId()) <= 0)) ? -1 : 1;
    }
}
