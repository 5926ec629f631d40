/*
 * Save-button handler for the edit form. It reads the type, date, time, text and student from the
 * controls and passes them to EditIncidenciaFragment.enviarIncidencia.
 */
package es.gartetix.casvi.incidencias;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Category;

class SaveIncidenciaClickListener implements View.OnClickListener {
    final EditIncidenciaFragment fragment;
    final DatePicker datePicker;
    final TimePicker timePicker;
    final EditText etTexto;

    SaveIncidenciaClickListener(EditIncidenciaFragment fragment, DatePicker datePicker, TimePicker
            timePicker, EditText etTexto)
    {
        this.fragment = fragment;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.etTexto = etTexto;
    }

    @Override
    public void onClick(View v) {
        // Requires the type reply to have filled spinnerTipo already, because the selected item is
        // cast to Category.
        String idCategoria =  ((Category) fragment.spinnerTipo
                .getSelectedItem()).getCategoryId();
        // DatePicker months are 0-based, hence the +1. The parts are not zero-padded, so month
        // index 2 and day 5 give "-3-5" after the year.
        String fecha = "" + datePicker.getYear() + "-" + (datePicker.getMonth()+1) + "-" +
                datePicker.getDayOfMonth();
        // The time is also unpadded: 9 hours and 5 minutes becomes "9:5".
        String hora = timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute();
        String texto = etTexto.getText().toString();
        String alumno = ((Alumno)fragment.spinnerAlumno.getSelectedItem()).getId();
        fragment.enviarIncidencia(idCategoria, fecha, hora, texto, alumno);
    }
}
