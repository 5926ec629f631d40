package intranet;

import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stub intranet: the calls of the home grid (pending counters, the user's picture) and of the
 * screens it opens that no other part answers (grades page, information page, lent books).
 * Data: stubs/intranet/data/menu.json.
 */
public class MenuQueries implements Part {
    @Override
    public void register(Routes r) {
        r.query("QUERY_PENDIENTE", this::pending);
        r.path("imagenes/usuarios/", this::picture);
        r.path("Us_NotasAlumnoApp.asp", this::grades);
        r.path("Us_InformacionApp.asp", this::information);
        r.query("QUERY_LIBROS", this::books);
    }

    /**
     * The caller's pending items, one bare object: unread messages (inbox, mensajes_para) and
     * announcements (comunicados) with no read mark {usuario, id} in leidos, and for the caller's
     * children the absences with no justification, the incidents not accepted (incidenciasHijos)
     * and the tutoring meetings neither accepted nor cancelled (citas).
     */
    private Reply pending(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        String id = user.getString("id");
        Data data = call.data();
        int messages = 0;
        for (JSONObject m : data.rows("mensajes_para", "usuario", id)) {
            messages += data.hasReadMark(id, m.optString("id")) ? 0 : 1;
        }
        int announcements = 0;
        for (JSONObject c : data.rows("comunicados", "usuario", id)) {
            announcements += data.hasReadMark(id, c.optString("idMensaje"), c.optString("idMensajePara")) ? 0 : 1;
        }
        int absences = 0;
        int incidents = 0;
        int tutoring = 0;
        for (JSONObject child : data.rows("hijos", "familia", id)) {
            String alumno = child.getString("id");
            for (JSONObject f : data.rows("faltas", "alumno", alumno)) {
                absences += f.isNull("justificacion") ? 1 : 0;
            }
            for (JSONObject i : data.rows("incidenciasHijos", "idalumno", alumno)) {
                incidents += i.optBoolean("IncidenciaAceptada") ? 0 : 1;
            }
            for (JSONObject t : data.rows("citas", "idalumno", alumno)) {
                tutoring += t.optBoolean("aceptada") || t.optBoolean("cancelada") ? 0 : 1;
            }
        }
        return Reply.json(new JSONObject().put("mensajes", messages).put("comunicados", announcements)
                .put("faltas", absences).put("incidencias", incidents).put("tutorias", tutoring));
    }

    /** imagenes/usuarios/<name>: the picture stored under that name in fotos, as a PNG. */
    private Reply picture(Call call) {
        String name = call.path().substring("imagenes/usuarios/".length());
        JSONObject photo = call.data().row("fotos", "nombre", name);
        if (photo == null) {
            return Reply.status(404, "No picture " + name);
        }
        return Reply.bytes(Base64.getDecoder().decode(photo.optString("png")), "image/png");
    }

    /** Us_NotasAlumnoApp.asp?IdApp=<child>: the child's grades as a web page. */
    private Reply grades(Call call) throws Exception {
        JSONObject child = call.data().row("hijos", "id", call.param("IdApp"));
        if (child == null) {
            return Reply.status(404, "No pupil " + call.param("IdApp"));
        }
        StringBuilder page = new StringBuilder("<html><body><h3>" + child.getString("alumno") + "</h3><table>");
        for (JSONObject grade : call.data().rows("notas", "alumno", child.getString("id"))) {
            page.append("<tr><td>").append(grade.getString("evaluacion")).append("</td><td>")
                    .append(grade.getString("asignatura")).append("</td><td>")
                    .append(grade.getString("nota")).append("</td></tr>");
        }
        return Reply.text(page.append("</table></body></html>").toString());
    }

    /** Us_InformacionApp.asp?token=<token>: the information of the caller's school as a web page. */
    private Reply information(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        StringBuilder page = new StringBuilder("<html><body>");
        for (JSONObject item : call.data().rows("informacion", "centro", user.getString("centro"))) {
            page.append("<h3>").append(item.getString("titulo")).append("</h3><p>")
                    .append(item.getString("texto")).append("</p>");
        }
        return Reply.text(page.append("</body></html>").toString());
    }

    /** QUERY_LIBROS: the books lent to id_alumno, when that pupil is the caller's child. */
    private Reply books(Call call) throws Exception {
        JSONObject user = call.user();
        if (user == null) {
            return Reply.status(401, "Bad token");
        }
        JSONArray books = new JSONArray();
        for (JSONObject child : call.data().rows("hijos", "familia", user.getString("id"))) {
            if (child.getString("id").equals(call.param("id_alumno"))) {
                List<JSONObject> lent = call.data().rows("libros", "alumno", child.getString("id"));
                lent.forEach(books::put);
            }
        }
        return Reply.json(books);
    }
}
