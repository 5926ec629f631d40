package intranet;

import java.util.Map;

import org.json.JSONObject;

/** Stub intranet: one request, with its form and query parameters and the caller's account. */
public class Call {
    private final String path;
    private final Map<String, String> params;
    private final Data data;

    Call(String path, Map<String, String> params, Data data) {
        this.path = path;
        this.params = params;
        this.data = data;
    }

    /** The request's path without its leading slash, e.g. imagenes/usuarios/ana.jpg. */
    public String path() {
        return path;
    }

    public String param(String name) {
        return params.get(name);
    }

    public Map<String, String> params() {
        return params;
    }

    public Data data() {
        return data;
    }

    /** The account whose session token the call carries (whereClausure or token), or null. */
    public JSONObject user() {
        JSONObject user = userByToken(param("whereClausure"));
        return user != null ? user : userByToken(param("token"));
    }

    /** The caller's child (a hijos row of the caller's family) with that pupil id, or null. */
    public JSONObject child(String id) {
        JSONObject user = user();
        for (JSONObject row : data.rows("hijos", "id", id)) {
            if (user != null && row.optString("familia").equals(user.optString("id"))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject userByToken(String token) {
        return token == null ? null : data.row("usuarios", "token", token);
    }
}
