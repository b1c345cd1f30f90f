/*
 * Marks the days that have sleep data on the activity's calendar. For each record in the response,
 * it formats manageDate as epoch milliseconds into year/month/day, turns the result into a
 * CalendarDay and adds it to markedDays if it is not already there. It then adds one
 * EventDotDecorator built over markedDays; a null response or a null record list changes nothing.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.calendar.decor.EventDotDecorator;
import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SleepDataListCallback implements Observer {

    public final SleepingMeterDataActivity activity;

    public SleepDataListCallback(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        GetSleepDataListResModel getSleepDataListResModel = (GetSleepDataListResModel) value;
        if (getSleepDataListResModel != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getSleepDataListResModel.sleepDataCount = ");
            sb.append(getSleepDataListResModel.sleepDataCount);
        }

        // The pattern always yields three slash-separated numeric parts, in the default time zone,
        // which are parsed back into integers for CalendarDay.from.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

        if (getSleepDataListResModel != null &&
                getSleepDataListResModel.sleepDataListModels != null) {
            for (SleepDataListModel model : getSleepDataListResModel.sleepDataListModels) {
                Date date = new Date();
                date.setTime(model.manageDate);
                String dateStr = sdf.format(date);
                String[] splits = dateStr.split("/");
                if (splits.length == 3) {
                    CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]), Integer.parseInt(splits[2]));
                    // The contains check keeps markedDays free of duplicates when several records
                    // fall on the same day.
                    if (!activity.markedDays.contains(calendarDay)) {
                        activity.markedDays.add(calendarDay);
                    }
                }
            }
            // Each delivery adds another decorator on top of those from earlier deliveries, and
            // all of them share the same markedDays collection.
            activity.eventCalendarView.addDecorator(new EventDotDecorator(activity.dotColor, activity.markedDays, activity.context));
        }
    }
}
