/*
 * Orders objects that must be Strings by String.compareTo, which compares UTF-16 code units in
 * order. A non-String argument throws ClassCastException, and a null first argument throws
 * NullPointerException.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_1_HomeInfo;

import java.util.Comparator;

public class StringComparator implements Comparator {
    public StringComparator(UnregisterActivity_1_HomeInfo activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        String str1 = ((String) o1);
        String str2 = ((String) o2);
        return str1.compareTo(str2);
    }
}
