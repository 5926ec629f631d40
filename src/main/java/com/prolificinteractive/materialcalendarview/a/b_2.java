package com.prolificinteractive.materialcalendarview.a;

import java.util.Calendar;
import java.util.Locale;

public class b_2 implements com.prolificinteractive.materialcalendarview.format.WeekDayFormatter {

    private final Calendar a;

    public b_2(final Calendar calendar) {
        this.a = calendar;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        a.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return a.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
