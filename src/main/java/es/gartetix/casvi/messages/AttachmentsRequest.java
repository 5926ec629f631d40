/*
 * Volley string request that posts the QUERY_ADJUNTOS query for one message id. Volley calls
 * getParams when it builds the form body, so the token is read from AppPreferences at send time,
 * not when the request is constructed.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AttachmentsRequest extends StringRequest {
	final String messageId;
	final ViewMessageFragment fragment;

	AttachmentsRequest(ViewMessageFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String messageId) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.messageId = messageId;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap params = new HashMap();
		params.put("nQuery", "QUERY_ADJUNTOS");
		params.put("whereClausure", AppPreferences.getInstance().getToken());
		params.put("id_mensaje", this.messageId);
		return params;
	}
}
