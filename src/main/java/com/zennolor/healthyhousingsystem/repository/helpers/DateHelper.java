/*
 * Static helpers that convert between date strings, epoch milliseconds and epoch seconds, each
 * building its own SimpleDateFormat per call with the default locale. Methods that read or write
 * UTC set the formatter's zone to UTC explicitly; the others use the device's default zone. Parse
 * failures are absorbed: some methods return 0 or an empty string, and one substitutes the current
 * time.
 */
package com.zennolor.healthyhousingsystem.repository.helpers;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    /**
     * Parses dateStr in the default zone with a second formatter, then prints that instant through
     * the UTC formatter. If parsing fails, the current time is formatted instead, so the result is
     * never empty.
     */
    public static String LocalToUTC(String dateStr, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = new SimpleDateFormat(format, Locale.getDefault()).parse(dateStr);
        } catch (Exception ex) {
            date = new Date();
        }
        return sf.format(date);
    }

    public static String getTodayString() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; the result is the local year, month and day
        // as eight zero-padded digits in yyyyMMdd order.
        return String.format(Locale.US, "%04d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static int getTimeZoneOffsetHours() {
        GregorianCalendar gc = new GregorianCalendar();
        // The raw offset excludes daylight saving, and integer division truncates toward zero, so
        // a zone at +5:30 gives 5 and one at -3:30 gives -3.
        return gc.getTimeZone().getRawOffset() / 1000 / 60 / 60;
    }

    public static String formatUnixSeconds(long epochSeconds, String format) {
        // Seconds are scaled to milliseconds in long arithmetic; with no zone set, the text comes
        // out in the device's default zone.
        Date date = new Date(epochSeconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatUtcMillis(long utcMillis, String format) {
        Date date = new Date(utcMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Returns the latest moment at or before utcMillis that falls at 13:00 UTC. For example, 10:00
     * UTC lies before the cutoff and gives 13:00 UTC of the previous day, 15:00 UTC gives 13:00 of
     * the same day, and exactly 13:00 returns itself.
     */
    public static long getLastCutoffMillis(long utcMillis) {
        final long MILLIS_IN_DAY = 24 * 60 * 60 * 1000;
        final long CUTOFF_MILLIS = 13 * 60 * 60 * 1000;
        // Subtracting the remainder floors the time to midnight UTC, and the cutoff hours are then
        // added back.
        long cutoffTimestamp = utcMillis - (utcMillis % MILLIS_IN_DAY) + CUTOFF_MILLIS;
        return utcMillis % MILLIS_IN_DAY < CUTOFF_MILLIS ? cutoffTimestamp - MILLIS_IN_DAY : cutoffTimestamp;
    }

    /**
     * Parses in UTC; a parse error or a null result returns 0, so 0 also stands for failure.
     */
    public static long utcStringToLong(String utcDateString, String format) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
            sf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date utcDate = sf.parse(utcDateString);
            return utcDate == null ? 0 : utcDate.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String convertUtcToLocalString(String time, String format) {
        try {
            // Null or empty input returns an empty string before any parsing.
            if (TextUtils.isEmpty(time)) return "";

            SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
            sf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                // A ParseException is only printed here, and date stays null, so date.getTime()
                // below throws and the outer catch returns an empty string.
                date = sf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A fresh formatter in the default zone renders the parsed instant, turning UTC text
            // into local text in the same pattern.
            sf = new SimpleDateFormat(format, Locale.getDefault());
            sf.setTimeZone(TimeZone.getDefault());
            return sf.format(date.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses in the device's default zone; any failure returns 0.
     */
    public static long localStringToLong(String localDateString, String format) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
            Date localDate = sf.parse(localDateString);
            return localDate == null ? 0 : localDate.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null returns an empty string; otherwise the milliseconds are printed in UTC, the inverse of
     * utcStringToLong for the same format.
     */
    public static String long2UtcDate(Long utcLong, String format) {
        if (null == utcLong)
            return "";
        Date d = new Date(utcLong);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sf.format(d);
    }
}
