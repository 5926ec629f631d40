/*
 * Handles MainFragment's exit button by asking for confirmation in an alert dialog. The positive
 * button goes to LogoutConfirmListener, which logs out, and the negative button goes to
 * CancelClickListener, which changes nothing.
 */
package es.gartetix.casvi.menu;

import android.app.AlertDialog;
import android.view.View;

import es.gartetix.casvi.R;

class ExitClickListener implements View.OnClickListener {
    final MainFragment owner;

    ExitClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //warning user message that shows an AlertDialog to user
        new AlertDialog.Builder(owner.getActivity())
                .setTitle(R.string.mensajeSalir)
                .setMessage(R.string.confirmaSalir)
                .setPositiveButton(R.string.aceptar, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.cancelar, new CancelClickListener(this))
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
