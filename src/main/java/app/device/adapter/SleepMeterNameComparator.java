/*
 * Sorts SleepMeterModel items by name using a Collator for Locale.CHINA, so names follow that
 * locale's collation rather than raw character order. The adapter argument is ignored.
 */
package app.device.adapter;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Sorting method
 */
public class SleepMeterNameComparator implements Comparator {

    public SleepMeterNameComparator(SleepMeterAdapter adapter) {}

    @Override
    public int compare(Object o1, Object o2) {
        SleepMeterModel mode1 = (SleepMeterModel)o1;
        SleepMeterModel mode2 = (SleepMeterModel)o2;

        // Collator.compare throws NullPointerException if either name is null.
        int result = Collator.getInstance(Locale.CHINA).compare( mode1.name, mode2.name );

        return result;
    }
}
