package es.gartetix.casvi.agenda;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import es.gartetix.casvi.model.Category;

/**
 * Collects the form values and passes them to saveEvent.
 */
class SaveEventListener implements View.OnClickListener {
    final AgendaEventFragment fragment;
    final DatePicker datePicker;
    final EditText timeField;
    final EditText textField;

    SaveEventListener(AgendaEventFragment fragment, DatePicker datePicker,
                      EditText timeField, EditText textField) {
        this.fragment = fragment;
        this.datePicker = datePicker;
        this.timeField = timeField;
        this.textField = textField;
    }

    @Override
    public void onClick(View v) {
        // Expects the spinner to hold a selected Category, which it does once
        // EventTypesResponseListener has set its adapter.
        String category = ((Category) fragment.eventTypeSpinner.getSelectedItem()).getCategoryId();
        // getMonth() counts January as 0, hence the +1. No field is zero-padded, so month 3, day 5
        // comes out as "-3-5".
        String date = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
        String time = timeField.getText().toString();
        String text = textField.getText().toString();
        fragment.saveEvent(category, date, time, text);
    }
}
