/*
 * POST request for tasks. It sends the query name QUERY_TAREAS, the stored token under
 * whereClausure and the pupil id as form fields.
 */
package es.gartetix.casvi.tasks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class TasksRequest extends StringRequest {
  final TasksFragment fragment;

  TasksRequest(TasksFragment tasksFragment, int method, String url, Response.Listener<String> responseListener,
               Response.ErrorListener errorListener) {
    super(method, url, responseListener, errorListener);
    fragment = tasksFragment;
  }

  @Override
  protected Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("nQuery", "QUERY_TAREAS");
    params.put("whereClausure", AppPreferences.getInstance().getToken());
    // A pupil id stored as the text "null" is sent as "0". Any other value, for example "123", is
    // sent unchanged.
    params.put("id_alumno", CasviApplication.getInstance().getUserData().getPupilId().equals("null") ? "0" : CasviApplication.getInstance().getUserData().getPupilId());
    return params;
  }
}
