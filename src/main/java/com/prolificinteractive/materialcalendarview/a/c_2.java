package com.prolificinteractive.materialcalendarview.a;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class c_2 implements com.prolificinteractive.materialcalendarview.format.DayFormatter {

    private final DateFormat a;

    public c_2() {
        a = new SimpleDateFormat("d", Locale.getDefault());
    }

    @Override
    public String format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        return a.format(day.getDate());
    }
}
