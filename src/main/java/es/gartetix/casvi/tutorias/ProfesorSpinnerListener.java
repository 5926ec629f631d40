package es.gartetix.casvi.tutorias;

import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

class ProfesorSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SolicitarTutoriaFragment fragment;
    final DatePicker picker;

    ProfesorSpinnerListener(SolicitarTutoriaFragment fragment, DatePicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // Position 0 is the placeholder prompt and disables the date picker. Any other position
        // loads that profesor's slots for the selected date and enables the picker.
        if (i != 0) {
            this.fragment.loadHoras(SolicitarTutoriaFragment.dateFormat.format(fragment.selectedDate.getTime()), fragment.profesores.get(i).getId());
            this.picker.setEnabled(true);
        } else {
            this.picker.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
