/*
 * Opens the child-selection screen, created with the argument "solTutoria", when the new-request
 * button is tapped.
 */
package es.gartetix.casvi.tutorias;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import es.gartetix.casvi.R;
import es.gartetix.casvi.menu.ChildSelectFragment;

class NuevaSolicitudClickListener implements View.OnClickListener {

    final TutoriasFragment2 fragment;

    NuevaSolicitudClickListener(TutoriasFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        Fragment childSelectFragment = ChildSelectFragment.newInstance("solTutoria");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replacing the main content frame and adding the change to the back stack under
        // "Tutorias" lets Back return to the tutoring list. The fragment must still be attached,
        // because the fragment manager is read from it.
        fragmentTransaction
                .replace(R.id.content_frame_main, childSelectFragment)
                .addToBackStack("Tutorias")
                .commit();
    }

}
