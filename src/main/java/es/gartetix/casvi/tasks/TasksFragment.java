/*
 * Shows the pupil's task list. onCreateView finds the list and the snackbar anchor, and only then
 * sends the task query. This lets TasksResponseListener fill both when the reply comes back
 * through the shared RequestManager queue.
 */
package es.gartetix.casvi.tasks;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Task;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/** Fragmento de tareas de la app. */
public class TasksFragment extends Fragment {
  ListView taskList;
  View snackbarAnchor;

  public static TasksFragment newInstance(){
    TasksFragment tasksFragment = new TasksFragment();
    tasksFragment.setArguments(new Bundle());
    return tasksFragment;
  }

  private void loadTasks() {
    // The empty list is handed to the response listener, which fills it. The fragment keeps no
    // other reference to it.
    ArrayList<Task> tasks = new ArrayList<>();
    TasksRequest postRequest = new TasksRequest(TasksFragment.this, Request.Method.POST,
            "https://intranet.colegio.example/App_Post.asp?function=consultar", new TasksResponseListener(TasksFragment.this, tasks),
            new TasksErrorListener(TasksFragment.this));

    RequestManager.getInstance().addToRequestQueue(postRequest);
  }


  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    getActivity().setTitle(R.string.tareas);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_tareas, container, false);
    taskList = (ListView) rootView.findViewById(R.id.lvTareas);
    snackbarAnchor = rootView.findViewById(R.id.snackbarPosition);

    // Called here rather than in onCreate because the reply writes into taskList and
    // snackbarAnchor. Each new view sends a fresh request with a fresh list.
    loadTasks();
    return rootView;
  }
}
