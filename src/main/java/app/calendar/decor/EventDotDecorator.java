/*
 * Marks a fixed set of calendar days with a colored dot: shouldDecorate answers by set membership,
 * and decorate adds a DotSpan whose radius is the dot_size dimension.
 */
package app.calendar.decor;

import android.content.Context;

import com.zennolor.healthyhousingsystem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

// 绘制小圆点修饰器
public class EventDotDecorator implements DayViewDecorator {
    public int color;
    public HashSet<CalendarDay> days;
    public Context context;

    public EventDotDecorator(int color, Collection<CalendarDay> dates, Context context) {
        this.color = color;
        // Copying into a HashSet makes each shouldDecorate a hash lookup, merges duplicate days,
        // and keeps later changes to the caller's collection out.
        this.days = new HashSet<>(dates);
        this.context = context;
    }

    /* 修饰单个小圆点 */
    @Override
    public void decorate(DayViewFacade view) {
        float size = context.getResources().getDimension(R.dimen.dot_size);
        DotSpan dotSpan = new DotSpan(size, color);
        // 添加圆点并标记为已修饰
        view.addSpan(dotSpan);
    }
    /* 判断哪些日期需要添加小圆点 */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }
}
