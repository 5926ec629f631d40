/*
 * Parses the stop-list response for LocationMonitorFragment into Stop objects. It puts them in the
 * app-wide list and marks the fragment as having stops. If the map exists it draws them; otherwise
 * only the flag records them.
 */
package es.gartetix.casvi.map.routes;

import android.util.Log;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.model.Stop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Get stops from route listener for LocationMonitorFragment class
 */

class StopsLoadListener implements com.android.volley.Response.Listener<String> {

		final LocationMonitorFragment fragment;

		StopsLoadListener(LocationMonitorFragment fragment){
			this.fragment = fragment;
		}

		@Override
		public void onResponse(String response) {
			Log.i("SchoolApp", "Paradas: "+response);
			try {
				JSONArray jArray = new JSONArray(response);
				ArrayList<Stop> stops = new ArrayList<Stop>();
				for (int i = 0; i < jArray.length(); i++){

					// Each element is parsed on its own: with five elements and one malformed,
					// four stops are kept and the error is logged.
					try {
						stops.add(new Stop(jArray.getJSONObject(i)));
					}catch (Exception ex){
						Log.i("Error", ex.toString());
					}

				}
				// This replaces the shared stop list, drawn at once when the map is ready.
				CasviApplication.getInstance().setStops(stops);
				fragment.stopsLoaded = true;
				if (fragment.map != null) {
					fragment.drawRouteStops();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
