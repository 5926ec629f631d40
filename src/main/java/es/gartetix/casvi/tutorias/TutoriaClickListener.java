package es.gartetix.casvi.tutorias;

import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Document;

import java.util.ArrayList;

class TutoriaClickListener implements AdapterView.OnItemClickListener {
    final TutoriasResponseListener owner;
    final ArrayList tutorias;

    TutoriaClickListener(TutoriasResponseListener owner, ArrayList tutorias) {
        this.owner = owner;
        this.tutorias = tutorias;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the same list the adapter shows, so the id matches the clicked row.
        // The id is passed as a decimal string.
        TutoriaDetailFragment tutoriaDetalleFragment = TutoriaDetailFragment.newInstance(Integer.toString(((Document)this.tutorias.get(i)).getId()));
        // Added to the back stack as "Tutorias", so Back returns to this list.
        owner.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, tutoriaDetalleFragment).addToBackStack("Tutorias").commit();
    }
}
