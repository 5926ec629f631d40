/*
 * Time-button handler for devices below API 23. It opens a dialog holding a 24-hour TimePicker;
 * accept passes the picker to ChildTimeSetListener, and cancel closes with no change.
 */
package es.gartetix.casvi.agenda;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import es.gartetix.casvi.R;

class ChildTimePickerClickListener implements View.OnClickListener {
    final NewEventFragment  fragment;
    final EditText  timeText;

    ChildTimePickerClickListener(NewEventFragment newEventFragment, EditText editText) {
        this.fragment = newEventFragment;
        this.timeText = editText;
    }

public void onClick(View v) {
        TimePicker tp = new TimePicker(this.fragment.context);
        tp.setIs24HourView(true);
        // The dialog is built on the activity because, below API 23, fragment.context is the
        // application context.
        new AlertDialog.Builder(this.fragment.getActivity()).setIcon(R.drawable.main_agenda).setTitle(R.string.horaSelect).setView(tp).setPositiveButton(R.string.aceptar, new ChildTimeSetListener(this,tp)).setNegativeButton(R.string.cancelar, null).show();
    }
}
