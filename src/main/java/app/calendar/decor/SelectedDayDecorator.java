/*
 * Puts the shape_circle_half background behind the single day equal to the stored day, the exact
 * opposite of ExcludedDayDecorator's test.
 */
package app.calendar.decor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.zennolor.healthyhousingsystem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/* 选中日期包围框修饰器 */

@SuppressLint("UseCompatLoadingForDrawables")
public class SelectedDayDecorator implements DayViewDecorator {
    /**
     * Not final, so it can be reassigned; shouldDecorate reads the current value on each call.
     */
    public CalendarDay day;
    public final Drawable drawable;

    public SelectedDayDecorator(Activity context, CalendarDay day) {
        // One drawable instance, loaded with no theme, serves every day that matches.
        drawable = context.getResources().getDrawable(R.drawable.shape_circle_half, null);
        this.day = day;
    }


    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.day.equals(day);
    }
}
