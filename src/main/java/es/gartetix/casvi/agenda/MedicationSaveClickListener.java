package es.gartetix.casvi.agenda;

import android.view.View;

/**
 * Click handler for the save button on the child event screen. It collects the form as for a new
 * infant entry, and the fragment saves it as a change of its entry.
 */
class MedicationSaveClickListener implements View.OnClickListener {
    final ChildEventFragment  fragment;

    MedicationSaveClickListener(ChildEventFragment childEventFragment) {
        this.fragment = childEventFragment;
    }

public void onClick(View v) {
        new ChildSaveEventClickListener(fragment, fragment.getView()).onClick(v);
    }
}
