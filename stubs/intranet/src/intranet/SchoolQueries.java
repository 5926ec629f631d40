package intranet;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stub intranet: absences and their justification, the group's data and documents (timetables),
 * news with a read mark per user, and a family's incidents (list, types, add, edit, accept with a
 * comment), answered from the tables of data/school.json for the caller's token.
 */
public class SchoolQueries implements Part {
    @Override
    public void register(Routes r) {
        r.query("QUERY_TODAS_FALTAS", this::absences);
        r.query("QUERY_FALTAS_JUSTIFICAR", this::justify);
        r.query("QUERY_DATOS_GRUPO", this::timetables);
        r.query("QUERY_FICHA_DATOS_GRUPO", this::groupSheet);
        r.path("App_VerDocumentoGrupo.asp", this::groupDocument);
        r.query("QUERY_NOTICIAS", this::news);
        r.query("QUERY_NOTICIA_LEIDA", this::markRead);
        r.query("QUERY_INCIDENCIAS", this::incidents);
        r.query("QUERY_TIPO_INCIDENCIA", this::incidentTypes);
        r.query("QUERY_INCIDENCIA_ADD", this::addIncident);
        r.query("QUERY_INCIDENCIA_EDITAR", this::editIncident);
        r.query("QUERY_INCIDENCIA_ACEPTAR", this::acceptIncident);
    }

    private static Reply noSession() {
        return Reply.status(401, "Sesión no válida");
    }

    /** Every absence of the caller's children. */
    private Reply absences(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : call.data().table("faltas")) {
            if (call.child(row.getString("alumno")) != null) {
                list.put(row);
            }
        }
        return Reply.json(list);
    }

    /** Stores the justification (justificacion) of the caller's absence idAsistencia. */
    private Reply justify(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONObject row = call.data().row("faltas", "id", call.param("idAsistencia"));
        if (row == null || call.child(row.getString("alumno")) == null) {
            return Reply.status(404, "Falta desconocida");
        }
        row.put("justificacion", call.param("justificacion"));
        return Reply.text("OK");
    }

    /** The group of the caller's child id_alumno, or else the group the caller is tutor of. */
    private static JSONObject group(Call call, JSONObject user) throws Exception {
        if (call.child(call.param("id_alumno")) != null) {
            JSONObject enrolment = call.data().row("matriculas", "alumno", call.param("id_alumno"));
            return enrolment == null ? null : call.data().row("gruposClase", "id", enrolment.getString("grupo"));
        }
        return call.data().row("gruposClase", "tutorUsuario", user.getString("id"));
    }

    /** The group's timetable documents: id, titulo, adjunto. */
    private Reply timetables(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONArray list = new JSONArray();
        JSONObject group = group(call, user);
        if (group != null) {
            for (JSONObject doc : call.data().rows("documentosGrupo", "grupo", group.getString("id"))) {
                if (doc.optBoolean("horario")) {
                    list.put(new JSONObject().put("id", doc.getString("id")).put("titulo", doc.getString("titulo"))
                            .put("adjunto", doc.getString("adjunto")));
                }
            }
        }
        return Reply.json(list);
    }

    /**
     * The group's sheet: grupo, tutor, documentos (left out when the group has none), asignaturas
     * and alumnos (by list number).
     */
    private Reply groupSheet(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONObject group = group(call, user);
        if (group == null) {
            return Reply.status(404, "Grupo desconocido");
        }
        String id = group.getString("id");
        JSONArray documents = new JSONArray();
        for (JSONObject doc : call.data().rows("documentosGrupo", "grupo", id)) {
            documents.put(new JSONObject().put("id", doc.getString("id")).put("titulo", doc.getString("titulo")));
        }
        JSONArray subjects = new JSONArray();
        for (JSONObject subject : call.data().rows("asignaturasGrupo", "grupo", id)) {
            subjects.put(new JSONObject().put("nombre", subject.getString("nombre"))
                    .put("profesor", subject.getString("profesor")));
        }
        List<JSONObject> pupils = new ArrayList<>(call.data().rows("matriculas", "grupo", id));
        pupils.sort((a, b) -> Integer.compare(a.optInt("numLista"), b.optInt("numLista")));
        JSONArray students = new JSONArray();
        for (JSONObject pupil : pupils) {
            students.put(new JSONObject().put("nombre", pupil.getString("nombre"))
                    .put("numLista", pupil.getString("numLista")));
        }
        return Reply.json(new JSONObject().put("grupo", group.getString("nombre")).put("tutor", group.getString("tutor"))
                .put("documentos", documents.length() > 0 ? documents : null).put("asignaturas", subjects)
                .put("alumnos", students));
    }

    /** App_VerDocumentoGrupo.asp: the file doc of the group of id_alumno (token: the session). */
    private Reply groupDocument(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONObject group = group(call, user);
        JSONObject doc = call.data().row("documentosGrupo", "id", call.param("doc"));
        if (group == null || doc == null || !doc.getString("grupo").equals(group.getString("id"))) {
            return Reply.status(404, "Documento desconocido");
        }
        return Reply.bytes(doc.getString("contenido").getBytes(StandardCharsets.UTF_8), doc.getString("tipo"));
    }

    /** The news of the caller's school, each with the caller's read mark (leida). */
    private Reply news(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : call.data().rows("noticias", "centro", user.getString("centro"))) {
            list.put(new JSONObject(row.toString()).put("leida", isRead(call.data(), user, row.getString("id"))));
        }
        return Reply.json(list);
    }

    private static boolean isRead(Data data, JSONObject user, String newsId) throws Exception {
        for (JSONObject mark : data.rows("noticiasLeidas", "usuario", user.getString("id"))) {
            if (mark.getString("noticia").equals(newsId)) {
                return true;
            }
        }
        return false;
    }

    /** Marks news id_noticia read for the caller. */
    private Reply markRead(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        String id = call.param("id_noticia");
        if (call.data().row("noticias", "id", id) == null) {
            return Reply.status(404, "Noticia desconocida");
        }
        if (!isRead(call.data(), user, id)) {
            call.data().add("noticiasLeidas", new JSONObject().put("usuario", user.getString("id")).put("noticia", id));
        }
        return Reply.text("OK");
    }

    /** The incidents of the caller's children, with the child's name (alumno). */
    private Reply incidents(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : call.data().table("incidenciasHijos")) {
            JSONObject child = call.child(row.getString("idalumno"));
            if (child != null) {
                list.put(new JSONObject(row.toString()).put("alumno", child.getString("alumno")));
            }
        }
        return Reply.json(list);
    }

    private Reply incidentTypes(Call call) throws Exception {
        if (call.user() == null) {
            return noSession();
        }
        return Reply.json(new JSONArray(call.data().table("tiposIncidencia")));
    }

    /** True when the school has closed the incidents of day dia (y-M-d, padded or not). */
    private static boolean closed(Call call, JSONObject user, String dia) throws Exception {
        String[] parts = dia.split("-");
        LocalDate day = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        for (JSONObject row : call.data().rows("diasCerrados", "centro", user.getString("centro"))) {
            if (LocalDate.parse(row.getString("dia")).equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** Copies the form's fields (idtipo, dia, hora, texto, id_alumno) into an incident row. */
    private static void fill(Call call, JSONObject row) throws Exception {
        row.put("idtipo", call.param("idtipo")).put("fecha", call.param("dia")).put("hora", call.param("hora"))
                .put("texto", call.param("texto")).put("idalumno", call.param("id_alumno"));
    }

    /** A new incident of the caller for their child id_alumno, unless that day is closed. */
    private Reply addIncident(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        if (call.child(call.param("id_alumno")) == null) {
            return Reply.status(404, "Alumno desconocido");
        }
        if (closed(call, user, call.param("dia"))) {
            return Reply.text("Las incidencias de ese día están cerradas");
        }
        JSONObject row = new JSONObject().put("usuario", user.getString("id")).put("deCentro", false)
                .put("IncidenciaAceptada", false).put("IncidenciaComen", "");
        fill(call, row);
        call.data().add("incidenciasHijos", row);
        return Reply.text("Incidencia registrada");
    }

    /** Changes the caller's own incident id_evento while not accepted, unless the day is closed. */
    private Reply editIncident(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONObject row = call.data().row("incidenciasHijos", "id", call.param("id_evento"));
        if (row == null || !row.getString("usuario").equals(user.getString("id")) || row.getBoolean("IncidenciaAceptada")
                || call.child(call.param("id_alumno")) == null) {
            return Reply.status(404, "Incidencia desconocida");
        }
        if (closed(call, user, call.param("dia"))) {
            return Reply.text("Las incidencias de ese día están cerradas");
        }
        fill(call, row);
        return Reply.text("Incidencia modificada");
    }

    /** Accepts the school's incident id_evento about the caller's child, keeping the comment. */
    private Reply acceptIncident(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return noSession();
        }
        JSONObject row = call.data().row("incidenciasHijos", "id", call.param("id_evento"));
        if (row == null || !row.getBoolean("deCentro") || call.child(row.getString("idalumno")) == null) {
            return Reply.status(404, "Incidencia desconocida");
        }
        row.put("IncidenciaAceptada", true).put("IncidenciaComen", call.param("comentario"))
                .put("idUsuAcepta", user.getString("id"));
        return Reply.text("OK");
    }
}
