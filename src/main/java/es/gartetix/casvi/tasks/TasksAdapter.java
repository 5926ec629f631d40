/*
 * Builds task list rows showing each Task's title and subject. It holds the list it was given
 * rather than a copy, so the list filled by TasksResponseListener drives both the row count and
 * the row contents.
 */
package es.gartetix.casvi.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Task;

import java.util.ArrayList;

/** Adapter para las tareas */
public class TasksAdapter extends BaseAdapter implements ListAdapter {
    private Context context;
    private ArrayList<Task> tasks;

    public TasksAdapter(Context context, ArrayList<Task> tasks) {
        this.context = context;
        this.tasks = tasks;
    }


    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is the task's own id converted to a long.
        return Long.valueOf(tasks.get(i).getTaskId());
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Task currentItem = tasks.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Recycled rows keep their inflated layout and only get new text. This works because every
        // row comes from the same adapter_tarea layout; a new row is inflated without being
        // attached to the parent.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_tarea, viewGroup, false);
        }
        TextView titulo = (TextView) view.findViewById(R.id.tvTituloTarea);
        titulo.setText(currentItem.getTitle());
        TextView descripcion = (TextView) view.findViewById(R.id.tvAsignaturaTarea);
        descripcion.setText(currentItem.getSubject());

        return view;
    }
}
