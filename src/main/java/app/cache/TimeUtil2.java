/*
 * Reduces a list of four-digit "HHmm" strings to one "HH:mm" display time shifted by the device
 * time-zone offset. Entries whose length is not four count as invalid. A valid entry replaces an
 * invalid running value, and two valid ones combine to their midpoint. parseLocalTime splits the
 * digits, and toHourMinute turns a full date-time string into HHmm.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TimeUtil2 {

    public String combineTimes(ArrayList<String> timeLists) {
        // An empty list yields "-", not a time.
        if (timeLists.size() == 0) {
            return "-";
        }
        String time = timeLists.get(0);
        if (timeLists.size() > 1) {
            for (int j = 1; j < timeLists.size(); j++) {
                String time2 = timeLists.get(j);
                if (time.length() != 4 && time2.length() == 4) {
                    time = time2;
                } else if (!(time2.length() == 4) && time.length() == 4) {
                    // 保留当前时间
                } else {
                    // Reaching this branch means both values are four characters or neither is;
                    // here both are.
                    if (time.length() == 4 || time2.length() == 4) {
                        LocalTime inYellowLocalTime = parseLocalTime(time);
                        LocalTime inGreenLocalTime = parseLocalTime(time2);
                        // The difference runs from the running time to the new one. 24 hours are
                        // added for each of the two times with an hour of 0 to 12, then the result
                        // is halved and added to the running time. Example: "2200" and "0600" give
                        // -16 h + 24 h = 8 h, half is 4 h, and the result is 02:00.
                        Duration durationTime = Duration.between(inYellowLocalTime, inGreenLocalTime);
                        if (inYellowLocalTime.getHour() >= 0 && inYellowLocalTime.getHour() < 13) {
                            durationTime = durationTime.plusHours(24);
                        }
                        if (inGreenLocalTime.getHour() >= 0 && inGreenLocalTime.getHour() < 13) {
                            durationTime = durationTime.plusHours(24);
                        }
                        Duration duration = durationTime.dividedBy(2);
                        LocalTime resultLocalTime = inYellowLocalTime.plus(duration);
                        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HHmm");
                        time = resultLocalTime.format(hhmm);
                    } else {
                        // Two invalid entries collapse to midnight.
                        time = "0000";
                    }
                }
            }
        }

        // The offset is added to the hour only and the sum is wrapped into 0 to 23. For example,
        // "2330" with offset 2 becomes 25, then 1, giving "01:30"; minutes are untouched.
        int offset = DateHelper.getTimeZoneOffsetHours();
        if (time.length() != 4) {
            time = "0000";
        }

        String hhTime = time.substring(0, 2);
        String mmTime = time.substring(2, 4);
        int hh = Integer.parseInt(hhTime) + offset;
        if (hh >= 24) {
            hh = hh - 24;
        }
        if (hh < 0) {
            hh = hh + 24;
        }
        String hhTime2 = String.format(Locale.getDefault(), "%02d", hh);

        return hhTime2 + ":" + mmTime;
    }

    public final LocalTime parseLocalTime(String timeStr) {
        String hhTime = timeStr.substring(0, 2);
        String mmTime = timeStr.substring(2, 4);
        int hh = Integer.parseInt(hhTime);
        int mm = Integer.parseInt(mmTime);
        // Non-digit input makes parseInt throw, and an hour above 23 or a minute above 59 makes
        // LocalTime.of throw.
        return LocalTime.of(hh, mm);
    }

    public String toHourMinute(String dateString) {
        //输入日期格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        //输出日期格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("HHmm", Locale.getDefault());
        Date date = null;
        try {
            date = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return outputFormat.format(date);
        } else {
            // Parse failures return "00:00" with a colon, while successful results use the "HHmm"
            // form.
            return "00:00";
        }
    }
}
