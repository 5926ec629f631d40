package es.gartetix.casvi.agenda;

import android.view.View;

/**
 * Click handler for the delete button on the child event screen: the agenda entry's own
 * confirmation and removal.
 */
class MedicationDeleteClickListener implements View.OnClickListener {
    final ChildEventFragment  fragment;

    MedicationDeleteClickListener(ChildEventFragment childEventFragment) {
        this.fragment = childEventFragment;
    }

public void onClick(View v) {
        new DeleteClickListener(fragment, fragment.agenda).onClick(v);
    }
}
