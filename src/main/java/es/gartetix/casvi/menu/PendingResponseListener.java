/*
 * Handles the pending-counter reply. The counters are saved through saveCounters, then the
 * fragment's adapter is replaced by one built from buildItems and attached to the RecyclerView. A
 * JSONException is only logged, which leaves the previous menu in place.
 */
package es.gartetix.casvi.menu;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PendingResponseListener implements Response.Listener<String> {
    final MainFragment owner;

    PendingResponseListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        Log.i("Pendientes", response);
        JSONArray array = null;
        try {
            // Wrapping the body in brackets lets a single object parse as a one-element array:
            // {"mensajes":2,...} becomes [{"mensajes":2,...}]. A body that is already an array
            // becomes nested, so getJSONObject(0) throws and the error is logged.
            array = new JSONArray("["+response+"]");
            JSONObject jObj = array.getJSONObject(0);
            // save the pending counters
            owner.saveCounters(jObj);
            Log.i("Pendientes", jObj.toString());
            // The adapter is rebuilt after saveCounters, so buildItems sees the new counters.
            owner.adapter = new MenuAdapter(
                    owner.buildItems(), owner.getFragmentManager(), owner.layoutManager,3
            );
            owner.recyclerView.setAdapter(owner.adapter);
        } catch (JSONException e) {
            Log.e("Error ", "Error al leer JSON");
        }
    }
}
