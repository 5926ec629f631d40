/*
 * Parses the stop-list response for RoutesMapFragment into Stop objects. It stores them on the
 * fragment and app-wide, then has the fragment centre the map and draw markers. A response that is
 * not an array, or a bad element, is only printed.
 */
package es.gartetix.casvi.map.routes;

import android.util.Log;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.model.Stop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stops listener for RoutesMapFragment
 */

class StopsListener implements com.android.volley.Response.Listener<String> {
	final RoutesMapFragment fragment;

	StopsListener(RoutesMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("SchoolApp", "Paradas: " + response);
		try {
			JSONArray jArray = new JSONArray(response);
			// The fragment's list is replaced before parsing, so a bad element leaves it partly
			// filled while the shared list keeps the old stops.
			fragment.stops = new ArrayList<Stop>();
			for (int i = 0; i < jArray.length(); i++) {

				fragment.stops.add(new Stop(jArray.getJSONObject(i)));
			}

			CasviApplication.getInstance().setStops(fragment.stops);
			fragment.drawStops();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
