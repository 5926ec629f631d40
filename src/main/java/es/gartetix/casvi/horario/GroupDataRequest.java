/*
 * POST request for a student's group documents, used by HorarioFragment.loadSchedule. The form
 * carries the query name, the stored token under whereClausure and the fragment's idAlumno, which
 * is read when the request body is built.
 */
package es.gartetix.casvi.horario;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class GroupDataRequest extends StringRequest {
    final HorarioFragment fragment;

    GroupDataRequest(HorarioFragment horarioFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = horarioFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("nQuery", "QUERY_DATOS_GRUPO");
        hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
        hashMap.put("id_alumno", this.fragment.idAlumno);
        return hashMap;
    }
}
