package intranet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stub intranet: the calls of the messages screens (folders, reading, writing, replying,
 * forwarding, deleting, drafts and the recipient lists). Data: stubs/intranet/data/messages.json:
 * mensajes {id, de, asunto, mensaje, fecha, borrador, idusuPara (a draft's recipients, user or pupil ids)};
 * mensajes_para {usuario, id, idAlumno}, one row per recipient of a sent message, moved to
 * mensajes_eliminados when that recipient deletes it;
 * leidos {usuario, id}, the read marks (announcements use them too); mensajes_grupos,
 * mensajes_alumnos and mensajes_destinatarios, whom a school's users can write to; adjuntos, the
 * files of a message, served by AnnouncementQueries.
 * Every call names its user by the session token (the app keeps it as its user id too).
 */
public class MessageQueries implements Part {
    @Override
    public void register(Routes r) {
        r.query("QUERY_MENSAJES", call -> received(call, false));
        r.query("QUERY_MENSAJES_ELIMINADOS", call -> received(call, true));
        r.query("QUERY_MENSAJES_ENVIADOS", call -> own(call, false));
        r.query("QUERY_MENSAJES_BORRADORES", call -> own(call, true));
        r.query("QUERY_MENSAJE_ID", this::read);
        r.query("QUERY_MENSAJE_EDITAR", this::edit);
        r.query("QUERY_MENSAJE_LEIDO", call -> mark(call, true));
        r.query("QUERY_MENSAJE_NOLEIDO", call -> mark(call, false));
        r.query("QUERY_MENSAJE_BORRAR", this::delete);
        r.query("QUERY_ENVIAR_MENSAJE", this::send);
        r.query("QUERY_RESPONDER_MENSAJE", this::reply);
        r.query("QUERY_REENVIAR_MENSAJE", this::forward);
        r.query("QUERY_NOMBRE_USUARIO", this::names);
        r.query("QUERY_CURSO_GRUPO", call -> school(call, "mensajes_grupos"));
        r.query("QUERY_ALUMNOS", call -> school(call, "mensajes_alumnos"));
        r.query("QUERY_DESTINATARIOS", call -> school(call, "mensajes_destinatarios"));
    }

    /** The caller's received messages, newest first: those in the inbox, or those deleted. */
    private Reply received(Call call, boolean deleted) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        JSONArray list = new JSONArray();
        String table = deleted ? "mensajes_eliminados" : "mensajes_para";
        for (JSONObject to : newestFirst(call.data().rows(table, "usuario", user.getString("id")))) {
            list.put(entry(call.data(), to));
        }
        return Reply.json(list);
    }

    /** The messages the caller sent, or the caller's drafts, newest first. */
    private Reply own(Call call, boolean drafts) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        JSONArray list = new JSONArray();
        for (JSONObject m : newestFirst(call.data().rows("mensajes", "de", user.getString("id")))) {
            if (m.optBoolean("borrador") == drafts) {
                list.put(sentEntry(call.data(), m));
            }
        }
        return Reply.json(list);
    }

    /** QUERY_MENSAJE_ID: one received message, by id_mensaje_para. */
    private Reply read(Call call) throws Exception {
        JSONObject to = delivery(call);
        return to == null ? Reply.status(404, "No message") : Reply.json(entry(call.data(), to));
    }

    /** QUERY_MENSAJE_EDITAR: one message the caller sent or saved as a draft, by id_mensaje. */
    private Reply edit(Call call) throws Exception {
        JSONObject user = call.user();
        JSONObject m = call.data().row("mensajes", "id", call.param("id_mensaje"));
        if (user == null || m == null || !m.getString("de").equals(user.getString("id"))) {
            return Reply.status(404, "No message");
        }
        return Reply.json(sentEntry(call.data(), m));
    }

    /** Adds (read) or removes (unread) the caller's mark on a message or announcement. */
    private Reply mark(Call call, boolean read) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        String id = call.param("id_mensaje_para");
        List<JSONObject> marks = call.data().table("leidos");
        synchronized (call.data()) {
            marks.removeIf(mark -> mark.optString("usuario").equals(user.optString("id"))
                    && mark.optString("id").equals(id));
        }
        if (read) {
            call.data().add("leidos", new JSONObject().put("usuario", user.getString("id")).put("id", id));
        }
        return Reply.text("OK");
    }

    /** QUERY_MENSAJE_BORRAR: moves a received message to the caller's deleted folder. */
    private Reply delete(Call call) throws Exception {
        JSONObject to = delivery(call);
        if (to == null || !call.data().table("mensajes_para").remove(to)) {
            return Reply.status(404, "No message");
        }
        call.data().add("mensajes_eliminados", to);
        return Reply.text("OK");
    }

    /**
     * QUERY_ENVIAR_MENSAJE: para lists user ids, or pupil ids that reach the pupil's families. An
     * id_mensaje naming one of the caller's drafts sends that draft; any other makes a new message.
     */
    private Reply send(Call call) throws Exception {
        Data data = call.data();
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        List<JSONObject> deliveries = new ArrayList<>();
        for (String id : ids(call.param("para"))) {
            if (data.row("usuarios", "id", id) != null) {
                deliveries.add(new JSONObject().put("usuario", id).put("idAlumno", "null"));
            } else if (data.row("mensajes_alumnos", "id", id) != null) {
                for (JSONObject child : data.rows("hijos", "id", id)) {
                    deliveries.add(new JSONObject().put("usuario", child.getString("familia")).put("idAlumno", id));
                }
            }
        }
        if (deliveries.isEmpty()) {
            return Reply.text("No se ha enviado: falta el destinatario");
        }
        JSONObject m = data.row("mensajes", "id", call.param("id_mensaje"));
        if (m == null || !m.optBoolean("borrador") || !m.getString("de").equals(user.getString("id"))) {
            m = data.add("mensajes", new JSONObject().put("id", String.valueOf(Math.max(1000,
                    Long.parseLong(data.nextId("mensajes"))))).put("de", user.getString("id")));
        }
        m.put("borrador", false).remove("idusuPara");
        m.put("asunto", call.param("asunto")).put("mensaje", call.param("mensaje"))
                .put("fecha", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(new Date()));
        for (JSONObject to : deliveries) {
            data.add("mensajes_para", to.put("id", m.getString("id")));
        }
        return Reply.text("Mensaje enviado");
    }

    /**
     * QUERY_RESPONDER_MENSAJE: whom and what a reply to a received message answers: the sender, or
     * for a family's message the family's (first) pupil, whom send() delivers to the family.
     */
    private Reply reply(Call call) throws Exception {
        JSONObject user = call.user();
        JSONObject m = call.data().row("mensajes", "id", call.param("id_mensaje"));
        if (user == null || m == null || recipient(call.data(), m, user) == null) {
            return Reply.status(404, "No message");
        }
        JSONObject child = call.data().row("hijos", "familia", m.getString("de"));
        return Reply.json(new JSONArray().put(new JSONObject()
                .put("idPara", child != null ? child.getString("id") : m.getString("de"))
                .put("asunto", m.getString("asunto")).put("mensaje", m.getString("mensaje"))));
    }

    /** QUERY_REENVIAR_MENSAJE: a message the caller sent or received, with its sender. */
    private Reply forward(Call call) throws Exception {
        JSONObject user = call.user();
        JSONObject m = call.data().row("mensajes", "id", call.param("id_mensaje"));
        if (user == null || m == null || (recipient(call.data(), m, user) == null
                && !m.getString("de").equals(user.getString("id")))) {
            return Reply.status(404, "No message");
        }
        JSONObject from = call.data().row("usuarios", "id", m.getString("de"));
        return Reply.json(new JSONArray().put(new JSONObject().put("asunto", m.getString("asunto"))
                .put("mensaje", m.getString("mensaje")).put("De", from.getString("nombre"))
                .put("centroDE", from.getString("centro"))));
    }

    /** QUERY_NOMBRE_USUARIO: the names of the users in arrayUsuarios, as plain text. */
    private Reply names(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.status(401, "Bad token");
        }
        return Reply.text(names(call.data(), ids(call.param("arrayUsuarios")), null));
    }

    /** The rows of a table for the school in centro, except the caller's own (as a recipient). */
    private Reply school(Call call, String table) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : call.data().rows(table, "centro", call.param("centro"))) {
            if (!row.optString("id").equals(user.getString("id"))) {
                list.put(row);
            }
        }
        return Reply.json(list);
    }

    /** The caller's delivery of the message in id_mensaje_para, or null. */
    private static JSONObject delivery(Call call) throws Exception {
        JSONObject user = call.user();
        JSONObject m = call.data().row("mensajes", "id", call.param("id_mensaje_para"));
        return user == null || m == null ? null : recipient(call.data(), m, user);
    }

    private static JSONObject recipient(Data data, JSONObject m, JSONObject user) throws Exception {
        for (JSONObject to : deliveries(data, m)) {
            if (to.getString("usuario").equals(user.getString("id"))) {
                return to;
            }
        }
        return null;
    }

    /** Who got the message: the rows of both the inbox and the deleted folders. */
    private static List<JSONObject> deliveries(Data data, JSONObject m) throws Exception {
        List<JSONObject> rows = data.rows("mensajes_para", "id", m.getString("id"));
        rows.addAll(data.rows("mensajes_eliminados", "id", m.getString("id")));
        return rows;
    }

    /** A received message as the folder lists and the message view read it. */
    private static JSONObject entry(Data data, JSONObject to) throws Exception {
        JSONObject m = data.row("mensajes", "id", to.getString("id"));
        JSONObject from = data.row("usuarios", "id", m.getString("de"));
        return sentEntry(data, m).put("idMensajePara", m.getString("id")).put("idmensaje", m.getString("id"))
                .put("De", from.getString("nombre")).put("centroDE", from.getString("centro"))
                .put("idusuDe", from.getString("id")).put("idAlumno", to.optString("idAlumno", "null"))
                .put("leido", data.hasReadMark(to.getString("usuario"), m.getString("id")));
    }

    /** A sent message or draft as the sent and draft lists and the edit query read it. */
    private static JSONObject sentEntry(Data data, JSONObject m) throws Exception {
        List<String> to = new ArrayList<>();
        List<String> pupils = new ArrayList<>();
        if (m.optBoolean("borrador")) {
            for (String id : ids(m.optString("idusuPara"))) {
                to.add(id);
                pupils.add(id);
            }
        }
        for (JSONObject row : deliveries(data, m)) {
            to.add(row.getString("usuario"));
            pupils.add(row.optString("idAlumno", "null"));
        }
        return new JSONObject().put("idMensaje", m.getString("id")).put("asunto", m.getString("asunto"))
                .put("mensaje", m.getString("mensaje")).put("fechaEnvio", m.optString("fecha"))
                .put("idusuPara", String.join(",", to) + ",").put("nombresPara", names(data, to, pupils))
                .put("adjuntos", data.rows("adjuntos", "idMensaje", m.getString("id")).size());
    }

    /** "Name, Name": a pupil's name stands for the family that got the message for that pupil. */
    private static String names(Data data, List<String> users, List<String> pupils) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            JSONObject child = pupils == null ? null : data.row("hijos", "id", pupils.get(i));
            JSONObject user = data.row("usuarios", "id", users.get(i));
            String name = child != null ? child.getString("alumno") : user != null ? user.getString("nombre") : null;
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return String.join(", ", names);
    }

    /** The ids of a list such as "12, 34, " or "12,34,". */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> Long.compare(Long.parseLong(b.optString("id")), Long.parseLong(a.optString("id"))));
        return rows;
    }
}
