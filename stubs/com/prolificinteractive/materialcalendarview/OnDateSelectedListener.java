package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for material-calendarview 2.x (com.prolificinteractive; 2.x is not served by any registry, and the served
 * 1.4.3 AAR has the older API and support-library views): OnDateSelectedListener.
 */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
