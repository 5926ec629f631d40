/*
 * Volley request that submits a message from ComposeMessageFragment2. The recipients, subject and
 * body are fixed at construction, and the fragment's message id and the device language are added
 * when the request is sent.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class SendMessageRequest extends com.android.volley.toolbox.StringRequest {

    final ComposeMessageFragment2 fragment;
    final String to;
    final String subject;
    final String body;

    SendMessageRequest(ComposeMessageFragment2 fragmento, int method,
                       String url, com.android.volley.Response.Listener<String> listener,
                       com.android.volley.Response.ErrorListener errorListener, String to,
                       String subject, String body) {
        super(method, url, listener, errorListener);
        this.to = to;
        this.subject = subject;
        this.body = body;
        this.fragment = fragmento;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley builds these at send time, so id_mensaje takes fragment.messageId at that moment;
        // device_lang is the default locale's language code, such as "es".
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_ENVIAR_MENSAJE");
        params.put("whereClausure", CasviApplication.getInstance().getUserToken());
        params.put("para", to);
        params.put("asunto", subject);
        params.put("mensaje", body);
        params.put("id_mensaje", fragment.messageId);
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }


}
