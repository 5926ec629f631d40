package es.gartetix.casvi;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class AttachmentErrorListener implements ErrorListener {

    final VerAdjunto activity;

    AttachmentErrorListener(VerAdjunto activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed download is reported and closes the screen, as a failed save does
        Toast.makeText(activity, R.string.errorServidor, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
