/*
 * Collects the new-event form when save is clicked and passes type, date, time and text to
 * NewEventFragment.saveEvent.
 */
package es.gartetix.casvi.agenda;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import es.gartetix.casvi.model.Category;

class SaveEventClickListener implements View.OnClickListener {
    final NewEventFragment  fragment;
    final DatePicker datePicker;
    final EditText timeText;
    final EditText textField;


    SaveEventClickListener(NewEventFragment agendaFragment, DatePicker datePicker, EditText timeText, EditText textField){
        this.fragment = agendaFragment;
        this.datePicker = datePicker;
        this.timeText = timeText;
        this.textField = textField;

    }

    public void onClick(View v) {
        // Needs the type list loaded into the spinner. The selected Category supplies the id,
        // which is "0" for the default "otros" choice.
        String tipo = ((Category)this.fragment.eventTypeSpinner.getSelectedItem()).getCategoryId();
        String anno = String.valueOf(this.datePicker.getYear());
        // Month +1 because DatePicker counts from 0. There is no zero padding, so month 3, day 5
        // gives year-3-5.
        String mes = String.valueOf(this.datePicker.getMonth() + 1);
        String dia = String.valueOf(this.datePicker.getDayOfMonth());
        String hora = this.timeText.getText().toString();
        String texto = this.textField.getText().toString();
        this.fragment.saveEvent(tipo, anno + "-" + mes + "-" + dia, hora, texto);
    }
}
