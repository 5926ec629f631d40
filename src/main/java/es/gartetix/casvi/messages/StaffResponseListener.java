/*
 * Rebuilds the compose screen's staff list from a JSON array, tagging each entry "Personal", and
 * then asks the server for the students.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.model.Mensaje;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class StaffResponseListener implements com.android.volley.Response.Listener<String> {

    final ComposeMessageFragment fragment;

    StaffResponseListener(ComposeMessageFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);

            fragment.staffRecipients = new ArrayList<>();

            Mensaje recipient;
            for (int i = 0; i < array.length(); i++) {
                recipient = new Mensaje(array.getJSONObject(i), "Personal");
                fragment.staffRecipients.add(recipient);
            }

            // Students are requested only after the staff list has parsed, so a parse failure
            // stops the chain; a failure partway through the array leaves staffRecipients partly
            // filled.
            fragment.loadStudents();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
