package com.prolificinteractive.materialcalendarview.a;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class d implements g {

    private final DateFormat a;

    public d() {
        a = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence a(com.prolificinteractive.materialcalendarview.c_2 day) {
        return a.format(day.b());
    }
}
