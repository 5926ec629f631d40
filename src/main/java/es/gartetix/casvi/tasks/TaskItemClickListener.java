/*
 * Answers any tap on a task row with the same long snackbar, anchored to the view TasksFragment
 * stored in snackbarAnchor. The tapped position and id are not used.
 */
package es.gartetix.casvi.tasks;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;

class TaskItemClickListener implements AdapterView.OnItemClickListener {
  final TasksResponseListener owner;

  TaskItemClickListener(TasksResponseListener tasksResponseListener) {
    owner = tasksResponseListener;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Snackbar.make(owner.fragment.snackbarAnchor, R.string.accedeIntranet, Snackbar.LENGTH_LONG).show();
  }
}
