package es.gartetix.casvi.agenda;

import android.view.View;

/**
 * Click handler for the save button on the child event screen. It holds the fragment.
 */
class MedicationSaveClickListener implements View.OnClickListener {
    final ChildEventFragment  fragment;

    MedicationSaveClickListener(ChildEventFragment childEventFragment) {
        this.fragment = childEventFragment;
    }

public void onClick(View v) {
    }
}
