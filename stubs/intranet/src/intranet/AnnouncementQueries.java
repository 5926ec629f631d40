package intranet;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stub intranet: the canteen menu, announcements, attachments and a pupil's documents, answered
 * from the tables of data/announcements.json (its "_notas" table describes their keys). Served
 * files are read from data/files/.
 */
public class AnnouncementQueries implements Part {
    @Override
    public void register(Routes r) {
        r.function("comedor", this::menu);
        r.query("QUERY_LISTADO_COMUNICADOS", this::announcements);
        r.query("QUERY_COMUNICADO_ACEPTAR", this::accept);
        r.query("QUERY_ADJUNTOS", this::attachments);
        r.path("App_VerAdjunto.asp", this::attachmentFile);
        r.query("QUERY_DOC_ALUMNO", this::documents);
        r.path("App_VerDocumento.asp", this::documentFile);
    }

    /** function=comedor: the menu text of the school (centro) and day (dia, dd/MM/yy); no token. */
    private Reply menu(Call call) {
        for (JSONObject row : call.data().rows("menus_comedor", "dia", call.param("dia"))) {
            if (row.optString("centro").equals(call.param("centro"))) {
                return Reply.text(row.optString("menu"));
            }
        }
        return Reply.text("No hay menú para el día " + call.param("dia"));
    }

    /** The caller's announcements, each with its attachment count and read mark (table leidos). */
    private Reply announcements(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Sesión no válida");
        }
        String userId = user.getString("id");
        JSONArray list = new JSONArray();
        for (JSONObject row : call.data().rows("comunicados", "usuario", userId)) {
            JSONObject item = new JSONObject(row.toString());
            item.put("adjuntos", call.data().rows("adjuntos", "idMensaje", row.getString("idMensaje")).size());
            item.put("leido", call.data().hasReadMark(userId, row.optString("idMensaje"), row.optString("idMensajePara")));
            list.put(item);
        }
        return Reply.json(list);
    }

    /** Marks the caller's announcement (id_mensaje_para, its recipient row) accepted. */
    private Reply accept(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Sesión no válida");
        }
        JSONObject row = call.data().row("comunicados", "idMensajePara", call.param("id_mensaje_para"));
        if (row == null || !row.getString("usuario").equals(user.getString("id"))) {
            return Reply.status(404, "Comunicado no encontrado");
        }
        row.put("aceptado", true);
        return Reply.text("OK");
    }

    /** The attachments (idAdjunto, adjunto) of a message or announcement (id_mensaje). */
    private Reply attachments(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.status(401, "Sesión no válida");
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : call.data().rows("adjuntos", "idMensaje", call.param("id_mensaje"))) {
            list.put(new JSONObject().put("idAdjunto", row.getString("idAdjunto")).put("adjunto", row.getString("adjunto")));
        }
        return Reply.json(list);
    }

    /** App_VerAdjunto.asp: the file of attachment doc of message idmensaje, named in Content-Disposition. */
    private Reply attachmentFile(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.status(401, "Sesión no válida");
        }
        JSONObject row = call.data().row("adjuntos", "idAdjunto", call.param("doc"));
        if (row == null || !row.getString("idMensaje").equals(call.param("idmensaje"))) {
            return Reply.status(404, "Adjunto no encontrado");
        }
        return file(row).header("Content-Disposition", "attachment; filename=" + row.getString("adjunto"));
    }

    /** The documents (id, titulo, adjunto, fecha) of one of the caller's children (id_alumno). */
    private Reply documents(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Sesión no válida");
        }
        JSONArray list = new JSONArray();
        if (call.child(call.param("id_alumno")) != null) {
            for (JSONObject row : call.data().rows("documentos", "alumno", call.param("id_alumno"))) {
                list.put(new JSONObject().put("id", row.getString("id")).put("titulo", row.getString("titulo"))
                        .put("adjunto", row.getString("adjunto")).put("fecha", row.getString("fecha")));
            }
        }
        return Reply.json(list);
    }

    /** App_VerDocumento.asp: the file of document doc of the caller's child id_alumno. */
    private Reply documentFile(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Sesión no válida");
        }
        JSONObject row = call.data().row("documentos", "id", call.param("doc"));
        if (row == null || !row.getString("alumno").equals(call.param("id_alumno"))
                || call.child(call.param("id_alumno")) == null) {
            return Reply.status(404, "Documento no encontrado");
        }
        return file(row);
    }

    /** The bytes of data/files/<fichero>, typed by the row's tipo. */
    private static Reply file(JSONObject row) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/intranet/data"),
                "files", row.getString("fichero")));
        return Reply.bytes(bytes, row.getString("tipo"));
    }
}
