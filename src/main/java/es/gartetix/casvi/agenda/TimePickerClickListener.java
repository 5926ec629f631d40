/*
 * Time-button handler for API 23 and later. It shows a 24-hour TimePicker in a dialog built on
 * fragment.context, and on accept TimeSetListener writes the choice back.
 */
package es.gartetix.casvi.agenda;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import es.gartetix.casvi.R;

// Lógica para mostrar el widget TimePicker en el diálogo.
class TimePickerClickListener implements View.OnClickListener {
    final NewEventFragment  fragment;
    final EditText  timeText;

    TimePickerClickListener(NewEventFragment newEventFragment, EditText editText) {
        this.fragment = newEventFragment;
        this.timeText = editText;
    }

public void onClick(View v) {
        TimePicker tp = new TimePicker(this.fragment.context);
        // The 24-hour view matches the H:mm form written to the field and parsed on save.
        tp.setIs24HourView(true);
        new AlertDialog.Builder(this.fragment.context).setIcon(R.drawable.main_agenda).setTitle(R.string.horaSelect).setView(tp).setPositiveButton(R.string.aceptar, new TimeSetListener(this,tp)).setNegativeButton(R.string.cancelar, null).show();
    }
}
