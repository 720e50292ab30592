// Stand-in for jzxiang TimePickerDialog (com.jzxiang:TimePickerDialog, not served): which wheels show.
package com.jzxiang.pickerview.data;

public enum Type { ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR }
