/*
 * Accept handler of the justification dialog. It reads the typed text and either warns that text
 * is required or asks the adapter to send it for this absence.
 */
package es.gartetix.casvi.faltas;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Falta;

class JustificarDialogListener implements DialogInterface.OnClickListener {
    final JustificarClickListener clickListener;
    final EditText editText;
    final Falta falta;

    JustificarDialogListener(JustificarClickListener justificarClickListener, EditText editText, Falta falta) {
        this.clickListener = justificarClickListener;
        this.editText = editText;
        this.falta = falta;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty text sends nothing: the user sees a short toast and must open the dialog again.
        // Text made only of spaces is not empty, so it is sent.
        if (this.editText.getText().toString().isEmpty()) {
            Toast.makeText(this.clickListener.adapter.context, R.string.avisoJustificacion, Toast.LENGTH_SHORT).show();
        } else {
            this.clickListener.adapter.justificar(this.falta.getId(), this.editText.getText().toString());
        }
    }
}
