/*
 * Negative-button handler for the logout confirmation dialog. It does nothing, so the dialog only
 * closes and the user stays logged in.
 */
package es.gartetix.casvi.menu;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ExitClickListener owner;

    CancelClickListener(ExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
