package es.gartetix.casvi.comunicados;

import android.util.Log;
import android.view.View;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Attachment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class AttachmentsResponseListener implements com.android.volley.Response.Listener<String> {
    final LeerComunicadoFragment fragment;

    AttachmentsResponseListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray json = new JSONArray(response);
            Log.i("onResponse adjuntos", json.toString());
            ArrayList<Attachment> result = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                result.add(new Attachment(json.getJSONObject(i)));
            }
            // With no attachments, the header and list are hidden instead of showing a count of
            // zero.
            if (result.size() > 0) {
                fragment.showAdjuntos(result);
                // Three attachments show as the adjuntos label followed by " (3):".
                fragment.adjuntosText.setText(fragment.getString(R.string.adjuntos) + " (" + result.size() + "):");
            } else {
                fragment.adjuntosText.setVisibility(View.GONE);
                fragment.adjuntosList.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
