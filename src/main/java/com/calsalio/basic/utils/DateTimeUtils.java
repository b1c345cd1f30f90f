/*
 * Finds every yyyy-MM-dd HH:mm:ss timestamp in a text, reads each one as UTC and writes it back in
 * the UTC+8 zone, leaving the rest of the text as it was.
 */
package com.calsalio.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time text of the vendor platform.
 */
public final class DateTimeUtils {
    private static final Pattern TIME = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

    private DateTimeUtils() {
    }

    /** Rewrites each "yyyy-MM-dd HH:mm:ss" UTC time in the text as Beijing time (UTC+8). */
    public static String utc2BeiJingTime(String text) {
        if (text == null) {
            return null;
        }
        // Creates new formatters on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat beijing = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        beijing.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Matcher matcher = TIME.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            try {
                // For example, 16:30:00 UTC becomes 00:30:00 on the following day. The formatted
                // text never holds a dollar sign or a backslash, so appendReplacement takes it
                // literally.
                matcher.appendReplacement(out, beijing.format(utc.parse(matcher.group())));
            } catch (Exception e) {
                // If parsing or formatting throws, the matched text is copied back unchanged.
                matcher.appendReplacement(out, matcher.group());
            }
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
