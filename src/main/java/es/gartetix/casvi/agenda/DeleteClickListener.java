package es.gartetix.casvi.agenda;

import android.app.AlertDialog;
import android.app.Fragment;
import android.view.View;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

class DeleteClickListener implements View.OnClickListener {
    final Fragment fragment;
    final Incidencia agenda;

    DeleteClickListener(Fragment fragment, Incidencia agenda) {
        this.fragment = fragment;
        this.agenda = agenda;
    }

    @Override
    public void onClick(View v) {

        // The event is deleted only from the positive button. The negative button has no listener
        // and just closes the dialog.
        new AlertDialog.Builder(fragment.getActivity())
                .setIcon(R.drawable.item_icono_asistencia)
                .setTitle(R.string.atencion)
                .setMessage("¿Seguro que desea eliminar el evento?")
                .setPositiveButton(R.string.aceptar, new DeleteConfirmListener(this))
                .setNegativeButton(R.string.cancelar, null)
                .show();

    }
}
