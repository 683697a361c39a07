/*
 * Declares a calendar contract extending c_2 that lets callers toggle stretching and week hold,
 * register scrolling and state-change listeners, set or read the CalendarState, and assign
 * background painters for the month and week views.
 */
package com.necer.calendar;

import com.necer.enumeration.CalendarState;
import com.necer.painter.b;
import listener.OnCalendarScrollingListener;
import listener.OnCalendarStateChangedListener;

public interface d_2 extends c_2 {
    void b();

    void setStretchCalendarEnable(boolean enable);

    void setWeekHoldEnable(boolean weekHoldEnable);

    void setOnCalendarScrollingListener(OnCalendarScrollingListener onCalendarScrollingListener);

    void setOnCalendarStateChangedListener(OnCalendarStateChangedListener onCalendarStateChangedListener);

    void setCalendarState(CalendarState calendarState);

    void setMonthCalendarBackground(b backgroundPainter);

    void setWeekCalendarBackground(b backgroundPainter);

    void c();

    void g();

    CalendarState getCalendarState();


}
