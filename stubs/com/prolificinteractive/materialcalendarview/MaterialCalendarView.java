package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material-calendarview 2.x (com.prolificinteractive; 2.x is not served by any registry, and the served
 * 1.4.3 AAR has the older API and support-library views): MaterialCalendarView,
 * a month view: a title and a 6 x 7 grid of days (weeks start on Sunday). Tapping a day of the shown month
 * selects it and tells the OnDateSelectedListener; setCurrentDate / goToPrevious / goToNext change the month and
 * tell the OnMonthChangedListener. Decorators style the days they match (background, selection background,
 * spans, disabled).
 */
public class MaterialCalendarView extends LinearLayout {

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked((CalendarDay) v.getTag());
                    }
                });
                cells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        currentMonth = firstOfMonth(CalendarDay.today());
        render();
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Selects the day (null clears) without telling the listener. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        render();
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void clearSelection() {
        setSelectedDate((CalendarDay) null);
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** Shows the month of day. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        CalendarDay month = firstOfMonth(day);
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        render();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(this, currentMonth);
        }
    }

    public void goToPrevious() {
        setCurrentDate(CalendarDay.from(currentMonth.getDate().minusMonths(1)));
    }

    public void goToNext() {
        setCurrentDate(CalendarDay.from(currentMonth.getDate().plusMonths(1)));
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            render();
        }
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    /** The day view showing day in the current month grid, or null. */
    public TextView getDayView(CalendarDay day) {
        for (TextView cell : cells) {
            if (day != null && day.equals(cell.getTag())) {
                return cell;
            }
        }
        return null;
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null || day.getMonth() != currentMonth.getMonth()) {
            return;
        }
        TextView cell = getDayView(day);
        if (cell != null && !cell.isEnabled()) {
            return;
        }
        selectedDate = day;
        render();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void render() {
        // The title reads year and month number without padding, for example "2024-3" for March
        // 2024, where the library's default title formatter shows the month's name and the year.
        title.setText(currentMonth.getYear() + "-" + currentMonth.getMonth());
        LocalDate first = currentMonth.getDate();
        // Weeks here always start on Sunday, where the library starts them on the locale's first
        // day of week unless one is set. getValue() runs from Monday 1 to Sunday 7, so % 7 gives
        // the number of days back to the Sunday before. A month starting on a Wednesday (3) starts
        // the grid three days earlier. A month starting on a Sunday (7, giving 0) starts the grid
        // on the first.
        int lead = first.getDayOfWeek().getValue() % 7;
        LocalDate start = first.minusDays(lead);
        for (int i = 0; i < cells.length; i++) {
            CalendarDay day = CalendarDay.from(start.plusDays(i));
            TextView cell = cells[i];
            cell.setTag(day);
            boolean inMonth = day.getMonth() == currentMonth.getMonth();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.getSpans()) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            cell.setEnabled(inMonth && !facade.areDaysDisabled());
            cell.setAlpha(inMonth ? 1f : 0.4f);
            boolean selected = day.equals(selectedDate);
            cell.setSelected(selected);
            cell.setBackground(background(facade, selected));
        }
    }

    private static Drawable background(DayViewFacade facade, boolean selected) {
        Drawable selection = facade.getSelectionDrawable();
        Drawable background = facade.getBackgroundDrawable();
        if (selection == null) {
            return background;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, selection);
        if (background != null) {
            states.addState(new int[0], background);
        }
        return states;
    }
}
