/*
 * Volley string request that posts QUERY_MENSAJE_LEIDO with the session token and an id in
 * id_mensaje_para. markMessageRead builds it with a recipient id. The token is read from
 * AppPreferences when getParams runs at body build time.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class MarkReadRequest extends StringRequest {
	final String messageId;
	final MessagesFragment fragment;

	MarkReadRequest(MessagesFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String messageId) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.messageId = messageId;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap params = new HashMap();
		params.put("nQuery", "QUERY_MENSAJE_LEIDO");
		params.put("whereClausure", AppPreferences.getInstance().getToken());
		params.put("id_mensaje_para", this.messageId);
		return params;
	}
}
