package es.gartetix.casvi.faltas;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class FaltasRequest extends m {
    final FaltasFragment fragment;

    FaltasRequest(FaltasFragment faltasFragment, int i, String str, r.b_2 listener, r.a_2 errorListener) {
        super(i, str, listener, errorListener);
        this.fragment = faltasFragment;
    }

    @Override
    protected Map<String, String> g() {
        // Asks for all absences of the token's user. device_lang is the locale's language code,
        // e.g. "es".
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("nQuery", "QUERY_TODAS_FALTAS");
        hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
        hashMap.put("device_lang", Locale.getDefault().getLanguage());
        return hashMap;
    }
}
