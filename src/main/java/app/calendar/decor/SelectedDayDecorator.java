package app.calendar.decor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.zennolor.healthyhousingsystem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import g.o.a.g_2;
import g.o.a.h_2;

/* 选中日期包围框修饰器 */

@SuppressLint("UseCompatLoadingForDrawables")
public class SelectedDayDecorator implements g_2 {
    public CalendarDay day;
    public final Drawable drawable;

    public SelectedDayDecorator(Activity context, CalendarDay day) {
        // The drawable is loaded once, and the same instance is applied to the matching day.
        drawable = context.getResources().getDrawable(R.drawable.shape_circle_half, null);
        this.day = day;
    }


    @Override
    public void a(h_2 view) {
        view.a(drawable);
    }

    @Override
    public boolean b(CalendarDay day) {
        // Only the given day matches. The field is not final, so reassigning it changes the match.
        // A null day throws here.
        return this.day.equals(day);
    }
}
