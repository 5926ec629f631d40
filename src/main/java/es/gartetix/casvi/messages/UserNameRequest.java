/*
 * Volley string request that posts QUERY_NOMBRE_USUARIO with the session token and userIds in
 * arrayUsuarios. The string is sent exactly as given, so the caller must build whatever id list
 * format the server expects.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class UserNameRequest extends StringRequest {
	final String userIds;
	final ComposeMessageFragment2 fragment;

	UserNameRequest(ComposeMessageFragment2 fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String userIds) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.userIds = userIds;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap params = new HashMap();
		params.put("nQuery", "QUERY_NOMBRE_USUARIO");
		params.put("whereClausure", AppPreferences.getInstance().getToken());
		params.put("arrayUsuarios", this.userIds);
		return params;
	}
}
