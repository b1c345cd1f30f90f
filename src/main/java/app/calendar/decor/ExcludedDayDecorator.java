/*
 * Shades every calendar day except one: shouldDecorate is true for any day not equal to the stored
 * day, and decorate sets the shade_calendar_day background.
 */
package app.calendar.decor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.zennolor.healthyhousingsystem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/* 非选中日期背景修饰器 */

@SuppressLint("UseCompatLoadingForDrawables")
public class ExcludedDayDecorator implements DayViewDecorator {
    public final Drawable drawable;
    public final CalendarDay day;

    public ExcludedDayDecorator(Activity context, CalendarDay day) {
        // Loaded once with no theme, and the same drawable instance is set as the background of
        // every matching day.
        drawable = context.getResources().getDrawable(R.drawable.shade_calendar_day, null);
        this.day = day;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return !this.day.equals(day);
    }
}
