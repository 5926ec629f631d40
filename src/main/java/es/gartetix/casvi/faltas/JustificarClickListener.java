/*
 * Handles a row's Justificar button. It looks up the absence at the stored position and opens a
 * dialog with a text field. The accept button is handled by JustificarDialogListener, and the
 * cancel button only closes the dialog.
 */
package es.gartetix.casvi.faltas;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Falta;

class JustificarClickListener implements View.OnClickListener {
    final FaltasAdapter adapter;
    final int position;

    JustificarClickListener(FaltasAdapter faltasAdapter, int position) {
        this.adapter = faltasAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the row was bound, so it indexes the adapter's list as it
        // was at that time.
        Falta falta = (Falta) this.adapter.getItem(this.position);
        EditText editText = new EditText(view.getContext());
        new AlertDialog.Builder(this.adapter.context).setIcon(R.drawable.item_icono_asistencia).setTitle(R.string.justificar).setMessage(R.string.introducirJustificacion).setView(editText).setPositiveButton(R.string.aceptar, new JustificarDialogListener(this, editText, falta)).setNegativeButton(R.string.cancelar, null).show();
    }
}
