package intranet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stub intranet: bus routes (each child's stops, a route's stops, the bus positions a monitor
 * posts per route, shift and day), tasks, tests and tutoring (teachers, free hours, requests,
 * appointments, a child's past tutorias).
 * Data: stubs/intranet/data/routes.json, the start part's rutas and the core's usuarios and hijos.
 */
public class RouteQueries implements Part {
    @Override
    public void register(Routes r) {
        r.query("QUERY_ALUMNO_RUTA", this::childStops);
        r.query("QUERY_RUTA_PARADA", this::stopRoute);
        r.query("QUERY_PARADAS_RUTA", this::routeStops);
        r.query("QUERY_PINTA_RUTA", this::positions);
        r.query("QUERY_RUTAS_COOR_ADD", this::addPosition);
        r.query("QUERY_TAREAS", call -> pupilRows(call, "tareas"));
        r.query("QUERY_TEST", call -> pupilRows(call, "test"));
        r.query("QUERY_PROXIMAS_TUTORIAS", this::appointments);
        r.query("QUERY_TUTORIA_ACEPTAR", this::accept);
        r.query("QUERY_PROFESORES", this::teachers);
        r.query("QUERY_HORAS_TUTORIAS", this::hours);
        r.query("QUERY_SOLICITAR_TUTORIA", this::request);
        r.query("QUERY_TUTORIAS_ALUMNO", this::childTutorias);
        r.query("QUERY_TUTORIA_ID", this::tutoria);
    }

    /** The rows' named keys, each row copied. */
    private static JSONArray pick(List<JSONObject> rows, String... keys) throws Exception {
        JSONArray result = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject copy = new JSONObject();
            for (String key : keys) {
                copy.put(key, row.opt(key) == null ? JSONObject.NULL : row.opt(key));
            }
            result.put(copy);
        }
        return result;
    }

    /** "T" for an afternoon request (rutaT=1), else "M". */
    private static String shift(Call call) {
        return "1".equals(call.param("rutaT")) ? "T" : "M";
    }

    /** A child's morning and afternoon stop: [{idParadaM, idParadaT}], [] when it has none. */
    private Reply childStops(Call call) throws Exception {
        JSONObject user = call.user();
        String child = call.param("id_alumno");
        if (user == null || call.child(child) == null) {
            return Reply.json(new JSONArray());
        }
        return Reply.json(pick(call.data().rows("alumnos_paradas", "alumno", child), "idParadaM", "idParadaT"));
    }

    /** The route a stop belongs to: [{idRuta}]. */
    private Reply stopRoute(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.json(new JSONArray());
        }
        JSONArray result = new JSONArray();
        for (JSONObject stop : call.data().rows("paradas", "id", call.param("idParada"))) {
            result.put(new JSONObject().put("idRuta", stop.getString("ruta")));
        }
        return Reply.json(result);
    }

    /** A route's stops for the shift, in order: [{id, parada, hora, latitud, longitud}]. */
    private Reply routeStops(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.json(new JSONArray());
        }
        List<JSONObject> stops = call.data().rows("paradas", "ruta", call.param("idRuta"));
        stops.removeIf(stop -> !stop.optString("turno").equals(shift(call)));
        return Reply.json(pick(stops, "id", "parada", "hora", "latitud", "longitud"));
    }

    /** The bus positions of a route, shift and day after the id "desde": [{id, latitud, longitud}]. */
    private Reply positions(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.json(new JSONArray());
        }
        long after = Long.parseLong(call.param("desde"));
        List<JSONObject> rows = call.data().rows("posiciones", "ruta", call.param("idRuta"));
        rows.removeIf(row -> !row.optString("turno").equals(shift(call)) || !row.optString("dia").equals(call.param("dia"))
                || Long.parseLong(row.optString("id")) <= after);
        return Reply.json(pick(rows, "id", "latitud", "longitud"));
    }

    /** Stores a position the route's monitor posts, for today and the shift. */
    private Reply addPosition(Call call) throws Exception {
        JSONObject user = call.user();
        JSONObject route = call.data().row("rutas", "id", call.param("idRuta"));
        if (user == null || route == null || !route.optString("monitor").equals(user.getString("id"))) {
            return Reply.status(403, "Not this route's monitor");
        }
        call.data().add("posiciones", new JSONObject()
                .put("ruta", route.getString("id"))
                .put("turno", shift(call))
                .put("dia", LocalDate.now().toString())
                .put("latitud", Double.parseDouble(call.param("latitud")))
                .put("longitud", Double.parseDouble(call.param("longitud"))));
        return Reply.text("OK");
    }

    /** Tasks or tests: a pupil's by id_alumno, or the caller's own when it is "0". */
    private Reply pupilRows(Call call, String table) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.json(new JSONArray());
        }
        String pupil = call.param("id_alumno");
        List<JSONObject> rows = "0".equals(pupil)
                ? call.data().rows(table, "usuario", user.getString("id"))
                : call.data().rows(table, "alumno", pupil);
        return Reply.json(pick(rows, "id", "Asignatura", "titulo", "fechaFin", "horaFin"));
    }

    /** The family's appointments. */
    private Reply appointments(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.json(new JSONArray());
        }
        return Reply.json(pick(call.data().rows("citas", "familia", user.getString("id")), "idTutoriaCita", "idTutor",
                "Tutor", "Alumno", "idalumno", "dia", "horaini", "horafin", "comentario", "aceptada", "cancelada", "lugar",
                "debeAceptarPadre"));
    }

    /** The family accepts one of its appointments. */
    private Reply accept(Call call) throws Exception {
        JSONObject user = call.user();
        for (JSONObject cita : call.data().rows("citas", "idTutoriaCita", call.param("idTutoriaCita"))) {
            if (user != null && cita.optString("familia").equals(user.getString("id"))) {
                cita.put("aceptada", true).put("debeAceptarPadre", false);
                return Reply.text("OK");
            }
        }
        return Reply.status(404, "No such appointment");
    }

    /** A child's teachers: [{id, nombre, apellido1, apellido2}]. */
    private Reply teachers(Call call) throws Exception {
        JSONObject user = call.user();
        String child = call.param("id_alumno");
        if (user == null || call.child(child) == null) {
            return Reply.json(new JSONArray());
        }
        List<JSONObject> found = new ArrayList<>(call.data().table("profesores"));
        found.removeIf(row -> !Arrays.asList(row.optString("alumnos").split(",")).contains(child));
        return Reply.json(pick(found, "id", "nombre", "apellido1", "apellido2"));
    }

    /**
     * A teacher's hours on a day: [{id, dia, horaIni, horaFin, aceptada, idUsuSolicita}]. The first
     * ask for a day makes that day's hours from the teacher's daily timetable (horario_tutorias).
     */
    private Reply hours(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.json(new JSONArray());
        }
        String teacher = call.param("id_profesor");
        String day = call.param("dia");
        List<JSONObject> hours = call.data().rows("horas_tutorias", "profesor", teacher);
        hours.removeIf(hour -> !hour.optString("dia").equals(day));
        if (hours.isEmpty()) {
            for (JSONObject slot : call.data().rows("horario_tutorias", "profesor", teacher)) {
                JSONObject hour = new JSONObject(slot.toString()).put("dia", day);
                hour.put("aceptada", slot.optBoolean("aceptada"));
                hour.put("idUsuSolicita", slot.opt("idUsuSolicita") == null ? JSONObject.NULL : slot.get("idUsuSolicita"));
                hours.add(call.data().add("horas_tutorias", hour));
            }
        }
        return Reply.json(pick(hours, "id", "dia", "horaIni", "horaFin", "aceptada", "idUsuSolicita"));
    }

    /** A family asks for a free hour for a child; the hour is then taken, and the family has a pending appointment. */
    private Reply request(Call call) throws Exception {
        JSONObject user = call.user();
        String child = call.param("id_alumno");
        JSONObject hour = call.data().row("horas_tutorias", "id", call.param("idTutoriaCita"));
        if (user == null || call.child(child) == null || hour == null) {
            return Reply.status(404, "No such hour");
        }
        if (hour.optBoolean("aceptada") || !hour.isNull("idUsuSolicita")) {
            return Reply.status(409, "Hour taken");
        }
        hour.put("idUsuSolicita", user.getString("id"));
        JSONObject teacher = call.data().row("profesores", "id", hour.getString("profesor"));
        String id = call.data().nextId("citas");
        call.data().add("citas", new JSONObject()
                .put("id", id)
                .put("idTutoriaCita", Integer.parseInt(id))
                .put("familia", user.getString("id"))
                .put("idTutor", teacher.getInt("id"))
                .put("Tutor", teacher.getString("nombre") + " " + teacher.getString("apellido1"))
                .put("Alumno", call.data().row("hijos", "id", child).getString("alumno"))
                .put("idalumno", Integer.parseInt(child))
                .put("dia", hour.getString("dia"))
                .put("horaini", hour.getString("horaIni"))
                .put("horafin", hour.getString("horaFin"))
                .put("comentario", String.valueOf(call.param("comentario")))
                .put("aceptada", false).put("cancelada", false)
                .put("lugar", String.valueOf(hour.opt("lugar")))
                .put("debeAceptarPadre", false));
        return Reply.text("OK");
    }

    /** A child's past tutorias: [{id, fecha, hora, tutor, comentario}]. */
    private Reply childTutorias(Call call) throws Exception {
        JSONObject user = call.user();
        String child = call.param("id_alumno");
        if (user == null || call.child(child) == null) {
            return Reply.json(new JSONArray());
        }
        return Reply.json(pick(call.data().rows("tutorias", "idAlumno", child), "id", "fecha", "hora", "tutor", "comentario"));
    }

    /** One past tutoria of the caller's children, in an array of one. */
    private Reply tutoria(Call call) throws Exception {
        List<JSONObject> rows = call.data().rows("tutorias", "id", call.param("id_tutoria"));
        rows.removeIf(row -> call.child(row.optString("idAlumno")) == null);
        return Reply.json(pick(rows, "fecha", "conversacion", "motivo", "planAccion", "asistentes", "evaluacion", "tutor",
                "Grupo", "alumno"));
    }
}
