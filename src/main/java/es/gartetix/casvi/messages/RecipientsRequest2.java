/*
 * Volley string request that posts QUERY_DESTINATARIOS with the user token and the school code,
 * both read from CasviApplication when getParams builds the body. Unlike the other requests here,
 * it carries no message id.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class RecipientsRequest2 extends StringRequest {
	final ComposeMessageFragment2 fragment;

	RecipientsRequest2(ComposeMessageFragment2 fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap params = new HashMap();
		params.put("nQuery", "QUERY_DESTINATARIOS");
		params.put("whereClausure", CasviApplication.getInstance().getUserToken());
		params.put("centro", CasviApplication.getInstance().getSchoolCode());
		return params;
	}
}
