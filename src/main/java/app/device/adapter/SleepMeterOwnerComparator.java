/*
 * Sorts SleepMeterModel items so that those where isMy() is true come before the rest. The adapter
 * argument is ignored.
 */
package app.device.adapter;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.util.Comparator;

/**
 * Sorting method
 */
public class SleepMeterOwnerComparator implements Comparator {

    public SleepMeterOwnerComparator(SleepMeterAdapter adapter) {}

    @Override
    public int compare(Object o1, Object o2) {

        SleepMeterModel mode1 = (SleepMeterModel)o1;
        SleepMeterModel mode2 = (SleepMeterModel)o2;

        // The arguments are swapped to sort descending: a meter that is mine maps to 1, so with o1
        // mine and o2 not, compare(0, 1) gives -1 and o1 goes first.
        int result = Integer.compare(
                mode2.isMy() ?1:0,
                mode1.isMy() ?1:0);

        return result;

    }
}
