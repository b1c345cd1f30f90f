package app.calendar.decor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.zennolor.healthyhousingsystem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import g.o.a.g_2;
import g.o.a.h_2;

/* 非选中日期背景修饰器 */

@SuppressLint("UseCompatLoadingForDrawables")
public class ExcludedDayDecorator implements g_2 {
    public final Drawable drawable;
    public final CalendarDay day;

    public ExcludedDayDecorator(Activity context, CalendarDay day) {
        // The drawable is loaded once, and the same instance is applied to every matching day.
        drawable = context.getResources().getDrawable(R.drawable.shade_calendar_day, null);
        this.day = day;
    }

    @Override
    public void a(h_2 view) {
        view.a(drawable);
    }

    @Override
    public boolean b(CalendarDay day) {
        // This matches every day except the given one. The day passed to the constructor must not
        // be null, or this throws.
        return !this.day.equals(day);
    }
}
