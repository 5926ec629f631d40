package es.gartetix.casvi.tutorias;

import android.view.View;
import android.widget.EditText;

import es.gartetix.casvi.CasviHelper;

class SubmitClickListener implements View.OnClickListener {
    final SolicitudTutoriaFragment fragment;
    final EditText input;

    SubmitClickListener(SolicitudTutoriaFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        // The dialog is shown before enviarSolicitud runs, and the input text is read at click
        // time.
        fragment.progressDialog = CasviHelper.createProgressDialog(fragment.getActivity());
        fragment.progressDialog.show();
        fragment.enviarSolicitud(input.getText().toString());
    }
}
