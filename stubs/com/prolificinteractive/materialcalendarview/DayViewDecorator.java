package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for material-calendarview 2.x (com.prolificinteractive; 2.x is not served by any registry, and the served
 * 1.4.3 AAR has the older API and support-library views): DayViewDecorator.
 * MaterialCalendarView asks shouldDecorate for each shown day and lets decorate() style the matching ones.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
