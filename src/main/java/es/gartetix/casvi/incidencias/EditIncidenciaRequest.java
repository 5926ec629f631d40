/*
 * Volley POST request that saves changes to an existing incidence.
 * EditIncidenciaFragment.enviarIncidencia passes in the new form values, and getParams adds the
 * session token, the school code, the device language and the incidence id.
 */
package es.gartetix.casvi.incidencias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class EditIncidenciaRequest extends StringRequest {
    final EditIncidenciaFragment fragment;
    final String tipoId;
    final String dia;
    final String hora;
    final String texto;
    final String idAlumno;

    EditIncidenciaRequest(EditIncidenciaFragment fragment, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener, String tipoId, String dia, String hora, String texto, String idAlumno) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.tipoId = tipoId;
        this.dia = dia;
        this.hora = hora;
        this.texto = texto;
        this.idAlumno = idAlumno;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("nQuery", "QUERY_INCIDENCIA_EDITAR");
        map.put("whereClausure", AppPreferences.getInstance().getToken());
        map.put("centro", CasviApplication.getInstance().getSchoolCode());
        // The id is read from the fragment's agenda when Volley builds the body, not from a
        // constructor argument, so it names the incidence the form was opened for.
        map.put("id_evento", fragment.agenda.getId());
        map.put("idtipo", tipoId);
        map.put("dia", dia);
        map.put("hora", hora);
        map.put("texto", texto);
        map.put("id_alumno", idAlumno);
        // The same language code as the add request, taken from the default locale.
        map.put("device_lang", Locale.getDefault().getLanguage());

        return map;
    }
}
