/*
 * Parses a JSON array response into Mensaje objects and replaces the compose fragment's
 * allRecipients with them. It then dismisses any progress dialog, points filteredRecipients at the
 * same list and calls loadByMessageType. On malformed JSON it prints the stack trace and only
 * dismisses the dialog.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import es.gartetix.casvi.model.Mensaje;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class StudentListListener implements com.android.volley.Response.Listener<String> {
    final ComposeMessageFragment owner;

    StudentListListener(ComposeMessageFragment composeMessageFragment) {
        owner = composeMessageFragment;
    }

    @Override
    public void onResponse(String response) {
        // Procesar los Datos y mostrarlos por pantalla
        try {
            // Realizamos el parseo del JSON principal
            JSONArray array = new JSONArray(response);

            Log.i("Lista Alumnos", response);
            Log.i("Total Alumnos", String.valueOf(array.length()));

            // Creamos el objeto de destino
            owner.allRecipients = new ArrayList<Mensaje>();

            // Every element must be a JSON object. Otherwise getJSONObject throws JSONException,
            // which leaves allRecipients partly filled and filteredRecipients untouched.
            for (int i = 0; i < array.length(); i++) {
                Mensaje student = new Mensaje( array.getJSONObject( i ) );

                owner.allRecipients.add( student );
            }

            if (owner.progressDialog != null) {
                owner.progressDialog.dismiss();
            }

            // Both fields now refer to one list instance, not a copy, until filteredRecipients is
            // reassigned.
            owner.filteredRecipients = owner.allRecipients;

            owner.loadByMessageType();

        } catch (JSONException e) {
            e.printStackTrace();
            if (owner.progressDialog != null) {
                owner.progressDialog.dismiss();
            }
        }
    }
}
