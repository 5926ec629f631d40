/*
 * POST request that sends the installed app version as the form field ANDROID; in MainActivity the
 * text reply goes to VersionCheckListener and failures go to VersionCheckErrorListener.
 */
package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

class VersionRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    VersionRequest(MainActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ANDROID", CasviHelper.getAppVersion());
        return params;
    }
}
