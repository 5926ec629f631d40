package com.prolificinteractive.materialcalendarview.a;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class d implements com.prolificinteractive.materialcalendarview.format.TitleFormatter {

    private final DateFormat a;

    public d() {
        a = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        return a.format(day.getDate());
    }
}
