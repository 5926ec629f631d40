package es.gartetix.casvi;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class AttachmentErrorListener implements ErrorListener {

    final VerAdjunto activity;

    AttachmentErrorListener(VerAdjunto activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Download errors are ignored
    }
}
