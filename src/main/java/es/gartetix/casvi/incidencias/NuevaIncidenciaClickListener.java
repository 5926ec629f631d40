/*
 * Click handler for the add button of the incidence list. It replaces the main content frame with
 * an empty NuevaIncidenciaFragment and adds the change to the back stack under "Incidencia", so
 * back or returnToList brings the list back.
 */
package es.gartetix.casvi.incidencias;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;

import es.gartetix.casvi.R;

class NuevaIncidenciaClickListener implements View.OnClickListener {
    final IncidenciasFragment fragment;

    NuevaIncidenciaClickListener(IncidenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment formFragment = NuevaIncidenciaFragment.newInstance();
        FragmentManager fragManager = fragment.getFragmentManager();
        fragManager.beginTransaction().replace(R.id.content_frame_main,
                formFragment).addToBackStack("Incidencia").commit();
    }
}
