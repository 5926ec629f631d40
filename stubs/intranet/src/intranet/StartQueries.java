package intranet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stub intranet: the calls of the app's start (the user's record, permissions, children and, for
 * a bus monitor, routes) and the push registrations, kept per user and device (regId).
 * Data: stubs/intranet/data/start.json (permisos, rutas) and the core's usuarios and hijos.
 */
public class StartQueries implements Part {
    @Override
    public void register(Routes r) {
        r.query("QUERY_USUARIO_ID", this::user);
        r.query("QUERY_PERMISOS", this::permissions);
        r.query("QUERY_HIJOS", this::children);
        r.query("QUERY_RUTAS_MONITOR", this::monitorRoutes);
        r.path("App_notifRegister.asp", this::register);
        r.path("App_notifRegisterDel.asp", this::unregister);
    }

    /** The caller's record, in an array of one, without password and token; [] for a bad token. */
    private Reply user(Call call) throws Exception {
        JSONArray result = new JSONArray();
        JSONObject user = call.user();
        if (user != null) {
            JSONObject copy = new JSONObject(user.toString());
            copy.remove("password");
            copy.remove("token");
            result.put(copy);
        }
        return Reply.json(result);
    }

    /** The caller's access to each section, one bare object; {} when there is none. */
    private Reply permissions(Call call) throws Exception {
        JSONObject user = call.user();
        JSONObject row = user == null ? null : call.data().row("permisos", "usuario", user.getString("id"));
        JSONObject copy = new JSONObject(row == null ? "{}" : row.toString());
        copy.remove("usuario");
        return Reply.json(copy);
    }

    /** The caller's children. */
    private Reply children(Call call) throws Exception {
        JSONArray result = new JSONArray();
        JSONObject user = call.user();
        if (user != null) {
            for (JSONObject child : call.data().rows("hijos", "familia", user.getString("id"))) {
                result.put(child);
            }
        }
        return Reply.json(result);
    }

    /** The routes the caller watches as bus monitor in the given school. */
    private Reply monitorRoutes(Call call) throws Exception {
        JSONArray result = new JSONArray();
        JSONObject user = call.user();
        if (user != null) {
            for (JSONObject route : call.data().rows("rutas", "monitor", user.getString("id"))) {
                if (route.optString("centro").equals(call.param("centro"))) {
                    result.put(route);
                }
            }
        }
        return Reply.json(result);
    }

    /** App_notifRegister.asp: stores the device's push id (regId) for the user of the session token. */
    private Reply register(Call call) throws Exception {
        JSONObject user = call.userByToken(call.param("token"));
        String regId = call.param("regId");
        if (user == null || !user.getString("id").equals(call.param("idUsuario"))) {
            return Reply.status(403, "Bad token");
        }
        if (regId == null || regId.isEmpty()) {
            return Reply.status(400, "No regId");
        }
        call.data().table("registros").removeAll(call.data().rows("registros", "regId", regId));
        call.data().add("registros", new JSONObject().put("usuario", user.getString("id"))
                .put("nombre", String.valueOf(call.param("name"))).put("regId", regId));
        return Reply.text("OK");
    }

    /** App_notifRegisterDel.asp: forgets the device's push id. */
    private Reply unregister(Call call) {
        call.data().table("registros").removeAll(call.data().rows("registros", "regId", call.param("regId")));
        return Reply.text("OK");
    }
}
