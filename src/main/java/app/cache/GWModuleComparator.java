/*
 * Sorts gateway modules by name and uses the hashed device id string to break ties.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.Comparator;

public class GWModuleComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        int i = 1;
        GWModuleInfoModel gw1 = (GWModuleInfoModel) o1;
        GWModuleInfoModel gw2 = (GWModuleInfoModel) o2;
        // i starts at 1 and becomes -1 only when the first module sorts first. Equal names with
        // ids "a1" and "a1" give -1.
        if (gw1.getGWName().compareTo(gw2.getGWName()) <= 0 && (gw1.getGWName().compareTo(gw2.getGWName()) < 0 || gw1.hashedDeviceId.compareTo(gw2.hashedDeviceId) <= 0)) {
            i = -1;
        }
        return i;
    }
}
