package es.gartetix.casvi.horario;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class GroupDataRequest extends m {
    final HorarioFragment fragment;

    GroupDataRequest(HorarioFragment horarioFragment, int i, String str, r.b_2 listener, r.a_2 errorListener) {
        super(i, str, listener, errorListener);
        this.fragment = horarioFragment;
    }

    @Override
    protected Map<String, String> g() {
        // Asks for the group documents of idAlumno, which stays null when the fragment was created
        // without arguments.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("nQuery", "QUERY_DATOS_GRUPO");
        hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
        hashMap.put("id_alumno", this.fragment.idAlumno);
        return hashMap;
    }
}
