// Stand-in for MaterialCalendarView 2.x CalendarMode (not served).
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode { MONTHS, WEEKS }
