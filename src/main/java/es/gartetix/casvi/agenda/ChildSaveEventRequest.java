package es.gartetix.casvi.agenda;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.model.Incidencia;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an infant entry under the entry's own key names: a new one, or a change of the entry its id
 * names. The medicine fields go only when the medication box was ticked.
 */
class ChildSaveEventRequest extends StringRequest {
    final ChildNewEventFragment parent;
    final Incidencia incidencia;

    ChildSaveEventRequest(ChildNewEventFragment childNewEventFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Incidencia incidencia) {
        super(method, url, listener, errorListener);
        this.parent = childNewEventFragment;
        this.incidencia = incidencia;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (incidencia.getId() == null) {
            params.put("nQuery", "QUERY_EVENTO_INFANTIL_ADD");
        } else {
            params.put("nQuery", "QUERY_EVENTO_INFANTIL_EDITAR");
            params.put("id_evento", incidencia.getId());
        }
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("dia", incidencia.getFecha());
        params.put("id_alumno", incidencia.getIdAlumno());
        params.put("dePadre", String.valueOf(incidencia.isDePadre()));
        params.put("esInfantil", String.valueOf(incidencia.isEsInfantil()));
        params.put("astrigente", String.valueOf(incidencia.isAstringente()));
        params.put("laxante", String.valueOf(incidencia.isLaxante()));
        params.put("medicacion", String.valueOf(incidencia.isMedicacion()));
        if (incidencia.isMedicacion()) {
            params.put("medicinaNombre", incidencia.getMedicinaNombre());
            params.put("medicinaPara", incidencia.getMedicinaPara());
            params.put("medicinaDosis", incidencia.getMedicinaDosis());
            params.put("medicinaHorario", incidencia.getMedicinaHorario());
            params.put("medicinaNevera", String.valueOf(incidencia.isMedicinaNevera()));
        }
        params.put("observaciones", incidencia.getObservaciones());
        return params;
    }
}
