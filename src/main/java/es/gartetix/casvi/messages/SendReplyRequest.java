/*
 * POST request that sends a reply from the message view, using the same query name and form fields
 * as a composed message. Unlike the compose request, it takes the message id as a constructor
 * argument, so that id is fixed when the request is built; the token and the device language are
 * still read when Volley builds the form.
 */
package es.gartetix.casvi.messages;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class SendReplyRequest extends StringRequest {
    final ViewMessageFragment fragment;
    final String to;
    final String subject;
    final String body;
    final String messageId;

    SendReplyRequest(final ViewMessageFragment fragment, final int method, final String url, final Listener<String> listener, final ErrorListener errorListener, final String to, final String subject, final String body, final String messageId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.to = to;
        this.subject = subject;
        this.body = body;
        this.messageId = messageId;
    }

    @Override
    protected Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("nQuery", "QUERY_ENVIAR_MENSAJE");
        hashMap.put("whereClausure", CasviApplication.getInstance().getUserToken());
        hashMap.put("para", this.to);
        hashMap.put("asunto", this.subject);
        hashMap.put("mensaje", this.body);
        hashMap.put("id_mensaje", messageId);
        // The language code comes from the device's default locale at send time, for example "es".
        hashMap.put("device_lang", Locale.getDefault().getLanguage());
        return hashMap;
    }
}
