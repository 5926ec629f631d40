package es.gartetix.casvi.agenda;

import android.content.DialogInterface;
import android.widget.TimePicker;

/**
 * Writes the picked time into the owner's timeField when the positive button is pressed.
 */
class TimeSetListener2 implements DialogInterface.OnClickListener {
    final ShowTimePickerListener owner;
    final TimePicker picker;

    TimeSetListener2(ShowTimePickerListener owner, TimePicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Rellena los minutos con un cero a la izquierda
        if (picker.getCurrentMinute() < 10)
            owner.timeField.setText(picker.getCurrentHour() + ":0" + picker.getCurrentMinute());
        else
            owner.timeField.setText(picker.getCurrentHour() + ":" + picker.getCurrentMinute());
    }
}
