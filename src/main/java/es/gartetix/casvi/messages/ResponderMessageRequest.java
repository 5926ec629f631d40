/*
 * Volley string request that posts QUERY_RESPONDER_MENSAJE with the session token and the id of
 * the message being answered, in id_mensaje. The token is read from AppPreferences when Volley
 * calls getParams to build the body.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class ResponderMessageRequest extends StringRequest {
	final String messageId;
	final ComposeMessageFragment2 fragment;

	ResponderMessageRequest(ComposeMessageFragment2 fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String messageId) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.messageId = messageId;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap params = new HashMap();
		params.put("nQuery", "QUERY_RESPONDER_MENSAJE");
		params.put("whereClausure", AppPreferences.getInstance().getToken());
		params.put("id_mensaje", this.messageId);
		return params;
	}
}
