/*
 * Reads the student's stop id from the route-assignment response, using only the first object of
 * the array. It keeps the field for the fragment's shift. When an id is found, it starts the next
 * request, loadRouteId.
 */
package es.gartetix.casvi.map.routes;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *	Student stop id listener for RoutesMapFragment
 */
class StudentStopListener implements com.android.volley.Response.Listener<String>{

	final RoutesMapFragment fragment;

	StudentStopListener(RoutesMapFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("SchoolApp", "Parada alumno: " + response);
		try {

			JSONArray jArray = new JSONArray(response);

			// setShiftFlags sets exactly one flag to "1": "Mañana" picks idParadaM, and any other
			// schedule picks idParadaT. An empty array makes getJSONObject(0) throw, so nothing
			// further happens.
			if(fragment.morningFlag.equals("1")){
				fragment.stopId = jArray.getJSONObject(0).getString("idParadaM");
			}
			if(fragment.afternoonFlag.equals("1")){
				fragment.stopId = jArray.getJSONObject(0).getString("idParadaT");
			}
			if(fragment.stopId != null){

				fragment.loadRouteId();

			}else{
				Toast.makeText(fragment.getActivity(), "No sepuede obtener ruta", Toast.LENGTH_LONG).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
