/*
 * Turns the server's reply for upcoming tutorings into list rows. The body must be a JSON array of
 * objects, and each object is wrapped in an Appointment. The resulting list is shown by installing
 * a new TutoriasAdapter on the fragment's list view.
 */
package es.gartetix.casvi.tutorias;

import android.util.Log;
import android.widget.BaseAdapter;

import es.gartetix.casvi.model.Appointment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProximasTutoriasListener implements com.android.volley.Response.Listener<String> {

    final TutoriasFragment2 fragment;

    ProximasTutoriasListener(TutoriasFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse tutorias", response);

        JSONArray jArray;
        try {
            jArray = new JSONArray(response);

            ArrayList<Appointment> tutoriasArrayList = new ArrayList<>();

            for (int i = 0; i < jArray.length(); i++) {
                // get the appointment object for this index
                JSONObject jObject = jArray.getJSONObject(i);
                // build the appointment
                Appointment appointment = new Appointment(jObject);
                // add the new appointment to the list
                tutoriasArrayList.add(appointment);
            }

            // A fresh adapter is built for each response instead of updating the old one.
            // fragment.getActivity() is the context, so the fragment is expected to be attached
            // when the reply arrives.
            BaseAdapter baseAdapter = new TutoriasAdapter(fragment.getActivity(), tutoriasArrayList);
            fragment.listView.setAdapter(baseAdapter);
            baseAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // A body that is not a JSON array, or an element that is not an object, drops the
            // whole reply: no partial list is shown and the previous adapter stays.
            Log.e(TutoriasFragment2.TAG, "tutoriaArrayList JSONException");
        }
    }

}
