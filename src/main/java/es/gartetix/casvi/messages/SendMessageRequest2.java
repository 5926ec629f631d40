/*
 * POST request that sends a composed message. Recipients, subject and body are fixed at
 * construction, while the session token, the fragment's messageId and the device language are read
 * when Volley builds the form.
 */
package es.gartetix.casvi.messages;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class SendMessageRequest2 extends StringRequest {
final ComposeMessageFragment fragment;
    final String to;
    final String subject;
    final String body;

SendMessageRequest2(final ComposeMessageFragment fragment, final int method, final String url, final Listener<String> listener, final ErrorListener errorListener, final String to, final String subject, final String body) {
    super(method, url, listener, errorListener);
    this.fragment = fragment;
    this.to = to;
    this.subject = subject;
    this.body = body;
}

@Override
protected Map<String, String> getParams() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_ENVIAR_MENSAJE");
    hashMap.put("whereClausure", CasviApplication.getInstance().getUserToken());
    hashMap.put("para", this.to);
    hashMap.put("asunto", this.subject);
            hashMap.put("mensaje", this.body);
    // The id is taken from the fragment at send time, so a value set on the fragment after
    // construction is the one sent.
    hashMap.put("id_mensaje", fragment.messageId);
    // getLanguage gives the language code of the default locale, for example "es" for Spanish.
    hashMap.put("device_lang", Locale.getDefault().getLanguage());
    return hashMap;
}
}
