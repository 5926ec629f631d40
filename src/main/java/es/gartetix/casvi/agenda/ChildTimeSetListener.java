/*
 * Writes the accepted time into the form as H:mm, using getCurrentHour and getCurrentMinute, which
 * work before API 23.
 */
package es.gartetix.casvi.agenda;

import android.content.DialogInterface;
import android.widget.TimePicker;

class ChildTimeSetListener implements DialogInterface.OnClickListener {
    final ChildTimePickerClickListener  parent;
    final TimePicker  picker;

    ChildTimeSetListener(ChildTimePickerClickListener childTimePickerClickListener, TimePicker timePicker) {
        this.parent = childTimePickerClickListener;
        this.picker = timePicker;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Minutes below 10 get a leading zero and hours never do: 9 h 5 min becomes 9:05, and 14 h
        // 30 min becomes 14:30.
        if (this.picker.getCurrentMinute() < 10) {
            this.parent.timeText.setText(new StringBuilder().append(this.picker.getCurrentHour()).append(":0").append(this.picker.getCurrentMinute()).toString());
        } else {
            this.parent.timeText.setText(new StringBuilder().append(this.picker.getCurrentHour()).append(":").append(this.picker.getCurrentMinute()).toString());
        }
    }
}
