/*
 * Writes the accepted dialog time into the form's time field, using getHour and getMinute, which
 * need API 23.
 */
package es.gartetix.casvi.agenda;

import android.content.DialogInterface;
import android.widget.TimePicker;

class TimeSetListener implements DialogInterface.OnClickListener {
    final TimePickerClickListener  parent;
    final TimePicker  picker;

    TimeSetListener(TimePickerClickListener timePickerClickListener, TimePicker timePicker) {
        this.parent = timePickerClickListener;
        this.picker = timePicker;
    }

public void onClick(DialogInterface dialog, int which) {
        // Only minutes are padded: 7 h 5 min becomes 7:05 and 18 h 40 min becomes 18:40. The save
        // pattern H:mm accepts both.
        if (this.picker.getMinute() < 10) {
            this.parent.timeText.setText(new StringBuilder().append(this.picker.getHour()).append(":0").append(this.picker.getMinute()).toString());
        } else {
            this.parent.timeText.setText(new StringBuilder().append(this.picker.getHour()).append(":").append(this.picker.getMinute()).toString());
        }
    }
}
