package es.gartetix.casvi.infogrupo;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class GrupoInfoRequest extends m {
    final InfoGrupoFragment fragment;

    GrupoInfoRequest(InfoGrupoFragment infoGrupoFragment, int method, String url, r.b_2<String> responseListener, r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = infoGrupoFragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_FICHA_DATOS_GRUPO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // alumnoId comes from the fragment arguments and stays null if the fragment was created
        // without them.
        params.put("id_alumno", this.fragment.alumnoId);
        return params;
    }
}
