package com.prolificinteractive.materialcalendarview.a;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class c_2 implements e {

    private final DateFormat a;

    public c_2() {
        a = new SimpleDateFormat("d", Locale.getDefault());
    }

    @Override
    public String a(com.prolificinteractive.materialcalendarview.c_2 day) {
        return a.format(day.b());
    }
}
