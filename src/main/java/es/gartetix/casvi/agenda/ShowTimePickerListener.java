package es.gartetix.casvi.agenda;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import es.gartetix.casvi.R;

/**
 * Opens a 24-hour time picker dialog and copies the chosen time into timeField.
 */
class ShowTimePickerListener implements View.OnClickListener {
    final AgendaEventFragment fragment;
    final EditText timeField;

    ShowTimePickerListener(AgendaEventFragment fragment, EditText timeField) {
        this.fragment = fragment;
        this.timeField = timeField;
    }

    @Override
    public void onClick(View v) {
        // A new picker is built on every click, so it never keeps a previous choice.
        final TimePicker timePicker = new TimePicker(fragment.context);
        // Keeps hours in 0–23, which is the form TimeSetListener2 writes.
        timePicker.setIs24HourView(true);
        // Cancel only closes the dialog and leaves timeField unchanged.
        new AlertDialog.Builder(fragment.getActivity())
                .setIcon(R.drawable.main_agenda)
                .setTitle(R.string.horaSelect)
                .setView(timePicker)
                .setPositiveButton(R.string.aceptar, new TimeSetListener2(this, timePicker))
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }
}
