package es.gartetix.casvi.libros;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class LibrosRequest extends StringRequest {
    final LibrosFragment fragment;

    LibrosRequest(LibrosFragment fragment, int method, String url, Response.Listener<String> listener,
                  Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_LIBROS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_alumno", fragment.idAlumno);
        return params;
    }
}
