/*
 * Error callback for the task list request. Nothing happens on failure, so no adapter is set and
 * the list view stays blank.
 */
package es.gartetix.casvi.tasks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TasksErrorListener implements Response.ErrorListener {
  final TasksFragment fragment;

  TasksErrorListener(TasksFragment tasksFragment) {
    fragment = tasksFragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
