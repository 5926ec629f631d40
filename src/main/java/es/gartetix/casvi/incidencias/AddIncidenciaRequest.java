/*
 * Volley POST request that creates a new incidence from the values
 * NuevaIncidenciaFragment.enviarIncidencia collects. The five form values are kept in fields and
 * sent as form parameters, together with the session token, the school code and the device
 * language.
 */
package es.gartetix.casvi.incidencias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class AddIncidenciaRequest extends StringRequest {
    final NuevaIncidenciaFragment fragment;
    final String tipoId;
    final String dia;
    final String hora;
    final String texto;
    final String idAlumno;

    AddIncidenciaRequest(NuevaIncidenciaFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
            String tipoId, String dia, String hora, String texto, String idAlumno) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.tipoId = tipoId;
        this.dia = dia;
        this.hora = hora;
        this.texto = texto;
        this.idAlumno = idAlumno;
    }

    /**
     * Unlike the edit request, no id_evento is sent, because the incidence does not exist yet. dia
     * and hora go out exactly as the caller built them, with no reformatting here.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("nQuery", "QUERY_INCIDENCIA_ADD");
        map.put("whereClausure", AppPreferences.getInstance().getToken());
        map.put("centro", CasviApplication.getInstance().getSchoolCode());
        map.put("idtipo", tipoId);
        map.put("dia", dia);
        map.put("hora", hora);
        map.put("texto", texto);
        map.put("id_alumno", idAlumno);
        // Only the language code, such as "es" or "en", taken from the device's default locale
        // when the body is built.
        map.put("device_lang", Locale.getDefault().getLanguage());

        return map;
    }

}
