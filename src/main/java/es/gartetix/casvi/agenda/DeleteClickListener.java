package es.gartetix.casvi.agenda;

import android.app.AlertDialog;
import android.view.View;

import es.gartetix.casvi.R;

class DeleteClickListener implements View.OnClickListener {
    final AgendaEventFragment fragment;

    DeleteClickListener(AgendaEventFragment fragment) {
        this.fragment = fragment;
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
