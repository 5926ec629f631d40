package es.gartetix.casvi.tutorias;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Created with each detail request and holds the fragment that issued it.
 */
class TutoriaDetailErrorListener implements Response.ErrorListener {
    final TutoriaDetailFragment fragment;

    TutoriaDetailErrorListener(TutoriaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
