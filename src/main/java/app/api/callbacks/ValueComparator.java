/*
 * Static checks shared by the DTOs and the name inputs, with no state other than the id counter.
 * Range checks let null pass, and id ordering puts null first. The date checks need an exact
 * length and strict parsing.
 */
package app.api.callbacks;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks shared by the request and response DTOs and the name inputs: the request id sequence,
 * range and date checks of the response check() methods, id comparison and the characters a
 * name may not hold.
 */
public final class ValueComparator {
    /** Last id given to a request DTO (ReqBaseDto counts it up). */
    public static int idSequence = 0;

    private ValueComparator() {
    }

    /**
     * A missing value passes: optional fields are checked here and their callers test required
     * ones for null first.
     */
    public static boolean isInRange(Integer value, int min, int max) {
        // Both bounds are inclusive: with range 1..12, 1 and 12 pass and 0 fails.
        return value == null || (value >= min && value <= max);
    }

    /** Orders two ids; a missing id comes first. */
    public static int compare(Integer first, Integer second) {
        if (first == null || second == null) {
            // When both ids are null, first == second holds and the result is 0; otherwise the
            // null one sorts first.
            return first == second ? 0 : (first == null ? -1 : 1);
        }
        return Integer.compare(first, second);
    }

    /**
     * The characters of the name that are neither letters, digits nor spaces, each once, in the
     * order they first occur; empty when the name is acceptable.
     */
    public static String findInvalidChars(String name) {
        if (name == null) {
            return "";
        }
        Set<String> invalid = new LinkedHashSet<>();
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            // Works on code points, so a character outside the basic plane is kept whole. Tabs and
            // line breaks are not space characters, so they count as invalid; for example,
            // "a-b_c-" gives "-_".
            if (!Character.isLetterOrDigit(cp) && !Character.isSpaceChar(cp)) {
                invalid.add(new String(Character.toChars(cp)));
            }
            i += Character.charCount(cp);
        }
        StringBuilder sb = new StringBuilder();
        for (String c : invalid) {
            sb.append(c);
        }
        return sb.toString();
    }

    /* The other names the callers use for the two checks above. */
    public static boolean inRange(Integer value, int min, int max) {
        return isInRange(value, min, max);
    }

    public static String getInvalidChars(String name) {
        return findInvalidChars(name);
    }

    public static String filterInvalid(String name) {
        return findInvalidChars(name);
    }

    public static String findOwnerOfName(String name) {
        return findInvalidChars(name);
    }

    /** A signed decimal number, as WifiUtils.isNumeric checks it (kept here so the DTOs need no bind code). */
    public static boolean isNumeric(String text) {
        // "-1.5", "+.5" and "12" pass, while "1." and "1e3" fail.
        return !TextUtils.isEmpty(text) && text.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
    }

    /** A day as the server sends it, yyyyMMdd, optionally followed by " HH:mm:ss". */
    public static boolean isValidDate(String value) {
        if (value == null) {
            return false;
        }
        // The pattern is chosen by length: eight characters take the day-only form, and anything
        // longer must match the 17-character form.
        return parses(value, value.length() > 8 ? "yyyyMMdd HH:mm:ss" : "yyyyMMdd");
    }

    /** A point in time as the server sends it, yyyy-MM-dd HH:mm:ss. */
    public static boolean isValidTime(String value) {
        return value != null && parses(value, "yyyy-MM-dd HH:mm:ss");
    }

    private static boolean parses(String value, String pattern) {
        // SimpleDateFormat.parse ignores trailing text, so the exact length check is what rejects
        // extra characters or short fields.
        if (value.length() != pattern.length()) {
            return false;
        }
        // A new non-lenient format on each call keeps no shared state between threads, and it
        // rejects a month of 13 instead of rolling it over.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            format.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
