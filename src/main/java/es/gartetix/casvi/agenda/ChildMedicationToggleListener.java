/*
 * Shows the given layout while the checkbox is checked. While unchecked, the layout is set to GONE
 * and takes no space. It serves the new infant-entry form.
 */
package es.gartetix.casvi.agenda;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

class ChildMedicationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ChildNewEventFragment parent;
    final LinearLayout layout;

    ChildMedicationToggleListener(ChildNewEventFragment childNewEventFragment, LinearLayout linearLayout) {
        this.parent = childNewEventFragment;
        this.layout = linearLayout;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
