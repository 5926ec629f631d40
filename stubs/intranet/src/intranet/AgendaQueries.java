package intranet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stub intranet: the agenda's server calls (a pupil's entries, event types, add, edit, delete and
 * infant entries), answered from the tables "agenda" and "tipos_evento" of data/agenda.json.
 * A family reaches its own children's entries; a teacher (profile 7) every pupil's.
 */
public class AgendaQueries implements Part {
    /** Keys of an entry as the app reads it, all required: the text ones, then the yes/no ones. */
    private static final String[] TEXTS = {"id", "idtipo", "fecha", "hora", "texto", "idalumno", "idgrupo",
            "idusuario", "IncidenciaComen", "idUsuAcepta", "fechaAcepta", "medicinaNombre", "medicinaPara",
            "medicinaDosis", "medicinaHorario", "observaciones", "desayuno", "almuerzo", "merienda", "manana",
            "mediodia", "tarde", "descanso", "necesita", "color"};
    private static final String[] FLAGS = {"dePadre", "deCentro", "esIncidencia", "IncidenciaAceptada",
            "astrigente", "laxante", "medicacion", "medicinaNevera", "esInfantil"};

    @Override
    public void register(Routes r) {
        r.query("QUERY_TIPO_EVENTO", call -> call.user() == null ? denied()
                : Reply.json(new JSONArray(call.data().table("tipos_evento"))));
        r.query("QUERY_AGENDA", this::list);
        r.query("QUERY_EVENTO_ADD", call -> save(call, new JSONObject(), false));
        r.query("QUERY_EVENTO_EDITAR", call -> save(call, call.data().row("agenda", "id", call.param("id_evento")), false));
        r.query("QUERY_EVENTO_INFANTIL_ADD", call -> save(call, new JSONObject(), true));
        r.query("QUERY_EVENTO_INFANTIL_EDITAR", call -> save(call, call.data().row("agenda", "id", call.param("id_evento")), true));
        r.query("QUERY_EVENTO_BORRAR", this::delete);
    }

    private static Reply denied() {
        return Reply.status(403, "Forbidden");
    }

    private static boolean staff(JSONObject user) {
        return user.optString("perfil").contains("7");
    }

    /** Whether the caller may read and write the pupil's agenda. */
    private static boolean allowed(Call call, JSONObject user, String pupil) {
        return staff(user) ? call.data().row("hijos", "id", pupil) != null : call.child(pupil) != null;
    }

    /** The entries of the pupil id_alumno names; any other id gives those of every pupil the caller may reach. */
    private Reply list(Call call) throws JSONException {
        JSONObject user = call.user();
        if (user == null) {
            return denied();
        }
        String pupil = call.param("id_alumno");
        boolean one = pupil != null && allowed(call, user, pupil);
        JSONArray entries = new JSONArray();
        for (JSONObject row : call.data().table("agenda")) {
            String of = row.optString("idalumno");
            if (one ? of.equals(pupil) : allowed(call, user, of)) {
                entries.put(entry(row));
            }
        }
        return Reply.json(entries);
    }

    /** The row with every key the app requires: missing texts are empty, missing flags false. */
    private static JSONObject entry(JSONObject row) throws JSONException {
        JSONObject entry = new JSONObject();
        for (String key : TEXTS) {
            entry.put(key, row.optString(key, ""));
        }
        for (String key : FLAGS) {
            entry.put(key, row.optBoolean(key, false));
        }
        return entry;
    }

    /** Adds (row new) or changes an entry from the form; answers with its id. */
    private Reply save(Call call, JSONObject row, boolean infant) throws JSONException {
        JSONObject user = call.user();
        if (user == null) {
            return denied();
        }
        if (row == null) {
            return Reply.status(404, "No such entry");
        }
        String pupil = call.param("id_alumno");
        if (!allowed(call, user, pupil) || (row.has("idalumno") && !allowed(call, user, row.getString("idalumno")))) {
            return denied();
        }
        row.put("idalumno", pupil).put("fecha", call.param("dia"));
        if (infant) {
            for (String key : new String[] {"medicinaNombre", "medicinaPara", "medicinaDosis", "medicinaHorario", "observaciones"}) {
                row.put(key, call.params().getOrDefault(key, ""));
            }
            for (String key : new String[] {"astrigente", "laxante", "medicacion", "medicinaNevera"}) {
                row.put(key, Boolean.parseBoolean(call.param(key)));
            }
            // An infant entry's text, as the list shows it, is its observations.
            row.put("esInfantil", true).put("idtipo", "0").put("hora", "").put("texto", row.getString("observaciones"));
        } else {
            row.put("idtipo", call.param("idtipo")).put("hora", call.param("hora")).put("texto", call.param("texto"));
        }
        if (!row.has("id")) {
            row.put("idusuario", user.getString("id")).put("dePadre", !staff(user)).put("deCentro", staff(user));
            call.data().add("agenda", row);
        }
        return Reply.text(row.getString("id"));
    }

    private Reply delete(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return denied();
        }
        JSONObject row = call.data().row("agenda", "id", call.param("id_evento"));
        if (row == null) {
            return Reply.status(404, "No such entry");
        }
        if (!allowed(call, user, row.optString("idalumno"))) {
            return denied();
        }
        call.data().table("agenda").remove(row);
        return Reply.text("OK");
    }
}
