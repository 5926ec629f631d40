/*
 * Click handler for the accept button of an incidence row. It opens a dialog with a text field,
 * and pressing OK hands the typed comment to ComentarioDialogOkListener, which sends it through
 * the adapter.
 */
package es.gartetix.casvi.incidencias;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

class ComentarIncidenciaClickListener implements View.OnClickListener {
    final IncidenciasAdapter adapter;
    final Incidencia agenda;

    ComentarIncidenciaClickListener(IncidenciasAdapter adapter, Incidencia agenda) {
        this.adapter = adapter;
        this.agenda = agenda;
    }

    @Override
    public void onClick(View v) {
        final EditText comentario = new EditText(adapter.context);

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(R.string.comentarIncidencia);
        builder.setView(comentario);

        builder.setPositiveButton(R.string.aceptar, new ComentarioDialogOkListener(this,comentario));
        builder.setNegativeButton(R.string.cancelar, null);
        // With cancelling off, the dialog closes only through its two buttons; the negative button
        // has no listener, so it just dismisses the dialog.
        builder.setCancelable(false);
        builder.create().show();
    }
}
