/*
 * Fills the list given by TasksFragment with one Task per element of the JSON reply. It then binds
 * that list to the list view through a new TasksAdapter and the row click listener, whether
 * parsing succeeded or not.
 */
package es.gartetix.casvi.tasks;

import android.support.design.widget.Snackbar;
import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Task;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class TasksResponseListener implements Response.Listener<String> {
  final TasksFragment fragment;
  /**
   * The same list object the fragment created in loadTasks. Items are appended to it and never
   * cleared.
   */
  final ArrayList tasks;

  TasksResponseListener(TasksFragment tasksFragment, ArrayList arrayList) {
    fragment = tasksFragment;
    tasks = arrayList;
  }

  @Override
  public void onResponse(String response) {
    try {
      JSONArray jsonArray = new JSONArray(response);
      Log.i("onResponse tareas", jsonArray.toString());
      for (int i = 0 ; i < jsonArray.length() ; i++) {
        tasks.add(new Task(jsonArray.getJSONObject(i)));
        Log.i("tarea nº", tasks.get(i).toString());
      }
    } catch (JSONException e) {
      // A parse error keeps whatever tasks were added before it; for example, two valid elements
      // followed by a bad third leave two rows. The code below still runs.
      e.printStackTrace();
    }
    // The list is empty when the array was empty or parsing failed on the first element. The
    // snackbar reports this, and the adapter is still set with zero rows.
    if (tasks.isEmpty())
      Snackbar.make(fragment.snackbarAnchor, R.string.noTareas, Snackbar.LENGTH_LONG).show();
    TasksAdapter tasksAdapter = new TasksAdapter(fragment.getActivity(), tasks);
    fragment.taskList.setAdapter(tasksAdapter);
    fragment.taskList.setOnItemClickListener(new TaskItemClickListener(this));
  }
}
