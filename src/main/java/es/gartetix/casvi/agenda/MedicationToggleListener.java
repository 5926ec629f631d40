/*
 * Shows the medication section on the child-entry edit screen while its checkbox is checked and
 * sets it GONE when unchecked. Programmatic setChecked calls trigger it too.
 */
package es.gartetix.casvi.agenda;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

class MedicationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ChildEventFragment  fragment;
    final LinearLayout  layout;

    MedicationToggleListener(ChildEventFragment childEventFragment, LinearLayout linearLayout) {
        this.fragment = childEventFragment;
        this.layout = linearLayout;
    }

public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.layout.setVisibility(View.VISIBLE);
        } else {
            this.layout.setVisibility(View.GONE);
        }
    }
}
