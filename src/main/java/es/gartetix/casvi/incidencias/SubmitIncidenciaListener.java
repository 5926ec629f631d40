/*
 * Send-button handler of the new-incident form. It reads the chosen category, date, time,
 * description and student, then either warns about an empty description or hands the five strings
 * to the fragment's enviarIncidencia. The time is read with a different TimePicker API depending
 * on the Android version, but each branch builds a zero-padded HH:mm string.
 */
package es.gartetix.casvi.incidencias;

import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Category;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

class SubmitIncidenciaListener implements View.OnClickListener {
    final NuevaIncidenciaFragment fragment;
    final DatePicker datePicker;
    final TimePicker timePicker;
    final EditText descriptionField;

    SubmitIncidenciaListener(NuevaIncidenciaFragment fragment, DatePicker datePicker, TimePicker timePicker, EditText descriptionField) {
        this.fragment = fragment;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.descriptionField = descriptionField;
    }

    @Override
    public void onClick(View v) {
        // Expects spinnerTipo to have a Category selected, because the selected item is cast
        // straight to Category.
        String id = ((Category)this.fragment.spinnerTipo.getSelectedItem()).getCategoryId();
        // DatePicker months start at 0, hence the +1; the parts are not zero-padded, so day 5 of
        // month index 2 gives year-3-5.
        String fecha = this.datePicker.getYear() + "-" + (this.datePicker.getMonth() + 1) + "-" + this.datePicker.getDayOfMonth();
        // Stays empty if reading the picker throws below, and is still sent in that case.
        String hora = "";
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (currentapiVersion >= Build.VERSION_CODES.O) {
                // java.time is available from API 26 (O); HH:mm pads both fields, so 9 h 5 min
                // gives 09:05.
                hora = LocalTime.of(this.timePicker.getHour(), this.timePicker.getMinute()).format(DateTimeFormatter.ofPattern("HH:mm"));
            } else {
                try {
                    // getHour and getMinute exist from API 23 (M); values under 10 get a leading
                    // zero added by hand.
                    String hour = this.timePicker.getHour() < 10 ? "0" + String.valueOf(this.timePicker.getHour()) : String.valueOf(this.timePicker.getHour());
                    String minutes = this.timePicker.getMinute() < 10 ? "0" + String.valueOf(this.timePicker.getMinute()) : String.valueOf(this.timePicker.getMinute());
                    hora = hour + ":" + minutes;
                } catch (Exception e) {
                    Toast.makeText(this.fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            try {
                // Below API 23 only getCurrentHour and getCurrentMinute exist, so they are used
                // here with the same manual padding.
                String hour = this.timePicker.getCurrentHour() < 10 ? "0" + String.valueOf(this.timePicker.getCurrentHour()) : String.valueOf(this.timePicker.getCurrentHour());
                String minutes = this.timePicker.getCurrentMinute() < 10 ? "0" + String.valueOf(this.timePicker.getCurrentMinute()) : String.valueOf(this.timePicker.getCurrentMinute());
                hora = hour + ":" + minutes;
            } catch (Exception e) {
                Toast.makeText(this.fragment.getActivity(), e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        String descripcion = this.descriptionField.getText().toString();
        String alumnoId = ((Alumno)this.fragment.spinnerAlumno.getSelectedItem()).getId();
        android.support.v7.app.AlertDialog.Builder builder;
        // An empty description stops here: a non-cancelable warning is shown and nothing is sent.
        if (descripcion.equals("")) {
            builder = new android.support.v7.app.AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle(R.string.aviso);
            builder.setMessage(R.string.IntroduzcaComentario);
            builder.setPositiveButton(R.string.aceptar, new AlertOkListener(this));
            builder.setCancelable(false);
            builder.create().show();
            return;
        }
        this.fragment.enviarIncidencia(id, fecha, hora, descripcion, alumnoId);
    }
}
