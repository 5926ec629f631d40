package es.gartetix.casvi.tests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Test;

import java.util.ArrayList;

/**
 * Adapter over the caller's list of Test items. It keeps the list reference rather than copying
 * it, so changes to the list show on the next redraw.
 */
public class TestListAdapter extends BaseAdapter implements ListAdapter {

    private ArrayList<Test> tests;
    private Context context;

    public TestListAdapter(Context context, ArrayList<Test> tests) {
        this.tests = tests;
        this.context = context;
    }


    @Override
    public int getCount() {
        return tests.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        // The row id comes from the Test's own id, not from its position.
        return Long.valueOf(tests.get(pos).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Test test = tests.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Recycled rows skip inflation; only the two texts are rebound below.
        if (convertView == null) {
            // false: the parent supplies the layout params, but the ListView attaches the row
            // itself.
            convertView = inflater.inflate(R.layout.adapter_test, parent, false);
        }

        TextView title = (TextView) convertView.findViewById(R.id.tvTituloTest);
        TextView subject = (TextView) convertView.findViewById(R.id.tvAsignaturaTest);
        title.setText(test.getTitle());
        subject.setText(test.getSubject());

        return convertView;
    }
}
